/*
 * Constant texture IDs for seventeen water images, numbered 0 to 16 by a text sort of the names.
 * So WATER_1 is 0, WATER_10 to 17 are 1 to 8 and WATER_2 is 9, and ID order is not name-number
 * order.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_water {
	static public final int WATER_1_ID = 0;
	static public final int WATER_10_ID = 1;
	static public final int WATER_11_ID = 2;
	static public final int WATER_12_ID = 3;
	static public final int WATER_13_ID = 4;
	static public final int WATER_14_ID = 5;
	static public final int WATER_15_ID = 6;
	static public final int WATER_16_ID = 7;
	static public final int WATER_17_ID = 8;
	static public final int WATER_2_ID = 9;
	static public final int WATER_3_ID = 10;
	static public final int WATER_4_ID = 11;
	static public final int WATER_5_ID = 12;
	static public final int WATER_6_ID = 13;
	static public final int WATER_7_ID = 14;
	static public final int WATER_8_ID = 15;
	static public final int WATER_9_ID = 16;
}
