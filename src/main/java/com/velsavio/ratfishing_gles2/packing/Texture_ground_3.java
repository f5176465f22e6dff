/*
 * Defines IDs 0 to 12 for level-three ground pieces and maps file names to them
 * case-insensitively, returning -1 for an unknown name.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_ground_3 {

	/**
	 * Text order of the names gives ground1 120, 240 and 480 the IDs 0 to 2, leaving 60 at 3.
	 */
	public static final int LEV3_GROUND1_60_ID = 3;
	
	public static final int LEV3_GROUND1_120_ID = 0;
	public static final int LEV3_GROUND1_240_ID = 1;
	public static final int LEV3_GROUND1_480_ID = 2;
	
	/**
	 * In ground2, 10 through 250 take 4 to 8, then 30 is 9, 320 is 10, 60 is 11 and 80 is 12.
	 */
	public static final int LEV3_GROUND2_10_ID = 4;
	public static final int LEV3_GROUND2_30_ID = 9;
	public static final int LEV3_GROUND2_60_ID = 11;
	public static final int LEV3_GROUND2_80_ID = 12;
	
	public static final int LEV3_GROUND2_100_ID = 5;
	public static final int LEV3_GROUND2_130_ID = 6;
	public static final int LEV3_GROUND2_160_ID = 7;
	public static final int LEV3_GROUND2_250_ID = 8;
	public static final int LEV3_GROUND2_320_ID = 10;
	
	/**
	 * Names need the .png suffix, so "LEV3_GROUND2_320.PNG" returns 10; a null name throws
	 * NullPointerException.
	 */
	public static int getGroundID(String name){
		if (name.equalsIgnoreCase("lev3_ground1_60.png"))  return LEV3_GROUND1_60_ID;
		else if (name.equalsIgnoreCase("lev3_ground1_120.png"))  return LEV3_GROUND1_120_ID;
		else if (name.equalsIgnoreCase("lev3_ground1_240.png"))  return LEV3_GROUND1_240_ID;
		else if (name.equalsIgnoreCase("lev3_ground1_480.png"))  return LEV3_GROUND1_480_ID;
		
		else if (name.equalsIgnoreCase("lev3_ground2_10.png"))  return LEV3_GROUND2_10_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_30.png"))  return LEV3_GROUND2_30_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_60.png"))  return LEV3_GROUND2_60_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_80.png"))  return LEV3_GROUND2_80_ID;
		
		else if (name.equalsIgnoreCase("lev3_ground2_100.png"))  return LEV3_GROUND2_100_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_130.png"))  return LEV3_GROUND2_130_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_160.png"))  return LEV3_GROUND2_160_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_250.png"))  return LEV3_GROUND2_250_ID;
		else if (name.equalsIgnoreCase("lev3_ground2_320.png")) return LEV3_GROUND2_320_ID;
		
		else return -1;
	}
}
