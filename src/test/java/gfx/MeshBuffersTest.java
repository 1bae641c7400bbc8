/*
 * Checks that MeshBuffers copies a MeshPart's vertex and normal arrays into direct float buffers
 * and turns the part's mode number into a GLES20 draw mode. It also checks that RenderPass marks
 * itself shared only when both of its groups are the same object.
 */
package gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import org.junit.Test;

public class MeshBuffersTest {
	@Test
	public void buffersHoldTheMeshAndModePicksTheDrawMode() {
		final float[] vertices = { 1, 2, 3, 4, 5, 6, 7 };
		final MeshBuffers strip = new MeshBuffers(new MeshPart(vertices, new float[] { 9, 8 }, 1));
		assertEquals(2, strip.vertexCount);
		assertEquals(GLES20.GL_TRIANGLE_STRIP, strip.drawMode);
		assertTrue(strip.vertices.isDirect());
		assertEquals(7, strip.vertices.remaining());
		assertEquals(7.0F, strip.vertices.get(6), 0.0F);
		assertEquals(8.0F, strip.normals.get(1), 0.0F);
		// Mode 1 gives a strip, mode 2 with the extra true argument gives a fan, and mode 5 gives
		// plain triangles.
		assertEquals(GLES20.GL_TRIANGLE_FAN, new MeshBuffers(new MeshPart(vertices, vertices, 2), true).drawMode);
		assertEquals(GLES20.GL_TRIANGLES, new MeshBuffers(new MeshPart(vertices, vertices, 5)).drawMode);
	}

	@Test
	public void renderPassIsSharedOnlyForTheSameGroup() {
		final MeshPart part = new MeshPart(new float[0], new float[0], 0);
		final MeshGroup group = new MeshGroup(part);
		// The shared check compares identity, so a second group built from the same part is not
		// shared.
		assertTrue(new RenderPass(group, group, 0).shared);
		assertFalse(new RenderPass(group, new MeshGroup(part), 1).shared);
	}
}
