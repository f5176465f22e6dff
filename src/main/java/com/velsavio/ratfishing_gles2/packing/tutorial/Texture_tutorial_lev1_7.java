/*
 * Consecutive int constants 0 to 3, so a table indexed by them needs four entries.
 */
package com.velsavio.ratfishing_gles2.packing.tutorial;

public interface Texture_tutorial_lev1_7
{
	public static final int TUT_LEV7_1_ID = 0;
	public static final int TUT_LEV7_2_ID = 1;
	public static final int TUT_LEV7_3_ID = 2;
	public static final int TUT_LEV7_4_ID = 3;
}
