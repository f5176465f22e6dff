/*
 * Holds the wall and ground strings of one map background.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Background {
    public String wall;
    public String ground;
}
