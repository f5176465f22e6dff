// Stand-in for AndEngine's TextureRegion (a rectangle of a texture; no GL); see README "Stand-ins".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Holds a rectangle of a texture in texture pixels; when rotated, getWidth and getHeight swap the
 * stored sizes, and deepCopy builds an equal region on the same texture.
 */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected float mTextureX, mTextureY, mTextureWidth, mTextureHeight;
	protected final boolean mRotated;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight) {
		this(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight, false);
	}

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final boolean pRotated) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
		this.mRotated = pRotated;
	}

	@Override public float getTextureX() { return this.mTextureX; }
	@Override public float getTextureY() { return this.mTextureY; }
	@Override public float getWidth() { return this.mRotated ? this.mTextureHeight : this.mTextureWidth; }
	@Override public float getHeight() { return this.mRotated ? this.mTextureWidth : this.mTextureHeight; }
	@Override public ITexture getTexture() { return this.mTexture; }
	@Override public boolean isRotated() { return this.mRotated; }

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(this.mTexture, this.mTextureX, this.mTextureY, this.mTextureWidth, this.mTextureHeight, this.mRotated);
	}

	@Override
	public String toString() {
		return "TextureRegion[" + this.mTextureX + "," + this.mTextureY + " " + this.mTextureWidth + "x" + this.mTextureHeight + (this.mRotated ? " rotated" : "") + "]";
	}
}
