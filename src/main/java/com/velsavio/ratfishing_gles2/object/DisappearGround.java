/*
 * Holds the rectangle, body and animated sprite of one piece of ground, with timing floats, a
 * touch flag and a particle sprite list that starts empty.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class DisappearGround {
    public Rectangle rectangle;
    public Body body;
    public float lifetime;
    public float timer;
    public AnimatedSprite sprite;
    public boolean isTouch;
    public ArrayList<Sprite> mParticle = new ArrayList<>();
    public float lastTime;
}
