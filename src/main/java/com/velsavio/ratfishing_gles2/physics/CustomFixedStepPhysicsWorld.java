/*
 * Extends AndEngine's fixed-step Box2D world with two overridden hooks that call into the
 * GameActivity. someThing replays one hint entry from the hint list, and always ticks each game
 * handler in a fixed order. The activity and hint list are kept as references, so later changes
 * made elsewhere to either are seen here. The constructor passes step rate, step cap, gravity,
 * sleep flag, time_Check and isSolution on to the base class.
 */
package com.velsavio.ratfishing_gles2.physics;

import com.badlogic.gdx.math.Vector2;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Solution;

import java.util.ArrayList;

import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;

public class CustomFixedStepPhysicsWorld extends FixedStepPhysicsWorld
{
	public GameActivity mActivity;
	public ArrayList<Map_Solution> mHintList;
	
    public CustomFixedStepPhysicsWorld(final int pStepsPerSecond, final int pMaximumStepsPerUpdate, final Vector2 pGravity, final boolean pAllowSleep, GameActivity activity, ArrayList<Float> time_Check, ArrayList<Map_Solution> hintList, boolean isSolution) 
    {
        super(pStepsPerSecond, pMaximumStepsPerUpdate, pGravity, pAllowSleep, time_Check, isSolution);
        this.mActivity = activity;
        
        mHintList = hintList;
    }

	/**
	 * hintIndex must be a valid index into mHintList, or get throws IndexOutOfBoundsException.
	 */
	@Override
	public void someThing(int hintIndex )
	{
		// Type is matched case-sensitively; "C" places solution cheese at (x, y), "G" adds a cut
		// from (x, y) to (x+5, y+5), e.g. (100, 200) to (105, 205), and any other type does
		// nothing.
		if(mHintList.get(hintIndex).type.equals("C"))
			mActivity.makeCheese_solution(mHintList.get(hintIndex).x, mHintList.get(hintIndex).y);
		else if(mHintList.get(hintIndex).type.equals("G"))
			mActivity.mCuttingAlwaysHandler.addCutting(mHintList.get(hintIndex).x, mHintList.get(hintIndex).y, mHintList.get(hintIndex).x + 5, mHintList.get(hintIndex).y + 5);
	}

	@Override
	public void always()
	{
		// Handlers tick in this fixed sequence on each call, so a handler sees whatever state the
		// earlier ones left in the same call.
		mActivity.mBoxAlwaysHandler.tick();
		mActivity.mConveyorAlwaysHandler.tick();
        mActivity.mCuttingAlwaysHandler.tick();
        mActivity.mDisappearAlwaysHandler.tick();
        // The game handler is the only one with two tick paths, chosen again on every call from
        // the activity's current isSolution flag.
        if(mActivity.mGameHandler.isSolution)
    		mActivity.mGameAlwaysHandler.tick_isSolution();
        else
    		mActivity.mGameAlwaysHandler.tick();
        mActivity.mHoleAlwaysHandler.tick();
        mActivity.mMineAlwaysHandler.tick();
        mActivity.mOpenFeintAlwaysHandler.tick();
        mActivity.mRockAlwaysHandler.tick();
        mActivity.mScoreAlwaysHandler.tick();
        mActivity.mSoundAlwaysHandler.tick();
        mActivity.mStickAlwaysHandler.tick();
        mActivity.mTrampolinAlwaysHandler.tick();
        mActivity.mMouseAlwaysHandler.tick();
        mActivity.mCheeseAlwaysHandler.tick();
	}
}
