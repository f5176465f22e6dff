/*
 * Plain data holder for one point with a time value and an order index.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Gain {
    public float x;
    public float y;
    public float time;
    public int order;
}
