// Stand-in for AndEngine's ButtonSprite (no drawing); see README "Stand-ins".
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tile 0 is the normal look, tile 1 (when the region has one) the pressed look. The tile changes
 * only when the pressed state changes, so tiles set by hand stay until then. Touches are always
 * handled; an invisible button contains no touches.
 */
public class ButtonSprite extends TiledSprite {
    private boolean mPressed;
    private OnClickListener mOnClickListener;

    public ButtonSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** A one-tile button: no pressed look. */
    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, new TiledTextureRegion(pNormalTextureRegion.getTexture(), pNormalTextureRegion), pVertexBufferObjectManager);
    }

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, new TiledTextureRegion(pNormalTextureRegion.getTexture(), pNormalTextureRegion, pPressedTextureRegion), pVertexBufferObjectManager);
    }

    public void setOnClickListener(final OnClickListener pOnClickListener) { this.mOnClickListener = pOnClickListener; }

    private void setPressed(final boolean pPressed) {
        if (this.mPressed == pPressed) {
            return;
        }
        this.mPressed = pPressed;
        if (!pPressed) {
            this.setCurrentTileIndex(0);
        } else if (this.getTileCount() >= 2) {
            this.setCurrentTileIndex(1);
        }
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        return this.isVisible() && super.contains(pX, pY);
    }

    /**
     * DOWN presses; MOVE outside or CANCEL releases without a click; UP inside while pressed
     * releases, then calls onClick(this, localX, localY).
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        final boolean inside = this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                this.setPressed(true);
                break;
            case TouchEvent.ACTION_MOVE:
                if (!inside) {
                    this.setPressed(false);
                }
                break;
            case TouchEvent.ACTION_UP:
                if (this.mPressed) {
                    this.setPressed(false);
                    if (inside && this.mOnClickListener != null) {
                        this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
                    }
                }
                break;
            case TouchEvent.ACTION_CANCEL:
                this.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
