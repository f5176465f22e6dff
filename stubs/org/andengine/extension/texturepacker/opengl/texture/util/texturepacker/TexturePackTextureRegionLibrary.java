// Stand-in for AndEngine TexturePacker-extension's TexturePackTextureRegionLibrary; see README "Stand-ins".
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mByID = new HashMap<Integer, TexturePackerTextureRegion>();
	private final HashMap<String, TexturePackerTextureRegion> mBySource = new HashMap<String, TexturePackerTextureRegion>();
	private final List<TexturePackerTextureRegion> mRegions = new ArrayList<TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pRegion) {
		this.mByID.put(pRegion.getID(), pRegion);
		if (pRegion.getSource() != null) {
			this.mBySource.put(pRegion.getSource(), pRegion);
		}
		this.mRegions.add(pRegion);
	}

	/** The region with this id, or null. */
	public TexturePackerTextureRegion get(final int pID) { return this.mByID.get(pID); }

	/** The region whose src attribute is this file name, or null. */
	public TexturePackerTextureRegion get(final String pSource) { return this.mBySource.get(pSource); }

	public int size() { return this.mRegions.size(); }

}
