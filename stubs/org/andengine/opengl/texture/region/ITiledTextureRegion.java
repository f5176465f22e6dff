// Stand-in for AndEngine's ITiledTextureRegion (tiles plus a current tile; no GL); see README "Stand-ins".
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	ITextureRegion getTextureRegion(int pTileIndex);
	int getCurrentTileIndex();
	void setCurrentTileIndex(int pCurrentTileIndex);
	/** The ITextureRegion getters answer for the current tile. */
	@Override
	ITiledTextureRegion deepCopy();
}
