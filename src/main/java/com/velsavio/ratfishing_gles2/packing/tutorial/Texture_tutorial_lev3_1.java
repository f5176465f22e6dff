/*
 * Consecutive int constants 0 to 3, so a table indexed by them needs four entries.
 */
package com.velsavio.ratfishing_gles2.packing.tutorial;

public interface Texture_tutorial_lev3_1
{
	public static final int TUT_LEV3_1_1_ID = 0;
	public static final int TUT_LEV3_1_2_ID = 1;
	public static final int TUT_LEV3_1_3_ID = 2;
	public static final int TUT_LEV3_1_4_ID = 3;
}
