/*
 * Holds a ground piece's rectangle, sprite and physics body alongside its number, angle and name,
 * all set by callers.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Ground {
    public Rectangle rectangle;
    public Sprite sprite;
    public Body body;
    public int groundNumber;
    public float angle;
    public String name;
}
