// Stand-in for AndEngine's TextureManager (no GL): queued loads/unloads take effect in updateTextures(), once per engine tick; see README "Stand-ins".
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class TextureManager {
	private final LinkedHashSet<ITexture> mTexturesToBeLoaded = new LinkedHashSet<ITexture>();
	private final LinkedHashSet<ITexture> mTexturesToBeUnloaded = new LinkedHashSet<ITexture>();

	/**
	 * Queues a load. Cancels a pending unload of the same texture; does nothing (returns false)
	 * when it is already loaded or already queued.
	 */
	public synchronized boolean loadTexture(final ITexture pTexture) {
		if (this.mTexturesToBeUnloaded.remove(pTexture)) {
			return true;
		}
		if (pTexture.isLoadedToHardware() || this.mTexturesToBeLoaded.contains(pTexture)) {
			return false;
		}
		this.mTexturesToBeLoaded.add(pTexture);
		return true;
	}

	/**
	 * Queues an unload. Cancels a pending load of the same texture; does nothing (returns false)
	 * when it is not loaded or already queued for unloading.
	 */
	public synchronized boolean unloadTexture(final ITexture pTexture) {
		if (this.mTexturesToBeLoaded.remove(pTexture)) {
			return true;
		}
		if (!pTexture.isLoadedToHardware() || this.mTexturesToBeUnloaded.contains(pTexture)) {
			return false;
		}
		this.mTexturesToBeUnloaded.add(pTexture);
		return true;
	}

	/** Called by the engine on every tick: flips the queued textures to loaded / unloaded. */
	public void updateTextures() {
		final ArrayList<ITexture> toLoad;
		final ArrayList<ITexture> toUnload;
		synchronized (this) {
			if (this.mTexturesToBeLoaded.isEmpty() && this.mTexturesToBeUnloaded.isEmpty()) {
				return;
			}
			toLoad = new ArrayList<ITexture>(this.mTexturesToBeLoaded);
			toUnload = new ArrayList<ITexture>(this.mTexturesToBeUnloaded);
			this.mTexturesToBeLoaded.clear();
			this.mTexturesToBeUnloaded.clear();
			for (final ITexture texture : toLoad) {
				texture.setLoadedToHardware(true);
			}
			for (final ITexture texture : toUnload) {
				texture.setLoadedToHardware(false);
			}
		}
	}
}
