/*
 * Plain data holder for one stick: position, size, angle and image name.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Stick {
    public float x_cor;
    public float y_cor;
    public float height;
    public float width;
    public float angle;
    public String image;
}
