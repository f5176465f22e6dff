/*
 * Plain data holder for one rectangular area with an extra timer value.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_DisappearGround {
    public float x_cor;
    public float y_cor;
    public float width;
    public float height;
    public float timer;
}
