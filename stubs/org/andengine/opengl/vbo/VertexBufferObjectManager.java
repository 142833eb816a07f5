// Stand-in for AndEngine's VertexBufferObjectManager: there is no GL here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
