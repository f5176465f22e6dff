// Stand-in for AndEngine's VertexBufferObjectManager (no GL: holds nothing); see README "Stand-ins".
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
