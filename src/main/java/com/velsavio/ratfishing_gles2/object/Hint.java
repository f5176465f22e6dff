/*
 * Holds one hint's sprite with the x and y coordinates it was given.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.Sprite;

public class Hint {
    public Sprite sprite;
    public float x_cor;
    public float y_cor;
}
