// Stand-in for AndEngine's BitmapTextureAtlas (this era: no TextureManager in the constructor; no GL, it records the placed assets); see README "Stand-ins".
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	private final List<String> mAssetPaths = Collections.synchronizedList(new ArrayList<String>());

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
		this(pWidth, pHeight, TextureOptions.DEFAULT);
	}

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** Records an asset image placed on this atlas. */
	public void addAssetPath(final String pAssetPath) {
		this.mAssetPaths.add(pAssetPath);
	}

	/** The asset images placed on this atlas, in order. */
	public List<String> getAssetPaths() {
		return new ArrayList<String>(this.mAssetPaths);
	}
}
