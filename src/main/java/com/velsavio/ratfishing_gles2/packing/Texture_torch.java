/*
 * Constant IDs for 22 numbered torch frames plus bright and grip images, numbered 0 to 23.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_torch {
	/**
	 * Numbers follow a text sort: TORCH_1 is 0, TORCH_10 to 19 are 1 to 10 and TORCH_2 is 11.
	 * Adding one to an ID therefore does not give the next frame number.
	 */
	static public final int TORCH_1_ID = 0;
	static public final int TORCH_10_ID = 1;
	static public final int TORCH_11_ID = 2;
	static public final int TORCH_12_ID = 3;
	static public final int TORCH_13_ID = 4;
	static public final int TORCH_14_ID = 5;
	static public final int TORCH_15_ID = 6;
	static public final int TORCH_16_ID = 7;
	static public final int TORCH_17_ID = 8;
	static public final int TORCH_18_ID = 9;
	static public final int TORCH_19_ID = 10;
	static public final int TORCH_20_ID = 12;
	static public final int TORCH_21_ID = 13;
	static public final int TORCH_22_ID = 14;
	static public final int TORCH_2_ID = 11;
	static public final int TORCH_3_ID = 15;
	static public final int TORCH_4_ID = 16;
	static public final int TORCH_5_ID = 17;
	static public final int TORCH_6_ID = 18;
	static public final int TORCH_7_ID = 19;
	static public final int TORCH_8_ID = 20;
	static public final int TORCH_9_ID = 21;
	static public final int TORCH_BRIGHT_ID = 22;
	static public final int TORCH_GRIP_ID = 23;
}
