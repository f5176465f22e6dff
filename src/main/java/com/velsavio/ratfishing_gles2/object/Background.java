/*
 * Pairs the wall and ground sprites of a background; both stay null until assigned.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.Sprite;

public class Background {
    public Sprite wall;
    public Sprite ground;
}
