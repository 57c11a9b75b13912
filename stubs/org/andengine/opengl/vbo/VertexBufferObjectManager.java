// AndEngine stand-in: holds no buffers, since nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
