/*
 * Mutable state for one mouse, shared across game code: its animated sprite and physics body, its
 * hole, its animation state and facing, and counters, flags and name lists. Hole.mIndexHandler
 * reads state and direction and advances index. The constructor starts chaseCheese at -1 and the
 * lists empty.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;

public class Mouse 
{
	public AnimatedSprite sprite;
	public Body body;
	public int holeNumber;
	public int chaseCheese;
	public int eat;
	public int break_count;
	public float short_distance;
	public boolean isComeBack;
	public int state;
	// 0 : normal running
	// 1 : face up 
	// 2 : face down 
	// 3 : falling
	// 4 : eating cheese
	public int direction; // 1 : right , 2 : left
	public boolean idle;
	public boolean isEating;
	public ArrayList<String> mBeltNameList;
	public boolean isCollisionWithBox;
	public boolean isCollisionWithStick;
    public ArrayList<String> mSwitchNameList;  
    /**
     * Frame counter that Hole.mIndexHandler advances each tick. Resetting it to 0 restarts the
     * current state's sequence, including the facing update and the fall sounds.
     */
    public int index;
    public int cuttingIndex;
    public int burnIndex;
    public int buryIndex;
    public boolean hasEaten;

    public Body mBoxBody;
    public Body mStickBody;


	public Mouse()
	{
		isComeBack = false;
		chaseCheese = -1;
		short_distance = 0;
		idle = false;
		isEating = false;
		state = 0;
		direction = 0;
		mBeltNameList = new ArrayList<String>();
		isCollisionWithBox = false;
		isCollisionWithStick = false;
		mSwitchNameList = new ArrayList<String>();
		index = 0;
		cuttingIndex = 0;
		burnIndex = 0;
		buryIndex = 0;
		hasEaten = false;
	}
}
