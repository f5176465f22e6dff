// Stand-in for AndEngine's TiledTextureRegion (tile i is the i-th region given; no GL); see README "Stand-ins".
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Keeps its own array of at least one tile region plus a current index; the single-region getters
 * answer for the current tile, getTexture for the constructor's texture, and deepCopy copies each
 * tile and the index.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	protected final ITexture mTexture;
	protected final ITextureRegion[] mTextureRegions;
	protected int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		if (pTextureRegions == null || pTextureRegions.length == 0) {
			throw new IllegalArgumentException("A TiledTextureRegion needs at least one tile");
		}
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions.clone();
	}

	@Override public int getTileCount() { return this.mTextureRegions.length; }
	@Override public ITextureRegion getTextureRegion(final int pTileIndex) { return this.mTextureRegions[pTileIndex]; }
	@Override public int getCurrentTileIndex() { return this.mCurrentTileIndex; }

	@Override
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= this.mTextureRegions.length) {
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + this.mTextureRegions.length);
		}
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	private ITextureRegion current() { return this.mTextureRegions[this.mCurrentTileIndex]; }

	@Override public float getTextureX() { return this.current().getTextureX(); }
	@Override public float getTextureY() { return this.current().getTextureY(); }
	@Override public float getWidth() { return this.current().getWidth(); }
	@Override public float getHeight() { return this.current().getHeight(); }
	@Override public boolean isRotated() { return this.current().isRotated(); }
	@Override public ITexture getTexture() { return this.mTexture; }

	public float getWidth(final int pTileIndex) { return this.mTextureRegions[pTileIndex].getWidth(); }
	public float getHeight(final int pTileIndex) { return this.mTextureRegions[pTileIndex].getHeight(); }

	@Override
	public TiledTextureRegion deepCopy() {
		final ITextureRegion[] copies = new ITextureRegion[this.mTextureRegions.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = this.mTextureRegions[i].deepCopy();
		}
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, copies);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}
