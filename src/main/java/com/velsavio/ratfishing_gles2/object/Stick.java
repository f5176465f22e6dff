/*
 * Plain record for one stick: sprite, physics body, position, size, rectangle and belt names. The
 * constructor clears isRemove and creates an empty belt name list.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Stick 
{
	public Sprite sprite;
	public Body body;
	public float x_cor;
	public float y_cor;
	public float height;
	public float width;
	public Rectangle rectangle;
	public boolean isRemove;
	public String mBeltName;
	public ArrayList<String> mBeltNameList;
	
	public Stick(){
		isRemove = false;
		mBeltNameList = new ArrayList<String>();
	}
}
