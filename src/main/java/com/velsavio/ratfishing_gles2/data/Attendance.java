/*
 * Holds the attendance record from save data: last year, month and day plus a sequential value,
 * all kept as strings. ParsingGameData fills all four through one setData call, and the
 * single-field setters can change them one at a time afterwards.
 */
package com.velsavio.ratfishing_gles2.data;

public class Attendance {

	/**
	 * Stores the values exactly as given, with no parsing or checks.
	 */
	public void setData(String last_year,String last_month,String last_day,String sequential) {
		
		mLastYear=last_year;
		mLastMonth=last_month;
		mLastDay=last_day;
		mSequential=sequential;
		
	}
	private String mLastYear;
	private String mLastMonth;
	private String mLastDay;
	
	public String getmLastYear() {
		return mLastYear;
	}
	public void setmLastYear(String mLastYear) {
		this.mLastYear = mLastYear;
	}
	public String getmLastMonth() {
		return mLastMonth;
	}
	public void setmLastMonth(String mLastMonth) {
		this.mLastMonth = mLastMonth;
	}
	public String getmLastDay() {
		return mLastDay;
	}
	public void setmLastDay(String mLastDay) {
		this.mLastDay = mLastDay;
	}
	private String mSequential;
	public String getmSequential() {
		return mSequential;
	}
	public void setmSequential(String mSequential) {
		this.mSequential = mSequential;
	}

}
