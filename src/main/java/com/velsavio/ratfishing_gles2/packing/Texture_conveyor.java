/*
 * Defines IDs 0 to 40 for conveyor images, arrow states, a pixel image and switch frames, and maps
 * conveyor file names to their IDs. getConveyorID compares the given name case-insensitively
 * against each conveyor file name in turn and returns the first match, or -1.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_conveyor {
	
	/**
	 * IDs follow the text order of the names, so the 100 to 170 set comes before 190 to 270, and
	 * both come before the 60 and 70 set.
	 */
	public static final int CONV100_ID = 0;
	public static final int CONV100G_ID = 1;
	public static final int CONV110_ID = 2;
	public static final int CONV120_ID = 3;
	public static final int CONV140_ID = 4;
	public static final int CONV170_ID = 5;
	
	public static final int CONV190_ID = 6;
	public static final int CONV200_ID = 7;
	public static final int CONV220_ID = 8;
	public static final int CONV240_ID = 9;
	public static final int CONV260_ID = 10;
	public static final int CONV270_ID = 11;
	
	public static final int CONV60_ID = 12;
	public static final int CONV60B_ID = 13;
	public static final int CONV60G_ID = 14;
	public static final int CONV60O_ID = 15;
	public static final int CONV60V_ID = 16;
	public static final int CONV70_ID = 17;
	
	/**
	 * Arrow, pixel and switch IDs have no file name in getConveyorID, so there is no name that
	 * returns any of them.
	 */
	public static final int CONV_ARROW_OFF_ID = 18;
	public static final int CONV_ARROW_ON_ID = 19;
	
	public static final int CONV_PIXEL_ID = 20;
	
	/**
	 * Each switch letter holds four consecutive IDs: B at 21 to 24, G at 25 to 28, O at 29 to 32,
	 * R at 33 to 36 and V at 37 to 40.
	 */
	public static final int CONV_SWITCH_B1_ID = 21;
	public static final int CONV_SWITCH_B2_ID = 22;
	public static final int CONV_SWITCH_B3_ID = 23;
	public static final int CONV_SWITCH_B4_ID = 24;
	
	public static final int CONV_SWITCH_G1_ID = 25;
	public static final int CONV_SWITCH_G2_ID = 26;
	public static final int CONV_SWITCH_G3_ID = 27;
	public static final int CONV_SWITCH_G4_ID = 28;
	
	public static final int CONV_SWITCH_O1_ID = 29;
	public static final int CONV_SWITCH_O2_ID = 30;
	public static final int CONV_SWITCH_O3_ID = 31;
	public static final int CONV_SWITCH_O4_ID = 32;
	
	public static final int CONV_SWITCH_R1_ID = 33;
	public static final int CONV_SWITCH_R2_ID = 34;
	public static final int CONV_SWITCH_R3_ID = 35;
	public static final int CONV_SWITCH_R4_ID = 36;
	
	public static final int CONV_SWITCH_V1_ID = 37;
	public static final int CONV_SWITCH_V2_ID = 38;
	public static final int CONV_SWITCH_V3_ID = 39;
	public static final int CONV_SWITCH_V4_ID = 40;

	/**
	 * Names must include the .png suffix, but case is ignored, so "CONV60.PNG" returns 12, while
	 * "conv60" or any unlisted name falls through to -1. A null name throws NullPointerException
	 * on the first comparison.
	 */
	public static int getConveyorID(String name) {
		if (name.equalsIgnoreCase("conv60.png")) return CONV60_ID;
		else if (name.equalsIgnoreCase("conv60g.png")) return CONV60G_ID;
		else if (name.equalsIgnoreCase("conv60o.png")) return CONV60O_ID;
		else if (name.equalsIgnoreCase("conv60v.png")) return CONV60V_ID;
		else if (name.equalsIgnoreCase("conv60b.png")) return CONV60B_ID;
		else if (name.equalsIgnoreCase("conv70.png")) return CONV70_ID;

		else if (name.equalsIgnoreCase("conv100.png")) return CONV100_ID;
		else if (name.equalsIgnoreCase("conv100g.png")) return CONV100G_ID;
		else if (name.equalsIgnoreCase("conv110.png")) return CONV110_ID;
		else if (name.equalsIgnoreCase("conv120.png")) return CONV120_ID;
		else if (name.equalsIgnoreCase("conv140.png")) return CONV140_ID;
		else if (name.equalsIgnoreCase("conv170.png")) return CONV170_ID;

		else if (name.equalsIgnoreCase("conv190.png")) return CONV190_ID;
		else if (name.equalsIgnoreCase("conv200.png")) return CONV200_ID;
		else if (name.equalsIgnoreCase("conv220.png")) return CONV220_ID;
		else if (name.equalsIgnoreCase("conv240.png")) return CONV240_ID;
		else if (name.equalsIgnoreCase("conv260.png")) return CONV260_ID;
		else if (name.equalsIgnoreCase("conv270.png")) return CONV270_ID;
		
		else return -1;
	}
}
