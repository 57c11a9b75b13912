// AndEngine stand-in: the GL state given to onDraw; with no OpenGL its calls do nothing.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Empty here, while AndEngine's GLState pushes the model-view matrix stack.
	 */
	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
	}
}
