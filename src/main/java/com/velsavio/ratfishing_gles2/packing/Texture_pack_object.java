/*
 * Constant texture IDs, 0 to 22, for the pack-object texture group, numbered in name order.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_pack_object {
	static public final int GOLD_COUNT_BRIGHT_ID = 0;
	static public final int LEV_BG_ID = 1;
	static public final int LEV_PACK_BG_ID = 2;
	static public final int LEV_SUB1_ID = 3;
	static public final int LEV_SUB2_ID = 4;
	static public final int LEV_SUB3_ID = 5;
	static public final int LEV_SUB4_ID = 6;
	static public final int LEV_SUB_BRONZE_ID = 7;
	static public final int LEV_SUB_DIAMOND_ID = 8;
	static public final int LEV_SUB_GOLD_ID = 9;
	static public final int LEV_SUB_LOCK_ID = 10;
	static public final int LEV_SUB_SILVER_ID = 11;
	/**
	 * MAIN_BACK_BTN_ID repeats a name from Texture_main_object with a different value (12 here, 4
	 * there). A class implementing both interfaces must qualify the name, or the reference is
	 * ambiguous and does not compile.
	 */
	static public final int MAIN_BACK_BTN_ID = 12;
	static public final int MAIN_BACK_BTN_P_ID = 13;
	
	static public final int PACK_LEV1_ID = 14;
	static public final int PACK_LEV2_ID = 15;
	static public final int PACK_LEV3_ID = 16;
	static public final int PACK_LEV4_ID = 17;
	static public final int PACK_LOCK_ID = 18;
	static public final int PACK_LOCK_LEV1_ID = 19;
	static public final int PACK_LOCK_LEV2_ID = 20;
	static public final int PACK_LOCK_LEV3_ID = 21;
	static public final int PACK_LOCK_LEV4_ID = 22;
}
