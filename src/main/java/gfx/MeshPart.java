package gfx;

/**
 * One mesh: three floats per vertex, a normal per vertex, and the draw mode (1 strip, 2 fan, else
 * triangles).
 */
public final class MeshPart {
	/**
	 * Three floats per vertex, so a length of 9 gives three vertices.
	 */
	public final float[] vertices;
	public final float[] normals;
	public final int mode;

	public MeshPart(final float[] vertices, final float[] normals, final int mode) {
		this.vertices = vertices;
		this.normals = normals;
		this.mode = mode;
	}
}
