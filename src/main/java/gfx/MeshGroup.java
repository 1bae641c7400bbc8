/*
 * Holds mesh parts, keeping the given array itself rather than a copy.
 */
package gfx;

public final class MeshGroup {
	public final MeshPart[] meshes;

	public MeshGroup(final MeshPart... meshes) {
		this.meshes = meshes;
	}
}
