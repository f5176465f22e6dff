/*
 * A timer that repeats every 0.05 s plays a three-step tile sequence, 1 then 0 then 2, on each
 * trampoline flagged isRemove. Each trampoline's index is its step counter, and isEndAnimation is
 * set at the last step. A separate per-frame handler hides a trampoline's sprite once its
 * animation has ended and its first fixture's mask bits are 0.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Trampolin;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class TrampolinHandler 
{
public GameActivity activity;
	
	public TrampolinHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public TimerHandler trampolinAnimationHandler  = new TimerHandler(0.05f, true, new ITimerCallback() 
	{
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) 
		{
			for(Trampolin trampolin : activity.object_element.list_trampolin)
			{
				// Steps stop at index 3, so each trampoline plays the sequence only once.
				if(trampolin.isRemove && trampolin.index <3)
				{
					if(trampolin.index == 0)
					{
						trampolin.mSprite.setCurrentTileIndex(1);
					}
					else if(trampolin.index == 1)
					{
						trampolin.mSprite.setCurrentTileIndex(0);
					}
					else if(trampolin.index == 2)
					{
						trampolin.mSprite.setCurrentTileIndex(2);
						trampolin.isEndAnimation = true;
					}
					trampolin.index++;
				}
			}
		}
	});
	
	public IUpdateHandler trampolinRemoveHandler = new IUpdateHandler() 
	{
		@Override
		public void reset() 
		{
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			for(Trampolin t : activity.object_element.list_trampolin)
			{

				// In Box2D, mask bits of 0 mean the fixture collides with nothing. Only the first
				// fixture in the list is checked.
				if((t.body.getFixtureList().get(0).getFilterData().maskBits)==0 && t.isEndAnimation)
				{
					t.mSprite.setVisible(false);
				}
			}
		}
	};
}
