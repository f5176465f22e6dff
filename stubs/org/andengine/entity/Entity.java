// Stand-in for AndEngine's Entity (no drawing: a plain tree); see README "Stand-ins".
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

/**
 * Position is the top-left corner relative to the parent. Local to parent: scale about the scale
 * centre, then rotate (degrees, clockwise on screen) about the rotation centre, then translate by
 * (x, y). Lists are copy-on-write, so an update may attach or detach things while it runs.
 */
public class Entity implements IEntity {
    private float mX, mY;
    private float mRotation;
    private float mScaleX = 1, mScaleY = 1;
    private float mRotationCenterX = Float.NaN, mRotationCenterY = Float.NaN;
    private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true;
    private int mZIndex;
    private IEntity mParent;
    private Object mUserData;
    private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
    private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    // ---- position, rotation, scale ----
    public float getX() { return this.mX; }
    public float getY() { return this.mY; }
    public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }

    public float getRotation() { return this.mRotation; }
    public void setRotation(final float pRotation) { this.mRotation = pRotation; }
    /** Unset centres fall back to {@link #getDefaultCenterX()}/{@link #getDefaultCenterY()}. */
    public float getRotationCenterX() { return Float.isNaN(this.mRotationCenterX) ? this.getDefaultCenterX() : this.mRotationCenterX; }
    public float getRotationCenterY() { return Float.isNaN(this.mRotationCenterY) ? this.getDefaultCenterY() : this.mRotationCenterY; }
    public void setRotationCenter(final float pX, final float pY) { this.mRotationCenterX = pX; this.mRotationCenterY = pY; }

    public float getScaleX() { return this.mScaleX; }
    public float getScaleY() { return this.mScaleY; }
    public void setScale(final float pScale) { this.mScaleX = pScale; this.mScaleY = pScale; }
    public void setScale(final float pScaleX, final float pScaleY) { this.mScaleX = pScaleX; this.mScaleY = pScaleY; }
    public float getScaleCenterX() { return Float.isNaN(this.mScaleCenterX) ? this.getDefaultCenterX() : this.mScaleCenterX; }
    public float getScaleCenterY() { return Float.isNaN(this.mScaleCenterY) ? this.getDefaultCenterY() : this.mScaleCenterY; }
    public void setScaleCenter(final float pX, final float pY) { this.mScaleCenterX = pX; this.mScaleCenterY = pY; }

    /** Pivot used while no rotation/scale centre is set: (0,0) here, the middle for shapes. */
    protected float getDefaultCenterX() { return 0; }
    protected float getDefaultCenterY() { return 0; }

    // ---- colour, visibility ----
    public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
    public void setColor(final float pRed, final float pGreen, final float pBlue) { this.mRed = pRed; this.mGreen = pGreen; this.mBlue = pBlue; }
    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.setColor(pRed, pGreen, pBlue); this.mAlpha = pAlpha; }

    public boolean isVisible() { return this.mVisible; }
    public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
    public Object getUserData() { return this.mUserData; }
    public void setUserData(final Object pUserData) { this.mUserData = pUserData; }

    // ---- tree ----
    public IEntity getParent() { return this.mParent; }
    public void setParent(final IEntity pParent) { this.mParent = pParent; }
    public boolean hasParent() { return this.mParent != null; }

    /** Like the engine, refuses an entity that already has a parent. */
    public void attachChild(final IEntity pEntity) {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        this.mChildren.add(pEntity);
        // Unlike AndEngine's Entity, neither attaching nor detaching calls an onAttached or
        // onDetached hook on the child here.
        pEntity.setParent(this);
    }

    public boolean detachChild(final IEntity pEntity) {
        final boolean removed = this.mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public boolean detachSelf() {
        final IEntity parent = this.mParent;
        return parent != null && parent.detachChild(this);
    }

    public void detachChildren() {
        for (final IEntity child : this.mChildren) {
            child.setParent(null);
        }
        this.mChildren.clear();
    }

    public int getChildCount() { return this.mChildren.size(); }
    /**
     * An index out of range gives null in this stub, whereas AndEngine's Entity passes the index
     * straight to its child list, which throws.
     */
    public IEntity getChild(final int pIndex) { return pIndex >= 0 && pIndex < this.mChildren.size() ? this.mChildren.get(pIndex) : null; }
    public IEntity getFirstChild() { return this.getChild(0); }
    public IEntity getLastChild() { return this.getChild(this.mChildren.size() - 1); }
    public int getZIndex() { return this.mZIndex; }
    public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

    /** Stable sort by z-index: equal z-indices keep their attach order. */
    public void sortChildren() {
        this.mChildren.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    // ---- modifiers and update handlers ----
    public void registerEntityModifier(final IEntityModifier pEntityModifier) { this.mEntityModifiers.add(pEntityModifier); }
    public void clearEntityModifiers() { this.mEntityModifiers.clear(); }
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return this.mUpdateHandlers.remove(pUpdateHandler); }

    // ---- update ----
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.onManagedUpdate(pSecondsElapsed);
    }

    /** Modifiers, then update handlers, then children; each skipped if removed meanwhile. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            if (!this.mEntityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                this.mEntityModifiers.remove(modifier);
            }
        }
        for (final IUpdateHandler handler : this.mUpdateHandlers) {
            if (this.mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (final IEntity child : this.mChildren) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    @Override
    public void reset() {
        this.mVisible = true;
        this.mRotation = 0;
        this.mScaleX = this.mScaleY = 1;
        this.mRed = this.mGreen = this.mBlue = this.mAlpha = 1;
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            modifier.reset();
        }
        for (final IUpdateHandler handler : this.mUpdateHandlers) {
            handler.reset();
        }
        for (final IEntity child : this.mChildren) {
            child.reset();
        }
    }

    /** Drawing hook kept for subclasses (ClipLayer); nothing is drawn and nobody calls it. */
    protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
    }

    // ---- coordinates ----
    /** Local point to the parent's space (scale, rotate, translate). */
    private void toParent(final float[] p) {
        final float scx = this.getScaleCenterX(), scy = this.getScaleCenterY();
        float x = (p[0] - scx) * this.mScaleX + scx;
        float y = (p[1] - scy) * this.mScaleY + scy;
        if (this.mRotation != 0) {
            final float rcx = this.getRotationCenterX(), rcy = this.getRotationCenterY();
            final double rad = Math.toRadians(this.mRotation);
            final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            final float dx = x - rcx, dy = y - rcy;
            x = rcx + dx * cos - dy * sin;
            y = rcy + dx * sin + dy * cos;
        }
        p[0] = x + this.mX;
        p[1] = y + this.mY;
    }

    /** The inverse of {@link #toParent}; a zero scale gives NaN (contains nothing). */
    private void fromParent(final float[] p) {
        float x = p[0] - this.mX;
        float y = p[1] - this.mY;
        if (this.mRotation != 0) {
            final float rcx = this.getRotationCenterX(), rcy = this.getRotationCenterY();
            final double rad = Math.toRadians(-this.mRotation);
            final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            final float dx = x - rcx, dy = y - rcy;
            x = rcx + dx * cos - dy * sin;
            y = rcy + dx * sin + dy * cos;
        }
        final float scx = this.getScaleCenterX(), scy = this.getScaleCenterY();
        p[0] = this.mScaleX == 0 ? Float.NaN : (x - scx) / this.mScaleX + scx;
        p[1] = this.mScaleY == 0 ? Float.NaN : (y - scy) / this.mScaleY + scy;
    }

    /** Through every ancestor, the root's own position, rotation and scale included. */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        // A new array comes back on each call here, whereas AndEngine returns one shared array
        // that the next conversion overwrites, so callers there must copy it.
        final float[] p = { pX, pY };
        this.toParent(p);
        return this.mParent == null ? p : this.mParent.convertLocalToSceneCoordinates(p[0], p[1]);
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        // As above, this stub allocates a fresh result array per call instead of reusing a shared
        // one.
        final float[] p = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
        this.fromParent(p);
        return p;
    }
}
