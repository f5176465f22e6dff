/*
 * Consecutive int constants 0 to 2, one per entry of a three-entry set.
 */
package com.velsavio.ratfishing_gles2.packing.tutorial;

public interface Texture_tutorial_lev1_13
{
	public static final int TUT_LEV13_1_ID = 0;
	public static final int TUT_LEV13_2_ID = 1;
	public static final int TUT_LEV13_3_ID = 2;
}
