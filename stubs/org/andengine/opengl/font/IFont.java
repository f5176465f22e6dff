// Stand-in for AndEngine's IFont (no GL: measuring only); see README "Stand-ins".
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();
	/** Width in pixels of the widest line of pText. */
	float measureText(CharSequence pText);
	/** Queues the font's texture(s) with its TextureManager. */
	void load();
	void unload();
}
