// Stand-in for AndEngine TexturePacker-extension's TexturePackLoader (parses the pack XML for real; no GL); see README "Stand-ins".
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Reads &lt;texture file="x.png" [width= height=]&gt; with &lt;textureregion id src x y width height
 * rotated trimmed srcx srcy srcwidth srcheight/&gt; children from assets/basePath + xmlName.
 * The texture's size is the root's width/height if given, else the PNG's (beside the XML), else
 * the largest extent of the regions.
 */
public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath == null ? "" : pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		final Handler handler = new Handler();
		// The base path is given once when the loader is built and the context on each load,
		// whereas AndEngine's loader takes the asset and texture managers when built and the base
		// path on each load.
		try (InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not parse texture pack " + this.mAssetBasePath + pAssetPath, e);
		}
		if (handler.mFile == null) {
			throw new TexturePackParseException("No <texture file=...> in " + this.mAssetBasePath + pAssetPath);
		}
		int width = handler.mWidth, height = handler.mHeight;
		if (width <= 0 || height <= 0) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream png = pContext.getAssets().open(this.mAssetBasePath + handler.mFile)) {
				BitmapFactory.decodeStream(png, null, options);
			} catch (final IOException | RuntimeException e) {
				options.outWidth = options.outHeight = 0;
			}
			width = options.outWidth > 0 ? options.outWidth : handler.mMaxX;
			height = options.outHeight > 0 ? options.outHeight : handler.mMaxY;
		}
		final TexturePack.TexturePackTexture texture = new TexturePack.TexturePackTexture(this.mAssetBasePath + handler.mFile,
				Math.max(1, width), Math.max(1, height), handler.mTextureOptions);
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		for (final Attributes a : handler.mRegions) {
			// Missing attributes fall back to defaults here (0, the running region count for id,
			// the region size for the source size), whereas AndEngine's parser throws when a
			// required attribute is absent.
			library.put(new TexturePackerTextureRegion(texture, getInt(a, "x", 0), getInt(a, "y", 0), getInt(a, "width", 0),
					getInt(a, "height", 0), getInt(a, "id", library.size()), a.getValue("src"), getBoolean(a, "rotated"),
					getBoolean(a, "trimmed"), getInt(a, "srcx", 0), getInt(a, "srcy", 0), getInt(a, "srcwidth", getInt(a, "width", 0)),
					getInt(a, "srcheight", getInt(a, "height", 0))));
		}
		return new TexturePack(texture, library);
	}

	private static int getInt(final Attributes pAttributes, final String pName, final int pDefault) {
		final String value = pAttributes.getValue(pName);
		return value == null || value.trim().isEmpty() ? pDefault : (int) Float.parseFloat(value.trim());
	}

	private static boolean getBoolean(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue(pName);
		return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
	}

	private static final class Handler extends DefaultHandler {
		String mFile;
		int mWidth, mHeight, mMaxX, mMaxY;
		TextureOptions mTextureOptions = TextureOptions.BILINEAR_PREMULTIPLYALPHA;
		final java.util.List<Attributes> mRegions = new java.util.ArrayList<Attributes>();

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQName, final Attributes pAttributes) {
			final String name = pLocalName == null || pLocalName.isEmpty() ? pQName : pLocalName;
			if ("texture".equals(name)) {
				this.mFile = pAttributes.getValue("file");
				this.mWidth = getInt(pAttributes, "width", 0);
				this.mHeight = getInt(pAttributes, "height", 0);
			} else if ("textureregion".equals(name)) {
				final org.xml.sax.helpers.AttributesImpl copy = new org.xml.sax.helpers.AttributesImpl(pAttributes);
				this.mRegions.add(copy);
				this.mMaxX = Math.max(this.mMaxX, getInt(copy, "x", 0) + getInt(copy, "width", 0));
				this.mMaxY = Math.max(this.mMaxY, getInt(copy, "y", 0) + getInt(copy, "height", 0));
			}
		}
	}
}
