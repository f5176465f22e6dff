/*
 * Plain record for one rock: sprite, physics body, position, rectangle, belt names and a number.
 * The constructor clears both flags and creates an empty belt name list, so names can be added
 * without a null check.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Rock 
{
	public Sprite sprite;
	public Body body;
	public float x_cor;
	public float y_cor;
	public Rectangle rectangle;
	public boolean isRemove;
	public boolean isFirst_play;
	public String mBeltName;
	public ArrayList<String> mBeltNameList;
	public int mRockNum;
	
	public Rock(){
		isRemove = false;
		isFirst_play = false;
		mBeltNameList = new ArrayList<String>();
	}
}
