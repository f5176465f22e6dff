/*
 * Holds one round's pack, level, achieved, hint and medal values as raw strings. Its getters turn
 * them into ints or booleans when they are read.
 */
package com.velsavio.ratfishing_gles2.data;

public class DataRound {
	
	public String mPack;
	public String mLevel;
	public String mAchieve;
	public String mHint;
	public String mMedal;
	
	
	public DataRound(String mPack, String mLevel, String mAchieve,
			String mHint, String mMedal) {
		
		this.mPack = mPack;
		this.mLevel = mLevel;
		this.mAchieve = mAchieve;
		this.mHint = mHint;
		this.mMedal = mMedal;
	}
	
	/**
	 * Parses on each call, so a string that is not an integer, such as "2a", throws
	 * NumberFormatException here and not when the object is built.
	 */
	public int getmPack(){
		return Integer.parseInt(mPack);
	}
	public int getmLevel(){
		return Integer.parseInt(mLevel);
	}
	/**
	 * Only the exact lowercase "true" gives true. "TRUE" gives false.
	 */
	public boolean getmAchieve(){
		return mAchieve.equals("true");
	}
	public String getMedal(){
		return mMedal;
	}
	public boolean getmHint(){
		return mHint.equals("true");
	}
}
