// Stand-in for AndEngine's Scene (no drawing): touch areas, bindings, listener, child scenes; see README "Stand-ins".
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Touch dispatch (onSceneTouchEvent, scene coordinates):
 * 1. binding on and the pointer bound: a non-DOWN event goes to the bound area (the binding ends
 *    on UP/CANCEL); if that area handles it, done;
 * 2. the child scene gets it; handled, or not handled under modalTouch: done;
 * 3. touch areas in registration order (reversed after setOnAreaTouchTraversalFrontToBack) whose
 *    contains(x, y) is true get onAreaTouched with local coordinates until one returns true (on
 *    DOWN/MOVE that area becomes bound if binding is on);
 * 4. the scene touch listener.
 * Update: with a modalUpdate child scene only the child is updated; otherwise this scene's
 * modifiers, handlers and children, then the child scene.
 */
public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
    private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
    private boolean mBindingOnActionDown, mBindingOnActionMove;
    private boolean mOnAreaTouchTraversalBackToFront = true;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private Scene mParentScene, mChildScene;
    private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

    public Scene() {
        super(0, 0);
    }

    // ---- background ----
    public void setBackground(final IBackground pBackground) { }
    public void setBackgroundEnabled(final boolean pEnabled) { }

    // ---- child scenes ----
    public Scene getParentScene() { return this.mParentScene; }
    public void setParentScene(final Scene pParentScene) { this.mParentScene = pParentScene; }
    public Scene getChildScene() { return this.mChildScene; }
    public boolean hasChildScene() { return this.mChildScene != null; }

    public void setChildScene(final Scene pChildScene) {
        this.setChildScene(pChildScene, false, false, false);
    }

    /** Replaces any current child scene. */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        pChildScene.setParentScene(this);
        this.mChildScene = pChildScene;
        this.mChildSceneModalUpdate = pModalUpdate;
        this.mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        this.mChildScene = null;
    }

    /** Closes this scene's child, and this scene itself if it is a child scene. */
    public void back() {
        this.clearChildScene();
        if (this.mParentScene != null) {
            this.mParentScene.clearChildScene();
            this.mParentScene = null;
        }
    }

    // ---- touch areas and listener ----
    public void registerTouchArea(final ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        synchronized (this.mTouchAreaBindings) {
            this.mTouchAreaBindings.values().removeIf(area -> area == pTouchArea);
        }
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        synchronized (this.mTouchAreaBindings) {
            this.mTouchAreaBindings.clear();
        }
        this.mTouchAreas.clear();
    }

    public List<ITouchArea> getTouchAreas() { return this.mTouchAreas; }
    public void setOnAreaTouchTraversalFrontToBack() { this.mOnAreaTouchTraversalBackToFront = false; }
    public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        if (this.mBindingOnActionDown && !pEnabled) {
            synchronized (this.mTouchAreaBindings) {
                this.mTouchAreaBindings.clear();
            }
        }
        this.mBindingOnActionDown = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        if (this.mBindingOnActionMove && !pEnabled) {
            synchronized (this.mTouchAreaBindings) {
                this.mTouchAreaBindings.clear();
            }
        }
        this.mBindingOnActionMove = pEnabled;
    }

    // ---- update ----
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = this.mChildScene;
        if (childScene == null || !this.mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    // ---- touch dispatch ----
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final int action = pSceneTouchEvent.getAction();
        final boolean isDown = action == TouchEvent.ACTION_DOWN;
        final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        final Integer pointer = pSceneTouchEvent.getPointerID();

        if (!isDown && (this.mBindingOnActionDown || this.mBindingOnActionMove)) {
            final ITouchArea bound;
            synchronized (this.mTouchAreaBindings) {
                bound = (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL)
                        ? this.mTouchAreaBindings.remove(pointer) : this.mTouchAreaBindings.get(pointer);
            }
            if (bound != null && this.dispatchToArea(pSceneTouchEvent, x, y, bound)) {
                return true;
            }
        }

        final Scene childScene = this.mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (this.mChildSceneModalTouch) {
                return false;
            }
        }

        final List<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
        if (!this.mOnAreaTouchTraversalBackToFront) {
            Collections.reverse(areas);
        }
        for (final ITouchArea area : areas) {
            if (area.contains(x, y) && this.dispatchToArea(pSceneTouchEvent, x, y, area)) {
                if ((isDown && this.mBindingOnActionDown) || (action == TouchEvent.ACTION_MOVE && this.mBindingOnActionMove)) {
                    synchronized (this.mTouchAreaBindings) {
                        this.mTouchAreaBindings.put(pointer, area);
                    }
                }
                return true;
            }
        }

        final IOnSceneTouchListener listener = this.mOnSceneTouchListener;
        return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean dispatchToArea(final TouchEvent pSceneTouchEvent, final float pX, final float pY, final ITouchArea pArea) {
        final float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }

    /** Something that can be registered with registerTouchArea. */
    public interface ITouchArea {
        /** pX/pY in scene coordinates. */
        boolean contains(float pX, float pY);
        float[] convertSceneToLocalCoordinates(float pX, float pY);
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }
}
