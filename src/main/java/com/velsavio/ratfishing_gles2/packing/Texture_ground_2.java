/*
 * Defines IDs 0 to 16 for level-two ground pieces and maps file names to them through getGroundID,
 * a chain of case-insensitive comparisons that returns -1 when no name matches.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_ground_2 {

	/**
	 * IDs follow the text order of the file names: ground1 156, 180 and 480 take 0 to 2, then 60,
	 * 70 and 80 take 3 to 5.
	 */
	public static final int LEV2_GROUND1_60_ID = 3;
	public static final int LEV2_GROUND1_70_ID = 4;
	public static final int LEV2_GROUND1_80_ID = 5;
	
	public static final int LEV2_GROUND1_156_ID = 0;
	public static final int LEV2_GROUND1_180_ID = 1;
	public static final int LEV2_GROUND1_480_ID = 2;
	
	/**
	 * For ground2 the same order mixes name lengths: 10 is 6, 110 to 180 are 7 to 10, 20 is 11,
	 * 200 and 260 are 12 and 13, and 50, 60 and 90 close the range at 14 to 16.
	 */
	public static final int LEV2_GROUND2_10_ID = 6;
	public static final int LEV2_GROUND2_20_ID = 11;
	public static final int LEV2_GROUND2_50_ID = 14;
	public static final int LEV2_GROUND2_60_ID = 15;
	public static final int LEV2_GROUND2_90_ID = 16;
	
	public static final int LEV2_GROUND2_110_ID = 7;
	public static final int LEV2_GROUND2_160_ID = 8;
	public static final int LEV2_GROUND2_170_ID = 9;
	public static final int LEV2_GROUND2_180_ID = 10;
	public static final int LEV2_GROUND2_200_ID = 12;
	public static final int LEV2_GROUND2_260_ID = 13;

	/**
	 * For example, "lev2_ground2_20.png" matches the eighth comparison and returns 11; a null name
	 * throws NullPointerException.
	 */
	public static int getGroundID(String name){
		if (name.equalsIgnoreCase("lev2_ground1_60.png"))  return LEV2_GROUND1_60_ID;
		else if (name.equalsIgnoreCase("lev2_ground1_70.png"))  return LEV2_GROUND1_70_ID;
		else if (name.equalsIgnoreCase("lev2_ground1_80.png"))  return LEV2_GROUND1_80_ID;
		else if (name.equalsIgnoreCase("lev2_ground1_156.png"))  return LEV2_GROUND1_156_ID;
		else if (name.equalsIgnoreCase("lev2_ground1_180.png")) return LEV2_GROUND1_180_ID;
		else if (name.equalsIgnoreCase("lev2_ground1_480.png")) return LEV2_GROUND1_480_ID;
		
		else if (name.equalsIgnoreCase("lev2_ground2_10.png"))  return LEV2_GROUND2_10_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_20.png"))  return LEV2_GROUND2_20_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_50.png"))  return LEV2_GROUND2_50_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_60.png"))  return LEV2_GROUND2_60_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_90.png"))  return LEV2_GROUND2_90_ID;
		
		else if (name.equalsIgnoreCase("lev2_ground2_110.png"))  return LEV2_GROUND2_110_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_160.png"))  return LEV2_GROUND2_160_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_170.png"))  return LEV2_GROUND2_170_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_180.png"))  return LEV2_GROUND2_180_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_200.png")) return LEV2_GROUND2_200_ID;
		else if (name.equalsIgnoreCase("lev2_ground2_260.png")) return LEV2_GROUND2_260_ID;
		
		else return -1;
	}
}
