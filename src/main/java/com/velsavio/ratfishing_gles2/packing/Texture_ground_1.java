/*
 * Defines IDs 0 to 24 for level-one ground pieces and maps each piece's file name to its ID.
 * getGroundID tests the name case-insensitively against every listed file name and returns the
 * first match, or -1 when none match. Every constant here has exactly one matching name.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_ground_1 {

	/**
	 * IDs run in the text order of the file names, not by the trailing number: within ground1,
	 * 126, 188, 290 and 480 take 0 to 3 before 60, 80 and 96 take 4 to 6.
	 */
	public static final int LEV1_GROUND1_60_ID = 4;
	public static final int LEV1_GROUND1_80_ID = 5;
	public static final int LEV1_GROUND1_96_ID = 6;
	
	public static final int LEV1_GROUND1_126_ID = 0;
	public static final int LEV1_GROUND1_188_ID = 1;
	public static final int LEV1_GROUND1_290_ID = 2;
	public static final int LEV1_GROUND1_480_ID = 3;
	
	/**
	 * The same rule applies here: ground2 110 and 220 take 7 and 8, then 30 to 80 take 9 to 12.
	 */
	public static final int LEV1_GROUND2_30_ID = 9;
	public static final int LEV1_GROUND2_40_ID = 10;
	public static final int LEV1_GROUND2_60_ID = 11;
	public static final int LEV1_GROUND2_80_ID = 12;
	
	public static final int LEV1_GROUND2_110_ID = 7;
	public static final int LEV1_GROUND2_220_ID = 8;

	/**
	 * Text order puts 10 first at 13 and 60 last at 22, because its leading 6 sorts after every
	 * other first digit in this group.
	 */
	public static final int LEV1_GROUND3_10_ID = 13;
	public static final int LEV1_GROUND3_60_ID = 22;
	public static final int LEV1_GROUND3_160_ID = 14;
	public static final int LEV1_GROUND3_190_ID = 15;
	public static final int LEV1_GROUND3_230_ID = 16;
	public static final int LEV1_GROUND3_282_ID = 17;
	public static final int LEV1_GROUND3_340_ID = 18;
	public static final int LEV1_GROUND3_346_ID = 19;
	public static final int LEV1_GROUND3_400_ID = 20;
	public static final int LEV1_GROUND3_420_ID = 21;
	
	public static final int LEV1_GROUND4_100_ID = 23;
	public static final int LEV1_GROUND5_20_ID = 24;

	/**
	 * The .png suffix is part of each match, so "LEV1_GROUND3_60.PNG" returns 22 but
	 * "lev1_ground3_60" returns -1. A null name throws NullPointerException.
	 */
	public static int getGroundID(String name){
		if (name.equalsIgnoreCase("lev1_ground1_60.png"))  return LEV1_GROUND1_60_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_80.png"))  return LEV1_GROUND1_80_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_96.png"))  return LEV1_GROUND1_96_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_126.png"))  return LEV1_GROUND1_126_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_188.png")) return LEV1_GROUND1_188_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_290.png")) return LEV1_GROUND1_290_ID;
		else if (name.equalsIgnoreCase("lev1_ground1_480.png"))  return LEV1_GROUND1_480_ID;
		
		else if (name.equalsIgnoreCase("lev1_ground2_30.png"))  return LEV1_GROUND2_30_ID;
		else if (name.equalsIgnoreCase("lev1_ground2_40.png"))  return LEV1_GROUND2_40_ID;
		else if (name.equalsIgnoreCase("lev1_ground2_60.png")) return LEV1_GROUND2_60_ID;
		else if (name.equalsIgnoreCase("lev1_ground2_80.png"))  return LEV1_GROUND2_80_ID;
		
		else if (name.equalsIgnoreCase("lev1_ground2_110.png"))  return LEV1_GROUND2_110_ID;
		else if (name.equalsIgnoreCase("lev1_ground2_220.png")) return LEV1_GROUND2_220_ID;
		
		else if (name.equalsIgnoreCase("lev1_ground3_10.png"))  return LEV1_GROUND3_10_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_60.png"))  return LEV1_GROUND3_60_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_160.png"))  return LEV1_GROUND3_160_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_190.png"))  return LEV1_GROUND3_190_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_230.png"))  return LEV1_GROUND3_230_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_282.png"))  return LEV1_GROUND3_282_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_340.png"))  return LEV1_GROUND3_340_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_346.png"))  return LEV1_GROUND3_346_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_400.png"))  return LEV1_GROUND3_400_ID;
		else if (name.equalsIgnoreCase("lev1_ground3_420.png"))  return LEV1_GROUND3_420_ID;
		
		else if (name.equalsIgnoreCase("lev1_ground4_100.png"))  return LEV1_GROUND4_100_ID;
		else if (name.equalsIgnoreCase("lev1_ground5_20.png")) return LEV1_GROUND5_20_ID;
		
		else return -1;
	}
}
