/*
 * Pairs two mesh groups with an index. shared is true only when both are the same object, not
 * merely equal.
 */
package gfx;

public final class RenderPass {
	public final MeshGroup primary;
	public final MeshGroup secondary;
	public final int index;
	public final boolean shared;

	public RenderPass(final MeshGroup primary, final MeshGroup secondary, final int index) {
		this.primary = primary;
		this.secondary = secondary;
		this.index = index;
		this.shared = primary == secondary;
	}
}
