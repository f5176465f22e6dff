// Stand-in for AndEngine's Text, with the engine fork's setTime(int) (no drawing); see README "Stand-ins".
package org.andengine.entity.text;

import java.util.Locale;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A label. Its size is the measured text: width = font.measureText(text), height = line height x
 * number of lines; setText measures again. No character limit is enforced.
 */
public class Text extends RectangularShape {
    private final IFont mFont;
    private CharSequence mText = "";

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText == null ? 0 : pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.setText(pText);
    }

    public CharSequence getText() { return this.mText; }

    public void setText(final CharSequence pText) {
        this.mText = pText == null ? "" : pText;
        int lines = 1;
        for (int i = 0; i < this.mText.length(); i++) {
            if (this.mText.charAt(i) == '\n') lines++;
        }
        if (this.mFont == null) {
            this.setSize(0, 0);
        } else {
            this.setSize(this.mFont.measureText(this.mText), this.mFont.getLineHeight() * lines);
        }
    }

    /** The engine fork's clock label: hundredths of a second shown as "m:ss.hh" (e.g. 6543 -> "1:05.43"). */
    public void setTime(final int pHundredths) {
        final int t = Math.max(0, pHundredths);
        this.setText(String.format(Locale.US, "%d:%02d.%02d", t / 6000, (t / 100) % 60, t % 100));
    }
}
