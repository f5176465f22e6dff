// Stand-in for AndEngine's ITexture (no GL: "loaded to hardware" is a flag the TextureManager flips); see README "Stand-ins".
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();
	int getHeight();
	/** Queues this texture for loading; it becomes loaded on the engine's next tick. */
	void load(TextureManager pTextureManager);
	/** Queues this texture for unloading; it becomes unloaded on the engine's next tick. */
	void unload(TextureManager pTextureManager);
	boolean isLoadedToHardware();
	void setLoadedToHardware(boolean pLoadedToHardware);
}
