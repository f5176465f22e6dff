// Stand-in for AndEngine TexturePacker-extension's TexturePackerTextureRegion; see README "Stand-ins".
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Only the id and source have getters here; the trim flag and source rectangle are stored but
 * cannot be read back, unlike AndEngine's class, which exposes them.
 */
public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;
	private final String mSource;
	private final boolean mTrimmed;
	private final int mSourceX, mSourceY, mSourceWidth, mSourceHeight;

	public TexturePackerTextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight, final int pID,
			final String pSource, final boolean pRotated, final boolean pTrimmed, final int pSourceX, final int pSourceY,
			final int pSourceWidth, final int pSourceHeight) {
		super(pTexture, pX, pY, pWidth, pHeight, pRotated);
		this.mID = pID;
		this.mSource = pSource;
		this.mTrimmed = pTrimmed;
		this.mSourceX = pSourceX;
		this.mSourceY = pSourceY;
		this.mSourceWidth = pSourceWidth;
		this.mSourceHeight = pSourceHeight;
	}

	public int getID() { return this.mID; }
	public String getSource() { return this.mSource; }

	@Override
	public TexturePackerTextureRegion deepCopy() {
		return new TexturePackerTextureRegion(this.mTexture, this.mTextureX, this.mTextureY, this.mTextureWidth,
				this.mTextureHeight, this.mID, this.mSource, this.mRotated, this.mTrimmed, this.mSourceX, this.mSourceY,
				this.mSourceWidth, this.mSourceHeight);
	}
}
