/*
 * Plain data holder for one torch placement: a position and an angle.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Torch {
    public float x_cor;
    public float y_cor;
    public float angle;
}
