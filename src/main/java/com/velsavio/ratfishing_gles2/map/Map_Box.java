/*
 * Plain data holder for one box placement: a position and an angle.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Box {
    public float x_cor;
    public float y_cor;
    public float angle;
}
