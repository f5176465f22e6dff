// Stand-in for AndEngine's Texture (no GL), with the engine fork's loaded_texture_count; see README "Stand-ins".
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	/**
	 * Engine fork: net number of textures loaded to hardware. +1 exactly when a texture flips
	 * not-loaded → loaded, −1 when it flips loaded → not-loaded. Polled from Timer threads.
	 */
	public static volatile int loaded_texture_count;
	private static final Object COUNT_LOCK = new Object();

	protected final int mWidth;
	protected final int mHeight;
	private volatile boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override public int getWidth() { return this.mWidth; }
	@Override public int getHeight() { return this.mHeight; }

	@Override
	public void load(final TextureManager pTextureManager) {
		pTextureManager.loadTexture(this);
	}

	@Override
	public void unload(final TextureManager pTextureManager) {
		pTextureManager.unloadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	@Override
	public void setLoadedToHardware(final boolean pLoadedToHardware) {
		synchronized (COUNT_LOCK) {
			if (this.mLoadedToHardware != pLoadedToHardware) {
				this.mLoadedToHardware = pLoadedToHardware;
				loaded_texture_count += pLoadedToHardware ? 1 : -1;
			}
		}
	}
}
