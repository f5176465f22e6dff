/*
 * Declares integer IDs for ice textures and builds a shared static list of fourteen ice particles,
 * each created with an ID and two float values. getIceList empties ICE_LIST and then refills it.
 * Callers must run it before reading the list, and repeated calls do not add duplicates.
 */
package com.velsavio.ratfishing_gles2.packing;

import java.util.ArrayList;

public class Texture_ice {
	static public final int ICE1_ID = 0;
	static public final int ICE2_ID = 1;
	static public final int ICE3_ID = 2;
	static public final int ICE4_ID = 3;
	static public final int ICE5_ID = 4;
	/**
	 * IDs follow a character-by-character sort of the names, so ICE_PARTICLE10 (6) comes before
	 * ICE_PARTICLE2 (11), and the number in a name does not give its ID. ICE1 to ICE5 (0 to 4) are
	 * never added to ICE_LIST.
	 */
	static public final int ICE_PARTICLE10_ID = 6;
	static public final int ICE_PARTICLE11_ID = 7;
	static public final int ICE_PARTICLE12_ID = 8;
	static public final int ICE_PARTICLE13_ID = 9;
	static public final int ICE_PARTICLE14_ID = 10;
	static public final int ICE_PARTICLE1_ID = 5;
	static public final int ICE_PARTICLE2_ID = 11;
	static public final int ICE_PARTICLE3_ID = 12;
	static public final int ICE_PARTICLE4_ID = 13;
	static public final int ICE_PARTICLE5_ID = 14;
	static public final int ICE_PARTICLE6_ID = 15;
	static public final int ICE_PARTICLE7_ID = 16;
	static public final int ICE_PARTICLE8_ID = 17;
	static public final int ICE_PARTICLE9_ID = 18;
	
	/**
	 * Static and shared by every caller, and empty until getIceList has run.
	 */
	static public ArrayList<ICE_PARTICLE> ICE_LIST = new ArrayList<ICE_PARTICLE>();
	
	static public void getIceList() {
		// Clearing first means each call leaves exactly the fourteen entries below, in particle
		// order 1 to 14.
		ICE_LIST.clear();
		
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE1_ID,0f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE2_ID,0f,0f));
		
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE3_ID,8f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE4_ID,3f,8f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE5_ID,18f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE6_ID,28f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE7_ID,46f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE8_ID,48f,8f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE9_ID,65f,0f));
		
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE10_ID,84f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE11_ID,83f,6f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE12_ID,100f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE13_ID,114f,0f));
		ICE_LIST.add(new ICE_PARTICLE(ICE_PARTICLE14_ID,104f,5f));		
	}
}
