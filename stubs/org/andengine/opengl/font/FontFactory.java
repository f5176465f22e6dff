// Stand-in for AndEngine's FontFactory (a Font backed by one BitmapTextureAtlas; no GL); see README "Stand-ins".
package org.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Builds Font objects on a new BitmapTextureAtlas of the given size, from a Typeface or from a TTF
 * asset found under a settable static base path.
 */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pFontManager, pTextureManager, new BitmapTextureAtlas(pTextureWidth, pTextureHeight, pTextureOptions), pTypeface, pSize, pAntiAlias, pColor);
	}

	/** A Font from a TTF asset (base path + pAssetPath). Throws IllegalArgumentException when the asset is missing. */
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssetManager.open(path)) {
			// exists
		} catch (final IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + path, e);
		}
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(pAssetManager, path);
		} catch (final RuntimeException e) {
			// When the typeface cannot be built this stub falls back to Typeface.DEFAULT, unlike
			// AndEngine's FontFactory, which passes Typeface.createFromAsset's result straight on.
			typeface = Typeface.DEFAULT;
		}
		return create(pFontManager, pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions, typeface, pSize, pAntiAlias, pColor);
	}
}
