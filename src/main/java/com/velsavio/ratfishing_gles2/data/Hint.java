/*
 * Holds the saved hint value as a string, which ParsingGameData.parseHint sets through setData.
 */
package com.velsavio.ratfishing_gles2.data;

public class Hint {
	public void setData(String m_hint){
		this.mHint=m_hint;

	}
	private String mHint;
	
	public String getmHint() {
		return mHint;
	}
	public void setmHint(String mHint) {
		this.mHint = mHint;
	}

}
