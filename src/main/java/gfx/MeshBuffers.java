/*
 * Turns a MeshPart's float arrays into direct, native-order FloatBuffers for OpenGL, plus a vertex
 * count and a GL draw mode. Both constructors build the same result.
 */
package gfx;

import static android.opengl.GLES20.GL_TRIANGLES;
import static android.opengl.GLES20.GL_TRIANGLE_FAN;
import static android.opengl.GLES20.GL_TRIANGLE_STRIP;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class MeshBuffers {
	public final FloatBuffer vertices;
	public final FloatBuffer normals;
	public final int vertexCount;
	public final int drawMode;

	public MeshBuffers(final MeshPart mesh) {
		// Three floats per vertex: 36 floats give 12 vertices, and a length not divisible by 3
		// rounds down.
		this.vertexCount = mesh.vertices.length / 3;
		// Four bytes per float. flip sets the limit to the written length and the position to 0,
		// so GL reads from the start; the cast makes flip resolve to the Buffer method.
		this.vertices = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(mesh.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(mesh.vertices)).flip();
		this.normals = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(mesh.normals.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(mesh.normals)).flip();
		// Mode 1 maps to strips, 2 to fans, and any other value to plain triangles.
		this.drawMode = switch (mesh.mode) {
			case 1 -> GL_TRIANGLE_STRIP;
			case 2 -> GL_TRIANGLE_FAN;
			default -> GL_TRIANGLES;
		};
	}

	public MeshBuffers(final MeshPart mesh, final boolean skyscape) {
		this.vertexCount = mesh.vertices.length / 3;
		this.vertices = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(mesh.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(mesh.vertices)).flip();
		this.normals = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(mesh.normals.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(mesh.normals)).flip();
		this.drawMode = switch (mesh.mode) {
			case 1 -> GL_TRIANGLE_STRIP;
			case 2 -> GL_TRIANGLE_FAN;
			default -> GL_TRIANGLES;
		};
	}
}
