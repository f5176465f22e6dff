/*
 * Ties a box's sprite, rectangle and physics body to play and removal flags, a number and belt
 * names; mBeltNameList starts empty.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Box {
    public Sprite sprite;
    public Rectangle rectangle;
    public Body body;
    public boolean isPlay = false;
    public boolean isRemove;
    public String mBeltName;
    public ArrayList<String> mBeltNameList = new ArrayList<>();
    public int mNum;
}
