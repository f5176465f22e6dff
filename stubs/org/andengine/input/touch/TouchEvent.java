// Stand-in for AndEngine's TouchEvent (scene coordinates, no pooling); see README "Stand-ins".
package org.andengine.input.touch;

import android.view.MotionEvent;

/** Action values equal android.view.MotionEvent's. recycle() does nothing. */
public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_OUTSIDE = 4;

    private float mX, mY;
    private int mAction, mPointerID;
    private MotionEvent mMotionEvent;

    public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
        final TouchEvent event = new TouchEvent();
        event.set(pX, pY);
        event.mAction = pAction;
        event.mPointerID = pPointerID;
        event.mMotionEvent = pMotionEvent;
        return event;
    }

    public void recycle() {
    }

    public float getX() { return this.mX; }
    public float getY() { return this.mY; }
    public void set(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
    public void offset(final float pDeltaX, final float pDeltaY) { this.mX += pDeltaX; this.mY += pDeltaY; }
    public int getAction() { return this.mAction; }
    public int getPointerID() { return this.mPointerID; }
    public MotionEvent getMotionEvent() { return this.mMotionEvent; }
    public boolean isActionDown() { return this.mAction == ACTION_DOWN; }
    public boolean isActionUp() { return this.mAction == ACTION_UP; }
    public boolean isActionMove() { return this.mAction == ACTION_MOVE; }
    public boolean isActionCancel() { return this.mAction == ACTION_CANCEL; }
    public boolean isActionOutside() { return this.mAction == ACTION_OUTSIDE; }
}
