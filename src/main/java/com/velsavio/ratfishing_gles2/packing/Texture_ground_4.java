/*
 * Defines IDs 0 to 13 for level-four ground pieces and maps file names to them with getGroundID,
 * which compares case-insensitively and returns -1 when nothing matches.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_ground_4 {

	/**
	 * ID order is the text order of the file names; here the four ground1 sizes happen to sort by
	 * number as well.
	 */
	public static final int LEV4_GROUND1_110_ID = 0;
	public static final int LEV4_GROUND1_160_ID = 1;
	public static final int LEV4_GROUND1_300_ID = 2;
	public static final int LEV4_GROUND1_480_ID = 3;
	
	/**
	 * Text order places ground2 10 at 4 and 140 to 270 at 5 to 9, so 60 and 80 come last at 10 and
	 * 11.
	 */
	public static final int LEV4_GROUND2_10_ID = 4;
	public static final int LEV4_GROUND2_60_ID = 10;
	public static final int LEV4_GROUND2_80_ID = 11;
	
	public static final int LEV4_GROUND2_140_ID = 5;
	public static final int LEV4_GROUND2_160_ID = 6;
	public static final int LEV4_GROUND2_200_ID = 7;
	public static final int LEV4_GROUND2_250_ID = 8;
	public static final int LEV4_GROUND2_270_ID = 9;
	
	/**
	 * The ground3 pair ends the range at 12 and 13.
	 */
	public static final int LEV4_GROUND3_20_ID = 12;
	public static final int LEV4_GROUND3_40_ID = 13;
	
	/**
	 * For example, "lev4_ground3_40.png" is the fourteenth and last comparison and returns 13; a
	 * null name throws NullPointerException.
	 */
	public static int getGroundID(String name){
		if (name.equalsIgnoreCase("lev4_ground1_110.png"))  return LEV4_GROUND1_110_ID;
		else if (name.equalsIgnoreCase("lev4_ground1_160.png"))  return LEV4_GROUND1_160_ID;
		else if (name.equalsIgnoreCase("lev4_ground1_300.png"))  return LEV4_GROUND1_300_ID;
		else if (name.equalsIgnoreCase("lev4_ground1_480.png"))  return LEV4_GROUND1_480_ID;
		
		else if (name.equalsIgnoreCase("lev4_ground2_10.png"))  return LEV4_GROUND2_10_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_60.png"))  return LEV4_GROUND2_60_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_80.png"))  return LEV4_GROUND2_80_ID;
		
		else if (name.equalsIgnoreCase("lev4_ground2_140.png"))  return LEV4_GROUND2_140_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_160.png"))  return LEV4_GROUND2_160_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_200.png"))  return LEV4_GROUND2_200_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_250.png")) return LEV4_GROUND2_250_ID;
		else if (name.equalsIgnoreCase("lev4_ground2_270.png")) return LEV4_GROUND2_270_ID;
		
		else if (name.equalsIgnoreCase("lev4_ground3_20.png"))  return LEV4_GROUND3_20_ID;
		else if (name.equalsIgnoreCase("lev4_ground3_40.png")) return LEV4_GROUND3_40_ID;
		
		else return -1;
	}
}
