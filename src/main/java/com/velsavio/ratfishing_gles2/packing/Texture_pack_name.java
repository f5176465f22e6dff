/*
 * Nine constant texture IDs, 0 to 8, for pack score, title and subtitle images, with the titles
 * and subtitles each numbered 1 to 4.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_pack_name {
	static public final int PACK_SCORE_ID = 0;
	static public final int PACK_TITLE1_ID = 1;
	static public final int PACK_TITLE2_ID = 2;
	static public final int PACK_TITLE3_ID = 3;
	static public final int PACK_TITLE4_ID = 4;
	
	static public final int SUB_TITLE1_ID = 5;
	static public final int SUB_TITLE2_ID = 6;
	static public final int SUB_TITLE3_ID = 7;
	static public final int SUB_TITLE4_ID = 8;
}
