/*
 * Holds one solution step with a done flag; setData fills every field and resets done to false, so
 * a reused instance starts pending.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Solution {
    public boolean done;
    public String type;
    public float x;
    public float y;
    public float time;
    public int order;

    public void setData(String type, float x, float y, int order, float time) {
        this.type = type;
        this.done = false;
        this.x = x;
        this.y = y;
        this.order = order;
        this.time = time;
    }
}
