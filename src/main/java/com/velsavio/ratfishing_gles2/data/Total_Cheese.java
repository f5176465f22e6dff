/*
 * Holds the total cheese as an unparsed string. setData and setmTotal_cheese both write the same
 * field.
 */
package com.velsavio.ratfishing_gles2.data;

public class Total_Cheese {
	public void setData(String total_cheese) {
		this.mTotal_cheese=total_cheese;
	}
	private String mTotal_cheese;
	public String getmTotal_cheese() {
		return mTotal_cheese;
	}
	public void setmTotal_cheese(String mTotal_cheese) {
		this.mTotal_cheese = mTotal_cheese;
	}
}
