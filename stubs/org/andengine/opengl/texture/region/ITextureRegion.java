// Stand-in for AndEngine's ITextureRegion (a rectangle of a texture; no GL); see README "Stand-ins".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getTextureX();
	float getTextureY();
	/** Width as drawn (the texture height when the region is stored rotated). */
	float getWidth();
	float getHeight();
	ITexture getTexture();
	boolean isRotated();
	ITextureRegion deepCopy();
}
