package com.velsavio.ratfishing_gles2.data;

/**
 * Read-only view of one round's retry count, built from the save's raw strings.
 * getRetry parses it and throws on non-numeric text.
 */
public class RetryRound {

	public String mPack;
	public String mLevel;
	public String mRetry;

	public RetryRound(String mPack, String mLevel, String mRetry) {
		this.mPack = mPack;
		this.mLevel = mLevel;
		this.mRetry = mRetry;
	}

	public int getRetry() {
		return Integer.parseInt(mRetry);
	}
}
