/*
 * Six constant texture IDs, 0 to 5, for buy-now and buy-later images and their highlight and frame
 * variants.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_upsell {
	static public final int BUY_LATER_ID = 0;
	static public final int BUY_LATER_HL_ID = 1;
	static public final int BUY_NOW_ID = 2;
	static public final int BUY_NOW_FRAME_ID = 3;
	static public final int BUY_NOW_FRAME2_ID = 4;
	static public final int BUY_NOW_HL_ID = 5;
}
