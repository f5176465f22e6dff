/*
 * Holds one round's saved state as strings: pack, level, retry, achieved flag, hint, medal and
 * score. ParsingGameData.parseFull builds one for each round_N entry and Full keeps them in order.
 * Full.setVisible_round_1 later rewrites mAchieve to "true". Nothing here parses or checks the
 * strings, so callers convert them themselves.
 */
package com.velsavio.ratfishing_gles2.data;

public class  FullRound {
	
	private String mRetry;
	public String getmRetry() {
		return mRetry;
	}

	public void setmRetry(String mRetry) {
		this.mRetry = mRetry;
	}

	private String mPack;
	private String mLevel;
	private String mAchieve;
	private String mHint;
	private String mMedal;
	
	/**
	 * Unlike the other fields, the score has a setter that is the only way to change it after
	 * construction besides the constructor.
	 */
	private String mScore;
	
	/**
	 * Argument order differs from the field order: retry comes third, between level and achieve.
	 * ParsingGameData.parseFull passes them in this order.
	 */
	public FullRound(String mPack, String mLevel,String mRetry, String mAchieve,
			String mHint, String mMedal, String mScore) {
		super();
		this.mPack = mPack;
		this.mLevel = mLevel;
		this.mRetry=mRetry;
		this.mAchieve = mAchieve;
		this.mHint = mHint;
		this.mMedal = mMedal;
		this.mScore = mScore;
	}
	
	
	public String getmPack() {
		return mPack;
	}
	public void setmPack(String mPack) {
		this.mPack = mPack;
	}
	public String getmLevel() {
		return mLevel;
	}
	public void setmLevel(String mLevel) {
		this.mLevel = mLevel;
	}
	public String getmAchieve() {
		return mAchieve;
	}
	public void setmAchieve(String mAchieve) {
		this.mAchieve = mAchieve;
	}
	public String getmHint() {
		return mHint;
	}
	public void setmHint(String mHint) {
		this.mHint = mHint;
	}
	public String getmMedal() {
		return mMedal;
	}
	public void setmMedal(String mMedal) {
		this.mMedal = mMedal;
	}
	public String getmScore() {
		return mScore;
	}
	public void setmScore(String mScore) {
		this.mScore = mScore;
	}
	
}
