/*
 * Holds per-level data: a cheese counter, background, score marks, timing and score values, and
 * one list per kind of level object. The constructor creates every list empty and zeroes the time
 * and score counters, so level-loading code can add objects at once without null checks.
 * mCheeseCount starts at -1 rather than 0, and texture_load and PauseTime keep Java defaults.
 */
package com.velsavio.ratfishing_gles2.object;

import java.util.ArrayList;

public class Object_Elements 
{

	public int mCheeseCount = -1;
	public Background background = new Background();
	public Score score = new Score();

	public int texture_load;
	public float PauseTime;
	public int consumedCheese = 0;

	public ArrayList<Prohibited> list_prohibited;
	public ArrayList<Cut> list_cut;
	public ArrayList<Cheese> list_cheese;
    public ArrayList<Mine> list_mine; 
	public ArrayList<Rock> list_rock;
	public ArrayList<Stick> list_Stick;
	public ArrayList<Torch> list_Torch;
	public ArrayList<Wave> list_wave;
	public ArrayList<Ground> list_ground;
	public ArrayList<Hole> list_hole;
	public ArrayList<Box> list_box;
	public ArrayList<Trampolin> list_trampolin;
	public ArrayList<Belt> list_belt;
	public ArrayList<Hint> list_hint;
	public ArrayList<DisappearGround> list_disapper;
	
	public int FirstTime;
	public long GameTime;
	/**
	 * The long field Score and the Score-typed field score differ only in letter case.
	 */
	public long Score;
    public long TimeScore;
	
	public Object_Elements(){
		FirstTime = 0;
		GameTime = 0;
		Score = 0;
		TimeScore = 0;
		list_prohibited = new ArrayList<Prohibited>();
		list_cut = new ArrayList<Cut>();
		list_cheese = new ArrayList<Cheese>();
	    list_mine = new ArrayList<Mine>();
		list_rock = new ArrayList<Rock>();
		list_Stick = new ArrayList<Stick>();
		list_Torch = new ArrayList<Torch>();
		list_wave = new ArrayList<Wave>();
		list_ground = new ArrayList<Ground>();
		list_hole = new ArrayList<Hole>();
		list_box = new ArrayList<Box>();
		list_trampolin = new ArrayList<Trampolin>();
		list_belt = new ArrayList<Belt>();
		list_hint = new ArrayList<Hint>();
		list_disapper = new ArrayList<DisappearGround>();
	}
}
