// Stand-in for AndEngine's TouchEvent (scene coordinates, no pooling); see README "Stand-ins".
package org.andengine.input.touch;

/** Action values equal android.view.MotionEvent's. recycle() does nothing. */
public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;

    private float mX, mY;
    private int mAction, mPointerID;

    /**
     * Takes no MotionEvent, so the event carries none, unlike AndEngine's obtain, which also
     * stores the Android MotionEvent it came from.
     */
    public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID) {
        final TouchEvent event = new TouchEvent();
        event.set(pX, pY);
        event.mAction = pAction;
        event.mPointerID = pPointerID;
        return event;
    }

    public void recycle() {
    }

    public float getX() { return this.mX; }
    public float getY() { return this.mY; }
    public void set(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
    public int getAction() { return this.mAction; }
    public int getPointerID() { return this.mPointerID; }
}
