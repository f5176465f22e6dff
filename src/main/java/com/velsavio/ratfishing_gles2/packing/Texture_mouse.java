/*
 * Declares integer IDs for rat and hole textures, plus two helpers that turn them into lists.
 * getMouseList builds a new list on every call, while setCuttingList refills the shared static
 * CUT_LIST, which stays empty until that method has run. IDs follow a character-by-character sort
 * of the names rather than frame order, so the cutting frames are listed by hand to keep them in
 * frame order.
 */
package com.velsavio.ratfishing_gles2.packing;

import java.util.ArrayList;

public class Texture_mouse {
	static public final int CITY_RAT_BURN_1_ID = 0;
	static public final int CITY_RAT_BURN_2_ID = 1;
	static public final int CITY_RAT_BURN_3_ID = 2;
	static public final int CITY_RAT_BURN_4_ID = 3;
	static public final int CITY_RAT_BURN_5_ID = 4;
	static public final int CITY_RAT_BURN_6_ID = 5;
	static public final int CITY_RAT_BURN_7_ID = 6;
	static public final int CITY_RAT_BURN_8_ID = 7;
	/**
	 * Declared before CITY_RAT_BURN_9_ID yet numbered one above it, so declaration order is not ID
	 * order either.
	 */
	static public final int CITY_RAT_BURN_99_ID = 9;
	static public final int CITY_RAT_BURN_9_ID = 8;
	static public final int CITY_RAT_BURN_FRONT_1_ID = 10;
	static public final int CITY_RAT_BURN_FRONT_2_ID = 11;
	static public final int CITY_RAT_BURN_FRONT_3_ID = 12;
	static public final int CITY_RAT_BURN_FRONT_4_ID = 13;
	static public final int CITY_RAT_BURN_FRONT_5_ID = 14;
	static public final int CITY_RAT_BURN_FRONT_6_ID = 15;
	static public final int CITY_RAT_BURN_FRONT_7_ID = 16;
	static public final int CITY_RAT_BURN_FRONT_8_ID = 17;
	static public final int CITY_RAT_BURN_FRONT_99_ID = 19;
	static public final int CITY_RAT_BURN_FRONT_9_ID = 18;
	static public final int CITY_RAT_CUT_10_ID = 21;
	static public final int CITY_RAT_CUT_11_ID = 22;
	static public final int CITY_RAT_CUT_12_ID = 23;
	static public final int CITY_RAT_CUT_13_ID = 24;
	static public final int CITY_RAT_CUT_14_ID = 25;
	static public final int CITY_RAT_CUT_15_ID = 26;
	static public final int CITY_RAT_CUT_16_ID = 27;
	static public final int CITY_RAT_CUT_17_ID = 28;
	static public final int CITY_RAT_CUT_18_ID = 29;
	static public final int CITY_RAT_CUT_19_ID = 30;
	/**
	 * Frame 1 of the cutting set is 20 while frame 2 is 31, because frames 10 through 19 take 21
	 * to 30 in the text sort. Step through frames by these values, not by their suffixes.
	 */
	static public final int CITY_RAT_CUT_1_ID = 20;
	static public final int CITY_RAT_CUT_20_ID = 32;
	static public final int CITY_RAT_CUT_21_ID = 33;
	static public final int CITY_RAT_CUT_2_ID = 31;
	static public final int CITY_RAT_CUT_3_ID = 34;
	static public final int CITY_RAT_CUT_4_ID = 35;
	static public final int CITY_RAT_CUT_5_ID = 36;
	static public final int CITY_RAT_CUT_6_ID = 37;
	static public final int CITY_RAT_CUT_7_ID = 38;
	static public final int CITY_RAT_CUT_8_ID = 39;
	static public final int CITY_RAT_CUT_9_ID = 40;
	static public final int CITY_RAT_EAT_10_ID = 42;
	static public final int CITY_RAT_EAT_11_ID = 43;
	static public final int CITY_RAT_EAT_12_ID = 44;
	static public final int CITY_RAT_EAT_1_ID = 41;
	static public final int CITY_RAT_EAT_2_ID = 45;
	static public final int CITY_RAT_EAT_3_ID = 46;
	static public final int CITY_RAT_EAT_4_ID = 47;
	static public final int CITY_RAT_EAT_5_ID = 48;
	static public final int CITY_RAT_EAT_6_ID = 49;
	static public final int CITY_RAT_EAT_7_ID = 50;
	static public final int CITY_RAT_EAT_8_ID = 51;
	static public final int CITY_RAT_EAT_9_ID = 52;
	static public final int CITY_RAT_FALL_1_ID = 53;
	static public final int CITY_RAT_FALL_2_ID = 54;
	static public final int CITY_RAT_FALL_3_ID = 55;
	static public final int CITY_RAT_FRONT_1_ID = 56;
	static public final int CITY_RAT_FRONT_2_ID = 57;
	static public final int CITY_RAT_FRONT_3_ID = 58;
	static public final int CITY_RAT_FRONT_4_ID = 59;
	static public final int CITY_RAT_FRONT_5_ID = 60;
	static public final int CITY_RAT_HOLIC_1_ID = 61;
	static public final int CITY_RAT_HOLIC_2_ID = 62;
	static public final int CITY_RAT_HOLIC_3_ID = 63;
	static public final int CITY_RAT_HOLIC_4_ID = 64;
	static public final int CITY_RAT_HOLIC_5_ID = 65;
	static public final int CITY_RAT_HOLIC_6_ID = 66;
	static public final int CITY_RAT_HOLIC_7_ID = 67;
	static public final int CITY_RAT_HOLIC_8_ID = 68;
	static public final int CITY_RAT_WALK_1_ID = 69;
	static public final int CITY_RAT_WALK_2_ID = 70;
	static public final int CITY_RAT_WALK_3_ID = 71;
	static public final int CITY_RAT_WALK_4_ID = 72;
	static public final int CITY_RAT_WALK_5_ID = 73;
	static public final int CITY_RAT_WALK_6_ID = 74;
	static public final int CITY_RAT_WALK_7_ID = 75;
	static public final int CITY_RAT_WALK_8_ID = 76;
	/**
	 * The HOLE_ IDs, 77 to 83, lie above CITY_RAT_WALK_8_ID and are therefore left out of
	 * getMouseList.
	 */
	static public final int HOLE_EYE_1_ID = 77;
	static public final int HOLE_EYE_2_ID = 78;
	static public final int HOLE_EYE_3_ID = 79;
	static public final int HOLE_EYE_4_ID = 80;
	static public final int HOLE_MOUTH_1_ID = 81;
	static public final int HOLE_MOUTH_2_ID = 82;
	static public final int HOLE_MOUTH_3_ID = 83;
	
	/**
	 * Returns a fresh list of every ID from 0 through CITY_RAT_WALK_8_ID: 77 entries in ascending
	 * order, so a caller can change it without affecting other callers.
	 */
	static public ArrayList<Integer> getMouseList() {
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		// The bound is inclusive and tied to CITY_RAT_WALK_8_ID, so any ID above 76 is excluded.
		for (int i = 0 ; i <= CITY_RAT_WALK_8_ID ; i++ ) {
			tempList.add(i);
		}
		return tempList;
	}
	
	/**
	 * Static and shared, and empty until setCuttingList fills it with the 21 cutting IDs.
	 */
	static public ArrayList<Integer> CUT_LIST = new ArrayList<Integer>();
	static public void setCuttingList() {
		// Clearing first keeps repeated calls from adding the same IDs again.
		CUT_LIST.clear();
		
		// Entries go in frame order 1 to 21, giving IDs 20, 31, 34 to 40, 21 to 30, 32 and 33, so
		// list index i holds frame i + 1.
		CUT_LIST.add(CITY_RAT_CUT_1_ID);
		CUT_LIST.add(CITY_RAT_CUT_2_ID);
		CUT_LIST.add(CITY_RAT_CUT_3_ID);
		
		CUT_LIST.add(CITY_RAT_CUT_4_ID);
		CUT_LIST.add(CITY_RAT_CUT_5_ID);
		CUT_LIST.add(CITY_RAT_CUT_6_ID);
		CUT_LIST.add(CITY_RAT_CUT_7_ID);
		CUT_LIST.add(CITY_RAT_CUT_8_ID);
		CUT_LIST.add(CITY_RAT_CUT_9_ID);
		
		CUT_LIST.add(CITY_RAT_CUT_10_ID);
		CUT_LIST.add(CITY_RAT_CUT_11_ID);
		CUT_LIST.add(CITY_RAT_CUT_12_ID);
		CUT_LIST.add(CITY_RAT_CUT_13_ID);
		CUT_LIST.add(CITY_RAT_CUT_14_ID);
		CUT_LIST.add(CITY_RAT_CUT_15_ID);
		CUT_LIST.add(CITY_RAT_CUT_16_ID);
		CUT_LIST.add(CITY_RAT_CUT_17_ID);
		CUT_LIST.add(CITY_RAT_CUT_18_ID);
		CUT_LIST.add(CITY_RAT_CUT_19_ID);
		
		CUT_LIST.add(CITY_RAT_CUT_20_ID);
		CUT_LIST.add(CITY_RAT_CUT_21_ID);
	}
}
