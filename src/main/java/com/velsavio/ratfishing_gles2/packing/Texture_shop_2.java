/*
 * Three constant texture IDs, 0 to 2, for a second shop group.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_shop_2 {
	static public final int PAUSE_SHOP_BTN_ID = 0;
	static public final int PAUSE_SHOP_BTN_P_ID = 1;
	static public final int SHOP_LIKE_ID = 2;
}
