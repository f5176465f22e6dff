// Stand-in for AndEngine's Font (a TTF on one BitmapTextureAtlas; no GL: measured with android.graphics.Paint); see README "Stand-ins".
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final TextureManager mTextureManager;
	private final ITexture mTexture;
	private final float mSize;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final TextureManager pTextureManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTextureManager = pTextureManager;
		this.mTexture = pTexture;
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public ITexture getTexture() { return this.mTexture; }

	/** Font metrics, or the font size where the Paint gives none. */
	@Override
	public synchronized float getLineHeight() {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		final float height = metrics.descent - metrics.ascent;
		return height > 0 ? (float) Math.ceil(height) : this.mSize;
	}

	/**
	 * The Paint's width of the widest line. Where the Paint gives no real width (0, or no more
	 * than 1 px a character, as a graphics-less test Paint does) it is size × 0.6 a character.
	 */
	@Override
	public synchronized float measureText(final CharSequence pText) {
		float widest = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			float width = this.mPaint.measureText(line);
			if (line.length() > 0 && (width <= 0 || (width <= line.length() && this.mSize > 2))) {
				width = line.codePointCount(0, line.length()) * this.mSize * 0.6f;
			}
			widest = Math.max(widest, width);
		}
		return widest;
	}

	@Override
	public void load() {
		this.mTexture.load(this.mTextureManager);
		if (this.mFontManager != null) {
			this.mFontManager.loadFont(this);
		}
	}

	@Override
	public void unload() {
		this.mTexture.unload(this.mTextureManager);
		if (this.mFontManager != null) {
			this.mFontManager.unloadFont(this);
		}
	}
}
