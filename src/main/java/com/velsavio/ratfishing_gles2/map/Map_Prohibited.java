/*
 * Plain data holder for one rectangular area: coordinates plus width and height.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Prohibited {

    public float x_cor;
    public float y_cor;
    public float width;
    public float height;
}
