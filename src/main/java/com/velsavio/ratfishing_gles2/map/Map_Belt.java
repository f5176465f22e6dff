/*
 * Plain data holder for one belt read from map data, carrying geometry for the belt and its switch
 * plus display and motion settings.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Belt {
    public float belt_height;
    public float belt_width;
    public String mName;
    public float switch_x_cor;
    public float switch_y_cor;
    public float belt_x_cor;
    public float belt_y_cor;
    public String on;
    public float speed;
    public String color;
    public String image;
}
