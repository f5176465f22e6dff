/*
 * Box2D collision filter bits: each category constant is a single distinct bit, and each mask
 * lists the categories a fixture of that kind accepts. By the Box2D rule, two fixtures collide
 * only when each one's category bit is set in the other's mask, so both masks must agree. For
 * example, BELT and GROUND never collide: MASKBITS_BELT holds CATEGORY_GROUND, but MASKBITS_GROUND
 * lacks CATEGORY_BELT.
 */
package com.velsavio.ratfishing_gles2.physics;

public class Filter_Mask
{
	/**
	 * Fourteen bits from 0x0001 to 0x2000 are taken. A short can take only 0x4000 as one more
	 * plain constant, because 0x8000 exceeds the positive short range and needs an explicit cast.
	 */
	public static final short CATEGORY_GROUND = 0x0001;
	public static final short CATEGORY_BOX = 0x0002;
	public static final short CATEGORY_CHEESE = 0x0004;
	public static final short CATEGORY_MINE = 0x0008;
	public static final short CATEGORY_MOUSE = 0x0010;
	public static final short CATEGORY_ROCK = 0x0020;
	public static final short CATEGORY_STICK = 0x0040;
	public static final short CATEGORY_TRAMPOLIN = 0x0080;
	public static final short CATEGORY_WAVE = 0x0100;
	public static final short CATEGORY_WALL = 0x0200;
	public static final short CATEGORY_RAT_BOTTOM = 0x0400;
	public static final short CATEGORY_BELT = 0x0800;
	public static final short CATEGORY_SWITCH = 0x1000;
	public static final short CATEGORY_SIDE = 0x2000;
	
	/**
	 * These OR expressions are compile-time constants that fit in 15 bits, so they narrow to short
	 * without a cast.
	 */
	public static final short MASKBITS_GROUND = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_SIDE;
	public static final short MASKBITS_BOX = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_BELT | CATEGORY_SIDE;
	public static final short MASKBITS_CHEESE = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_BELT;
	public static final short MASKBITS_MINE = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_BELT;
	/**
	 * Equals 0x13EF; it lacks CATEGORY_MOUSE, so two mice never collide with each other, while
	 * SWITCH is accepted here and in MASKBITS_SWITCH.
	 */
	public static final short MASKBITS_MOUSE = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_SWITCH;
	public static final short MASKBITS_ROCK = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_BELT | CATEGORY_SIDE;
	public static final short MASKBITS_STICK = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_BELT | CATEGORY_SIDE;
	public static final short MASKBITS_TRAMPOLIN = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL;
	public static final short MASKBITS_WAVE = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL;
	public static final short MASKBITS_WALL = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_MOUSE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_SIDE;
	/**
	 * Accepts only BELT, and MASKBITS_BELT includes CATEGORY_RAT_BOTTOM, so this fixture touches
	 * belts and nothing else.
	 */
	public static final short MASKBITS_RAT_BOTTOM = CATEGORY_BELT;
	public static final short MASKBITS_BELT = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_CHEESE | CATEGORY_MINE | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_TRAMPOLIN | CATEGORY_WAVE | CATEGORY_WALL | CATEGORY_RAT_BOTTOM;
	public static final short MASKBITS_SWITCH = CATEGORY_MOUSE;
	public static final short MASKBITS_SIDE = CATEGORY_GROUND | CATEGORY_BOX | CATEGORY_ROCK | CATEGORY_STICK | CATEGORY_WALL;
	/**
	 * A zero mask matches no category, so a fixture using it collides with nothing.
	 */
	public static final short MASKBITS_TRAMPOLIN_NOT = 0x0000;
}
