// Stand-in for AndEngine TexturePacker-extension's TexturePack (a texture plus its region library; no GL); see README "Stand-ins".
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class TexturePack {
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(final ITexture pTexture, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexture = pTexture;
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public ITexture getTexture() { return this.mTexture; }

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return this.mTexturePackTextureRegionLibrary; }

	/** Queues the texture on the manager, which loads it on its next update. */
	public void loadTexture(final TextureManager pTextureManager) { this.mTexture.load(pTextureManager); }

	public void unloadTexture(final TextureManager pTextureManager) { this.mTexture.unload(pTextureManager); }

	/** The pack's sheet: a Texture (so it counts in Texture.loaded_texture_count) named by its asset path. */
	public static class TexturePackTexture extends Texture {
		private final String mAssetPath;

		public TexturePackTexture(final String pAssetPath, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
			super(pWidth, pHeight, pTextureOptions);
			this.mAssetPath = pAssetPath;
		}

		@Override
		public String toString() { return "TexturePackTexture[" + this.mAssetPath + " " + this.mWidth + "x" + this.mHeight + "]"; }
	}
}
