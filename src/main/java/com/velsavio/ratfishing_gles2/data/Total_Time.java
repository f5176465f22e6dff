/*
 * Holds the total time as an unparsed string. setData and setmTotalTime both write the same field.
 */
package com.velsavio.ratfishing_gles2.data;

public class Total_Time {
	public void setData(String time) {
		this.mTotalTime=time;
	}
	private String mTotalTime;
	public String getmTotalTime() {
		return mTotalTime;
	}
	public void setmTotalTime(String mTotalTime) {
		this.mTotalTime = mTotalTime;
	}
	

}
