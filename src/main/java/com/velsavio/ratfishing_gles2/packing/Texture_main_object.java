/*
 * Constant texture IDs for the main-object group, numbered 0 to 30 in name order. Each
 * pressed-state constant ending in _P_ID sits one above its normal button, for example
 * MAIN_PLAY_BTN_ID 19 and MAIN_PLAY_BTN_P_ID 20.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_main_object {
	/**
	 * These numbers hold only within this group: GET_FREE_COINS_BTN_ID is 1 in Texture_shop and
	 * MAIN_BACK_BTN_ID is 12 in Texture_pack_object. An ID must therefore be used with the texture
	 * set it was declared for.
	 */
	static public final int GET_FREE_COINS_BTN_ID = 0;
	static public final int GET_FREE_COINS_BTN_P_ID = 1;
	static public final int GET_FULL_VERSION_BUTTON_ID = 2;
	static public final int GET_FULL_VERSION_BUTTON_P_ID = 3;
	
	static public final int MAIN_BACK_BTN_ID = 4;
	static public final int MAIN_BACK_BTN_P_ID = 5;
	static public final int MAIN_BG_ID = 6;
	static public final int MAIN_CREDITS_BTN_ID = 7;
	static public final int MAIN_CREDITS_BTN_P_ID = 8;
	static public final int MAIN_EYE1_ID = 9;
	static public final int MAIN_EYE2_ID = 10;
	static public final int MAIN_EYE3_ID = 11;
	static public final int MAIN_EYE4_ID = 12;
	static public final int MAIN_MORE_BTN_ID = 13;
	static public final int MAIN_MORE_BTN_P_ID = 14;
	static public final int MAIN_NEWS_BTN_ID = 15;
	static public final int MAIN_NEWS_BTN_P_ID = 16;
	static public final int MAIN_OPF_BTN_ID = 17;
	static public final int MAIN_OPF_BTN_P_ID = 18;
	static public final int MAIN_PLAY_BTN_ID = 19;
	static public final int MAIN_PLAY_BTN_P_ID = 20;
	static public final int MAIN_RAT_TITLE_ID = 21;
	static public final int MAIN_SHOP_BTN_ID = 22;
	static public final int MAIN_SHOP_BTN_P_ID = 23;
	static public final int MAIN_SOUND_OFF_ID = 24;
	static public final int MAIN_SOUND_OFF__ID = 25;
	static public final int MAIN_SOUND_ON_ID = 26;
	static public final int MAIN_SOUND_ON_P_ID = 27;
	
	
	static public final int NEWS_BADGE_ID = 28;
	static public final int NEWS_BADGE2_ID = 29;
	static public final int SHOP_FOOTNOTE_ID = 30;
}
