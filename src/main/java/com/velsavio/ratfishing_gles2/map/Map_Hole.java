/*
 * Plain data holder for one hole, located by its center coordinates.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Hole {
    public float x_cor_center;
    public float y_cor_center;
}
