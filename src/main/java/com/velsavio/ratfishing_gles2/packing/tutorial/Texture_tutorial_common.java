/*
 * Int constants 0 to 5 in one sequence: two CLOSE_BTN entries first, then four TUT entries.
 */
package com.velsavio.ratfishing_gles2.packing.tutorial;

public interface Texture_tutorial_common
{
	public static final int CLOSE_BTN_ID = 0;
	public static final int CLOSE_BTN_P_ID = 1;
	
	public static final int TUT_FINGER_ID = 2;
	public static final int TUT_HOLD_FINGER_ID = 3;
	public static final int TUT_MOVE_FINGER_ID = 4;
	public static final int TUT_TAP_POINT_ID = 5;

}
