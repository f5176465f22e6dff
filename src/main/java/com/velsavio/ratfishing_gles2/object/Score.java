/*
 * Plain int fields for bronze, silver and gold marks, time and cheese.
 */
package com.velsavio.ratfishing_gles2.object;

public class Score 
{
	public int Bronze;
	public int Silver;
	public int Gold;
	public int Time;
	public int Cheese;
}
