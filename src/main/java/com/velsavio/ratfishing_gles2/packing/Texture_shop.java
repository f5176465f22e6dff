/*
 * Constant texture IDs, 0 to 40, for the shop group, numbered by a character-by-character sort of
 * the names.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_shop {
	static public final int COIN_ID = 0;
	static public final int GET_FREE_COINS_BTN_ID = 1;
	static public final int GET_FREE_COINS_BTN_P_ID = 2;
	/**
	 * Texture_shop_2 reuses PAUSE_SHOP_BTN_ID and SHOP_LIKE_ID with the values 0 and 2, so each
	 * value applies only to its own group. Implementing both interfaces makes the bare names
	 * ambiguous.
	 */
	static public final int PAUSE_SHOP_BTN_ID = 3;
	static public final int PAUSE_SHOP_BTN_P_ID = 4;
	
	static public final int SHOP_BG__2__ID = 5;
	static public final int SHOP_BTN_COINS_ID = 6;
	static public final int SHOP_BTN_COINS_P_ID = 7;
	static public final int SHOP_BTN_EPISODES_ID = 8;
	static public final int SHOP_BTN_EPISODES_P_ID = 9;
	static public final int SHOP_BTN_SKIPS_ID = 10;
	static public final int SHOP_BTN_SKIPS_P_ID = 11;
	static public final int SHOP_BTN_SOLUTIONS_ID = 12;
	static public final int SHOP_BTN_SOLUTIONS_P_ID = 13;
	static public final int SHOP_CELL_ID = 14;
	static public final int SHOP_CELL_LINE_ID = 15;
	static public final int SHOP_CLOSED_BTN_ID = 16;
	static public final int SHOP_CLOSED_BTN_P_ID = 17;
	static public final int SHOP_COIN_BADGE_ID = 18;
	/**
	 * The text sort orders the coin packs 1500, 20000, 3500 and 9000 as IDs 19 to 22, so ID order
	 * does not match amount order. The skips and solutions IDs below follow the same rule, with 12
	 * before 3.
	 */
	static public final int SHOP_COINS_1500_ID = 19;
	static public final int SHOP_COINS_20000_ID = 20;
	static public final int SHOP_COINS_3500_ID = 21;
	static public final int SHOP_COINS_9000_ID = 22;
	static public final int SHOP_EP1_ID = 23;
	static public final int SHOP_EP2_ID = 24;
	static public final int SHOP_EP3_ID = 25;
	static public final int SHOP_EP4_ID = 26;
	static public final int SHOP_EPALL_ID = 27;
	static public final int SHOP_LIKE_ID = 28;
	static public final int SHOP_PURCHASE_BTN__2__ID = 29;
	static public final int SHOP_PURCHASE_BTN_P__2__ID = 30;
	static public final int SHOP_SKIPS_12_ID = 31;
	static public final int SHOP_SKIPS_3_ID = 32;
	static public final int SHOP_SKIPS_6_ID = 33;
	static public final int SHOP_SKIPS_9_ID = 34;
	static public final int SHOP_SOLUTIONS_12_ID = 35;
	static public final int SHOP_SOLUTIONS_3_ID = 36;
	static public final int SHOP_SOLUTIONS_6_ID = 37;
	static public final int SHOP_SOLUTIONS_9_ID = 38;
	static public final int SHOP_SOLUTIONS_UNLIMITED_ID = 39;
	static public final int SHOP_US_BADGE_ID = 40;
}
