// Stand-in for AndEngine's TextureOptions (no GL: the options are only passed along); see README "Stand-ins".
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
