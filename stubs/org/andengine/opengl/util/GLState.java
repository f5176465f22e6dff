// Stand-in for AndEngine's GLState (no GL: every call is a no-op); see README "Stand-ins".
package org.andengine.opengl.util;

public class GLState {
	public void pushModelViewGLMatrix() { }
	public void popModelViewGLMatrix() { }
	public void enableScissorTest() { }
	public void disableScissorTest() { }
}
