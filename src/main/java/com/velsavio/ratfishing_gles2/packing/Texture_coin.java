/*
 * Interface constants giving IDs 0 to 16 for coin glow frames, coin rotation frames and one game
 * coin image.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_coin {

	public static final int COIN_GLOW_1_ID = 0;
	/**
	 * IDs follow the text order of the names, so glow 10 sits at 1, between glow 1 and glow 2; in
	 * frame-number order the glow IDs are 0, 2 to 9, then 1.
	 */
	public static final int COIN_GLOW_10_ID = 1;
	public static final int COIN_GLOW_2_ID = 2;
	public static final int COIN_GLOW_3_ID = 3;
	public static final int COIN_GLOW_4_ID = 4;
	public static final int COIN_GLOW_5_ID = 5;
	public static final int COIN_GLOW_6_ID = 6;
	public static final int COIN_GLOW_7_ID = 7;
	public static final int COIN_GLOW_8_ID = 8;
	public static final int COIN_GLOW_9_ID = 9;
	
	public static final int COIN_ROTATION_1_ID = 10;
	public static final int COIN_ROTATION_2_ID = 11;
	public static final int COIN_ROTATION_3_ID = 12;
	public static final int COIN_ROTATION_4_ID = 13;
	public static final int COIN_ROTATION_5_ID = 14;
	public static final int COIN_ROTATION_6_ID = 15;
	
	public static final int GAME_COIN_ID = 16;
}
