// Stand-in for AndEngine's FontManager (no GL: it only keeps the loaded fonts); see README "Stand-ins".
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<IFont> mFonts = new ArrayList<IFont>();

	public synchronized void loadFont(final IFont pFont) {
		if (!this.mFonts.contains(pFont)) {
			this.mFonts.add(pFont);
		}
	}

	public synchronized void unloadFont(final IFont pFont) {
		this.mFonts.remove(pFont);
	}

}
