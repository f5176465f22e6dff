/*
 * Holds one Pack_Score for each pack, in the order parseScore adds them, with pack 1 first.
 */
package com.velsavio.ratfishing_gles2.data;

import java.util.ArrayList;

public class Score {
	
	
	public ArrayList<Pack_Score> mPack=new ArrayList<Pack_Score>();
	
	public ArrayList<Pack_Score> getmPack(){
		return mPack;
	}

	
}
