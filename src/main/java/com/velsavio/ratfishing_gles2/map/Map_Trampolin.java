/*
 * Plain data holder for a placement whose width and height default to 50 and 10 until overwritten.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Trampolin {
    public float x_cor;
    public float y_cor;
    public float width = 50;
    public float height = 10;
    public float angle;
}
