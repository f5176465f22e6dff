/*
 * Mutable record for one cheese: its sprite and body, two smell animations, belt names, and
 * counters and flags. References start null, mBeltNameList starts empty, and the position history
 * fields start at 0 for callers to update.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Cheese {
    public Sprite sprite;
    public Body body;
    public int cheeseNumber;
    public float pre_x = 0;
    public float pre_y = 0;
    public float distance_pre_post = 0;
    public boolean isRemove = false;
    public boolean isSmell = false;
    public AnimatedSprite sprite_smell_left;
    public AnimatedSprite sprite_smell_right;
    public int holeNumber = 0;
    public String mBeltName;
    public ArrayList<String> mBeltNameList = new ArrayList<>();
    public boolean isTouchByRat = false;
    public int index = 0;
    public boolean rocket = false;
}
