/*
 * Plain data holder for one ground piece: position, size, angle and name.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Ground {
    public float x_cor;
    public float y_cor;
    public float height;
    public float width;
    public float angle;
    public String name;
}
