/*
 * Shared Box2D fixture definitions, one for each kind of body, built with AndEngine's
 * PhysicsFactory from density, elasticity, friction, sensor flag, category bits, mask bits and
 * group index. Collision filtering comes from the Filter_Mask pairs alone, since every group index
 * is 0 and a zero group index adds no rule in Box2D. The fields are public, static and mutable, so
 * a change to any of them affects every fixture created from it afterwards.
 */
package com.velsavio.ratfishing_gles2.physics;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class FixtureData
{
	/**
	 * Zero elasticity here and in most definitions means no bounce; the trampoline is the one with
	 * a nonzero value.
	 */
	public static FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,0, 0.3f, false, Filter_Mask.CATEGORY_WALL, Filter_Mask.MASKBITS_WALL , (short)0);
	public static FixtureDef mBeltFixtureDef = PhysicsFactory.createFixtureDef(1,0, 0.2f, false, Filter_Mask.CATEGORY_BELT, Filter_Mask.MASKBITS_BELT , (short)0);
	/**
	 * A sensor reports contacts without a physical response, so mice pass through the switch while
	 * contacts are still reported.
	 */
	public static FixtureDef mSwitchFixtureDef = PhysicsFactory.createFixtureDef(1,0, 10f, true, Filter_Mask.CATEGORY_SWITCH, Filter_Mask.MASKBITS_SWITCH , (short)0);
	public static FixtureDef stickFixtureDef = PhysicsFactory.createFixtureDef(0.7f,0,0.3f, false, Filter_Mask.CATEGORY_STICK, Filter_Mask.MASKBITS_STICK, (short)0); 
    public static FixtureDef mRockFixtureDef = PhysicsFactory.createFixtureDef(2,0, 0.3f, false, Filter_Mask.CATEGORY_ROCK, Filter_Mask.MASKBITS_ROCK, (short)0);
    public static FixtureDef mWaveFixtureDef = PhysicsFactory.createFixtureDef(0.7f, 0, 0.3f, true, Filter_Mask.CATEGORY_WAVE, Filter_Mask.MASKBITS_WAVE , (short)0);
    public static FixtureDef mBoxFixtureDef = PhysicsFactory.createFixtureDef(2,0, 0.3f, false, Filter_Mask.CATEGORY_BOX, Filter_Mask.MASKBITS_BOX , (short)0); 
    /**
     * Elasticity 0.8 keeps 80% of the normal speed on impact, and its friction of 0.14 is the
     * lowest here.
     */
    public static FixtureDef mTrampolinFixtureDef = PhysicsFactory.createFixtureDef(1, 0.8f, 0.14f, false, Filter_Mask.CATEGORY_TRAMPOLIN,Filter_Mask.MASKBITS_TRAMPOLIN , (short)0);
    public static FixtureDef mineFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0.3f, false, Filter_Mask.CATEGORY_MINE, Filter_Mask.MASKBITS_MINE , (short)0);
    public static FixtureDef cheeseFixturDef = PhysicsFactory.createFixtureDef(0.7f,0,0.7f, false, Filter_Mask.CATEGORY_CHEESE, Filter_Mask.MASKBITS_CHEESE , (short)0);
    public static FixtureDef mRatSideFixtureDef = PhysicsFactory.createFixtureDef(5.0f,0, 0.2f, false, Filter_Mask.CATEGORY_SIDE, Filter_Mask.MASKBITS_SIDE , (short)0);
    public static FixtureDef mouseFixtureDef = PhysicsFactory.createFixtureDef(5.0f,0, 0.2f, false, Filter_Mask.CATEGORY_MOUSE, Filter_Mask.MASKBITS_MOUSE , (short)0);
    /**
     * Zero density adds no mass to the body it is attached to.
     */
    public static FixtureDef mRatBottomFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0.2f, false, Filter_Mask.CATEGORY_RAT_BOTTOM, Filter_Mask.MASKBITS_RAT_BOTTOM , (short)0);

}
