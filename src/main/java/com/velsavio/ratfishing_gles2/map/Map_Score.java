/*
 * Holds five integer score settings for a level, with no checks on their values.
 */
package com.velsavio.ratfishing_gles2.map;

public class Map_Score {
    public int Bronze;
    public int Silver;
    public int Gold;
    public int Time;
    public int Cheese;
}
