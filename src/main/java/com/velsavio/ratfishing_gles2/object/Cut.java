/*
 * Plain data holder for one rectangle's coordinates and size.
 */
package com.velsavio.ratfishing_gles2.object;

public class Cut {
    public float x_cor;
    public float y_cor;
    public float width;
    public float height;
}
