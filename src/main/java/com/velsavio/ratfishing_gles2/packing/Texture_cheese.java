/*
 * Defines integer IDs 0 to 69 for cheese images, 62 smell animation frames and one closing ID, and
 * builds the ordered list of smell frame IDs. The smell IDs form one unbroken run. getCheeseList
 * walks that run by counting from its first ID to its last, so the list stays correct only while
 * SMELL_01_ID through SMELL_62_ID remain consecutive.
 */
package com.velsavio.ratfishing_gles2.packing;

import java.util.ArrayList;

public class Texture_cheese {

	/**
	 * The seven non-smell cheese images take IDs 0 to 6, ahead of the smell run.
	 */
	public static final int CHEESE_ID = 0;
	public static final int CHEESE_BIG_ID = 1;
	public static final int CHEESE_GUIDE1_ID = 2;
	public static final int CHEESE_GUIDE2_ID = 3;
	public static final int CHEESE_RANGE1_ID = 4;
	public static final int CHEESE_RANGE2_ID = 5;
	public static final int CHEESE_SHADOW_ID = 6;
	
	/**
	 * Smell frames run from 7 to 68 with no gaps; renumbering or inserting an ID here changes what
	 * getCheeseList returns.
	 */
	public static final int SMELL_01_ID = 7;
	public static final int SMELL_02_ID = 8;
	public static final int SMELL_03_ID = 9;
	public static final int SMELL_04_ID = 10;
	public static final int SMELL_05_ID = 11;
	public static final int SMELL_06_ID = 12;
	public static final int SMELL_07_ID = 13;
	public static final int SMELL_08_ID = 14;
	public static final int SMELL_09_ID = 15;
	public static final int SMELL_10_ID = 16;
	public static final int SMELL_11_ID = 17;
	public static final int SMELL_12_ID = 18;
	public static final int SMELL_13_ID = 19;
	public static final int SMELL_14_ID = 20;
	public static final int SMELL_15_ID = 21;
	public static final int SMELL_16_ID = 22;
	public static final int SMELL_17_ID = 23;
	public static final int SMELL_18_ID = 24;
	public static final int SMELL_19_ID = 25;
	public static final int SMELL_20_ID = 26;
	public static final int SMELL_21_ID = 27;
	public static final int SMELL_22_ID = 28;
	public static final int SMELL_23_ID = 29;
	public static final int SMELL_24_ID = 30;
	public static final int SMELL_25_ID = 31;
	public static final int SMELL_26_ID = 32;
	public static final int SMELL_27_ID = 33;
	public static final int SMELL_28_ID = 34;
	public static final int SMELL_29_ID = 35;
	public static final int SMELL_30_ID = 36;
	public static final int SMELL_31_ID = 37;
	public static final int SMELL_32_ID = 38;
	public static final int SMELL_33_ID = 39;
	public static final int SMELL_34_ID = 40;
	public static final int SMELL_35_ID = 41;
	public static final int SMELL_36_ID = 42;
	public static final int SMELL_37_ID = 43;
	public static final int SMELL_38_ID = 44;
	public static final int SMELL_39_ID = 45;
	public static final int SMELL_40_ID = 46;
	public static final int SMELL_41_ID = 47;
	public static final int SMELL_42_ID = 48;
	public static final int SMELL_43_ID = 49;
	public static final int SMELL_44_ID = 50;
	public static final int SMELL_45_ID = 51;
	public static final int SMELL_46_ID = 52;
	public static final int SMELL_47_ID = 53;
	public static final int SMELL_48_ID = 54;
	public static final int SMELL_49_ID = 55;
	public static final int SMELL_50_ID = 56;
	public static final int SMELL_51_ID = 57;
	public static final int SMELL_52_ID = 58;
	public static final int SMELL_53_ID = 59;
	public static final int SMELL_54_ID = 60;
	public static final int SMELL_55_ID = 61;
	public static final int SMELL_56_ID = 62;
	public static final int SMELL_57_ID = 63;
	public static final int SMELL_58_ID = 64;
	public static final int SMELL_59_ID = 65;
	public static final int SMELL_60_ID = 66;
	public static final int SMELL_61_ID = 67;
	public static final int SMELL_62_ID = 68;
	
	/**
	 * Sits at 69, just after the last smell frame and outside the range getCheeseList covers.
	 */
	public static final int UNPUT_CHEESE_ID = 69;
	
	// IDs of the smell animation frames, in order
	public static ArrayList<Integer> getCheeseList(){
		// A new list is built on every call, so a caller may change it without affecting later
		// calls.
		ArrayList<Integer> _cheeseList = new ArrayList<Integer>();
		// Both bounds are inclusive: 7 through 68 gives 62 entries, with index 0 holding 7 and
		// index 61 holding 68.
		for (int i=SMELL_01_ID; i<=SMELL_62_ID; i++){
			_cheeseList.add(i);
		}
		return _cheeseList;
	}
	
}
