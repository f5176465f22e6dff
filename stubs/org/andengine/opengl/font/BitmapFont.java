// Stand-in for AndEngine's BitmapFont (reads an AngelCode text .fnt; no GL: each page is a Texture, measured from the glyph advances); see README "Stand-ins".
package org.andengine.opengl.font;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

public class BitmapFont implements IFont {
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");

	private final TextureManager mTextureManager;
	private float mLineHeight;
	private final List<Texture> mPages = new ArrayList<Texture>();
	private final List<String> mPagePaths = new ArrayList<String>();
	private final Map<Integer, Float> mAdvances = new HashMap<Integer, Float>();
	private final Map<Long, Float> mKernings = new HashMap<Long, Float>();

	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) {
		this(pTextureManager, pAssetManager, pAssetPath, TextureOptions.DEFAULT);
	}

	/** Throws IllegalArgumentException when the .fnt or one of its page images cannot be read. */
	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		final String folder = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
		int scaleW = 0, scaleH = 0;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pAssetManager.open(pAssetPath), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				final int space = line.indexOf(' ');
				if (space < 0) {
					continue;
				}
				final String tag = line.substring(0, space);
				final Map<String, String> a = new HashMap<String, String>();
				final Matcher m = ATTRIBUTE.matcher(line.substring(space));
				while (m.find()) {
					a.put(m.group(1), m.group(2).replace("\"", ""));
				}
				if (tag.equals("common")) {
					this.mLineHeight = Float.parseFloat(a.get("lineHeight"));
					scaleW = a.containsKey("scaleW") ? Integer.parseInt(a.get("scaleW")) : 0;
					scaleH = a.containsKey("scaleH") ? Integer.parseInt(a.get("scaleH")) : 0;
				} else if (tag.equals("page")) {
					final int id = Integer.parseInt(a.get("id"));
					while (this.mPagePaths.size() <= id) {
						this.mPagePaths.add(null);
					}
					this.mPagePaths.set(id, folder + a.get("file"));
				} else if (tag.equals("char")) {
					// Only each glyph's xadvance is kept; its place on the page, size and offsets,
					// which AndEngine's font reads into letters, are dropped here, so glyphs
					// cannot be drawn.
					this.mAdvances.put(Integer.parseInt(a.get("id")), Float.parseFloat(a.get("xadvance")));
				} else if (tag.equals("kerning")) {
					this.mKernings.put(kerningKey(Integer.parseInt(a.get("first")), Integer.parseInt(a.get("second"))), Float.parseFloat(a.get("amount")));
				}
			}
		} catch (final IOException | RuntimeException e) {
			throw new IllegalArgumentException("Cannot read bitmap font " + pAssetPath + ": " + e, e);
		}
		if (this.mPagePaths.isEmpty() || this.mPagePaths.contains(null)) {
			throw new IllegalArgumentException("Bitmap font " + pAssetPath + " names no page (or skips one)");
		}
		for (final String pagePath : this.mPagePaths) {
			final int[] size = readPageSize(pAssetManager, pagePath);
			// Each page is an empty Texture with only a size and no bitmap, while AndEngine's font
			// loads the page image itself into its texture.
			this.mPages.add(new Texture(scaleW > 0 ? scaleW : size[0], scaleH > 0 ? scaleH : size[1], pTextureOptions) { });
		}
	}

	private static int[] readPageSize(final AssetManager pAssetManager, final String pPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read bitmap font page " + pPath, e);
		}
		return new int[] { Math.max(1, options.outWidth), Math.max(1, options.outHeight) };
	}

	private static long kerningKey(final int pFirst, final int pSecond) {
		return ((long) pFirst << 32) | (pSecond & 0xffffffffL);
	}

	@Override
	public float getLineHeight() {
		return this.mLineHeight;
	}

	/** Sum of the glyph advances (plus kerning) of the widest line; a missing glyph counts as '?' or nothing. */
	@Override
	public float measureText(final CharSequence pText) {
		float widest = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			float width = 0;
			int previous = -1;
			for (int i = 0; i < line.length(); i += Character.charCount(line.codePointAt(i))) {
				final int c = line.codePointAt(i);
				Float advance = this.mAdvances.get(c);
				// A glyph the font lacks counts as '?' and then as zero width here, whereas
				// AndEngine's font throws when asked for a letter it does not have.
				if (advance == null) {
					advance = this.mAdvances.get((int) '?');
				}
				width += advance == null ? 0 : advance;
				final Float kerning = previous < 0 ? null : this.mKernings.get(kerningKey(previous, c));
				width += kerning == null ? 0 : kerning;
				previous = c;
			}
			widest = Math.max(widest, width);
		}
		return widest;
	}

	/** Queues every page texture with the TextureManager. */
	@Override
	public void load() {
		for (final Texture page : this.mPages) {
			page.load(this.mTextureManager);
		}
	}

	@Override
	public void unload() {
		for (final Texture page : this.mPages) {
			page.unload(this.mTextureManager);
		}
	}
}
