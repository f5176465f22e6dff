/*
 * Declares IDs for eleven stick textures and maps a texture file name to one of them.
 */
package com.velsavio.ratfishing_gles2.packing;

public class Texture_stick {
	/**
	 * Numbered by text sort, so STICK_58_ID is 7 and STICK_100_ID is 0; the ID does not grow with
	 * the number in the name.
	 */
	static public final int STICK_100_ID = 0;
	static public final int STICK_110_ID = 1;
	static public final int STICK_120_ID = 2;
	static public final int STICK_130_ID = 3;
	static public final int STICK_160_ID = 4;
	static public final int STICK_175_ID = 5;
	static public final int STICK_220_ID = 6;
	static public final int STICK_58_ID = 7;
	static public final int STICK_75_ID = 8;
	static public final int STICK_80_ID = 9;
	static public final int STICK_90_ID = 10;
	
	
	// Maps a stick texture file name to its ID, or -1 if it is not a known stick.
	static public int getStickID(String _texture) {
		// Stays -1 when no branch below matches.
		int stickID = -1;
		// Matching is case-insensitive and on the whole name, so "STICK_90.PNG" gives 10 but
		// "stick_90" without ".png" gives -1. A null argument throws NullPointerException here.
		if ( _texture.equalsIgnoreCase("stick_58.png") ) {
			stickID = STICK_58_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_75.png") ) {
			stickID = STICK_75_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_80.png") ) {
			stickID = STICK_80_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_90.png") ) {
			stickID = STICK_90_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_100.png") ) {
			stickID = STICK_100_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_110.png") ) {
			stickID = STICK_110_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_120.png") ) {
			stickID = STICK_120_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_130.png") ) {
			stickID = STICK_130_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_160.png") ) {
			stickID = STICK_160_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_175.png") ) {
			stickID = STICK_175_ID;
		}
		else if ( _texture.equalsIgnoreCase("stick_220.png") ) {
			stickID = STICK_220_ID;
		}
		
		return stickID;
	}
}
