/*
 * Plain data holder for one hint point with a time and an order index.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Hint {
    public float x_cor;
    public float y_cor;
    public float time;
    public int order;
}
