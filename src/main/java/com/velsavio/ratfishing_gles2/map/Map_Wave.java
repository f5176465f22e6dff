/*
 * Plain data holder for one wave's x and y coordinates.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Wave {
    public float x_cor;
    public float y_cor;
}
