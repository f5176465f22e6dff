/*
 * Ties one hole's sprite to an optional blinking eye and to the mouse that is currently using the
 * hole, and animates both with two repeating AndEngine timers. mGameBlinkingHandler steps
 * mBlinking_index through a wait of random length and then a seven-frame blink. mIndexHandler
 * picks the mouse's tile from Mouse.state and Mouse.index, then advances index. Each callback sets
 * its own next interval, and the boolean flags here decide whether the mouse animation runs at
 * all.
 */
package com.velsavio.ratfishing_gles2.object;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.packing.Texture_mouse;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;

public class Hole 
{
	public Sprite sprite;
	public AnimatedSprite mBlinking;
	public GameActivity activity;

	public int holeNumber;
	public boolean isBlock = false;
	/**
	 * Any of the flags from isMouseDie through isBury being true, or isMouseOut being false,
	 * freezes mIndexHandler, which then neither changes the tile nor advances the index.
	 */
	public boolean isMouseOut = false;
	public boolean isMouseDie = false;
	public boolean isEndDieAnimation = false;
	public boolean isCutting = false;
	public boolean isBurn = false;
	public boolean isFall = false;
	public boolean isBury = false;

	/**
	 * Must be non-null whenever isMouseOut is true and the other flags are clear, because
	 * mIndexHandler dereferences it then without a check.
	 */
	public Mouse mMouse;
	/**
	 * Step of the blink cycle: 0 schedules the wait, and 1 to 7 play the closing and opening
	 * frames before it wraps back to 0.
	 */
	public int mBlinking_index = 0;

	public Hole(GameActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Needs sprite to be assigned first. Centres the eye horizontally in the hole sprite, 10
	 * pixels below its vertical centre, and attaches it as a child so it moves with the hole. Also
	 * restarts the cycle at its wait step.
	 */
	public void addBlinking(GameActivity activity)
	{
		mBlinking = new AnimatedSprite(
					(sprite.getWidth() - activity.mMouseEyeTextureRegion.getWidth()) / 2, 
					(sprite.getHeight() - activity.mMouseEyeTextureRegion.getHeight()) / 2 + 10,
					activity.mMouseEyeTextureRegion.deepCopy(), 
					activity.getVertexBufferObjectManager()
					);

		mBlinking_index = 0;

		sprite.attachChild(mBlinking);
	}

	/**
	 * Scales speed down linearly with no clamp, so 25 gives 2.5 and negative speeds stay negative.
	 */
	public float getVolume(float speed)
	{
		return speed / 10;
	}

	/**
	 * Repeating timer whose interval is rewritten on each tick, so the first 0.1 s tick only
	 * starts the random wait.
	 */
	public TimerHandler mGameBlinkingHandler = new TimerHandler(0.1f, true, new ITimerCallback()
	{
		@Override
		public void onTimePassed(TimerHandler pTimerHandler)
		{
			// Blinking pauses, keeping its current frame and step, while mBlinking is null or has
			// any child attached.
			if(mBlinking != null && mBlinking.getChildCount() == 0)
			{
				if(mBlinking_index == 0){	    
					// The random whole number of seconds becomes the interval before step 1, so
					// the eye stays open for 1 to 15 seconds between blinks.
					pTimerHandler.setTimerSeconds(MathUtils.random(1, 15));
					mBlinking_index++;
				}
				else
				{
					if(mBlinking_index == 1){
						mBlinking.setCurrentTileIndex(1);
						mBlinking_index++;
					}
					else if(mBlinking_index == 2){
						mBlinking.setCurrentTileIndex(2);
						mBlinking_index++;
					}
					else if(mBlinking_index == 3){
						mBlinking.setCurrentTileIndex(3);
						mBlinking_index++;
					}
					else if(mBlinking_index == 4){
						mBlinking.setVisible(false);
						mBlinking_index++;
					}
					else if(mBlinking_index == 5){ // opening eye
						mBlinking.setVisible(true);
						mBlinking.setCurrentTileIndex(2);
						mBlinking_index++;
					}
					else if(mBlinking_index == 6){
						mBlinking.setCurrentTileIndex(1);
						mBlinking_index++;
					}
					else if(mBlinking_index == 7){
						mBlinking.setCurrentTileIndex(0);
						mBlinking_index = 0;
					}
					// Every frame step sets the interval back to 0.1 s, so one blink of seven
					// steps lasts about 0.7 s.
					pTimerHandler.setTimerSeconds(0.1f);
				}
			}
		}
	});

	/**
	 * Repeating timer that picks the next frame. States 0 and 3 tick every 0.05 s, and states 1, 2
	 * and 4 every 0.1 s. A new interval takes effect from the next tick.
	 */
	public TimerHandler mIndexHandler = new TimerHandler(0.1f, true, new ITimerCallback()
	{
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler)
		{
			if(isMouseOut && !isCutting && !isBurn && !isFall && !isBury && !isMouseDie && !isEndDieAnimation)
			{
				// Facing is updated only at index 0, when a sequence starts. Direction 0 leaves
				// the flip unchanged.
				if(mMouse.index == 0)
				{
					if(mMouse.direction == 1){  // turn right
						if(mMouse.sprite.isFlippedHorizontal()){
							mMouse.sprite.setFlippedHorizontal(false);
						}
					}
					else if(mMouse.direction == 2){ // turn left
						if(!mMouse.sprite.isFlippedHorizontal()){
							mMouse.sprite.setFlippedHorizontal(true);
						}
					}
				}
				if(mMouse.state == 0){

					// One idle loop is 200 ticks: 60 + 105 + seven 5-tick frames, which is 10 s at
					// 0.05 s per tick. For example, index 372 gives 172, which falls in the 170 to
					// 174 band and shows FRONT_4.
					int anim_time = mMouse.index % (60 + 105 + 5 + 5 + 5 + 5 + 5 + 5 + 5);

					if(anim_time < 60){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_1_ID);
					}
					else if(anim_time >= 60 && anim_time < 60 + 105){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_2_ID);
					}
					else if(anim_time >= 60 + 105 && anim_time < 60 + 105 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_3_ID);
					}
					else if(anim_time >= 60 + 105 + 5 && anim_time < 60 + 105 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_4_ID);
					}
					else if(anim_time >= 60 + 105 + 5 + 5 && anim_time < 60 + 105 + 5 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_5_ID);
					}
					else if(anim_time >= 60 + 105 + 5 + 5 + 5 && anim_time < 60 + 105 + 5 + 5 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_4_ID);
					}
					else if(anim_time >= 60 + 105 + 5 + 5 + 5 + 5 && anim_time < 60 + 105 + 5 + 5 + 5 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_3_ID);
					}
					else if(anim_time >= 60 + 105 + 5 + 5 + 5 + 5 + 5 && anim_time < 60 + 105 + 5 + 5 + 5 + 5 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_2_ID);
					}
					else if(anim_time >= 60 + 105 + 5 + 5 + 5 + 5 + 5 + 5 && anim_time < 60 + 105 + 5 + 5 + 5 + 5 + 5 + 5 + 5){
						mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FRONT_1_ID);
					}
					pTimerHandler.setTimerSeconds(0.05f);
				}
				
				else if(mMouse.state == 1)
				{ // face up
	                // Takes eight consecutive tile IDs starting at HOLIC_1, so index 10 shows
	                // HOLIC_1 + 2.
	                mMouse.sprite.setCurrentTileIndex((mMouse.index % 8) + Texture_mouse.CITY_RAT_HOLIC_1_ID);
					pTimerHandler.setTimerSeconds(0.1f);
				}

				else if(mMouse.state == 2)
				{ // face down
	                // Cycles five consecutive tile IDs starting at WALK_1, so index 7 shows WALK_1
	                // + 2.
	                mMouse.sprite.setCurrentTileIndex((mMouse.index % 5) + Texture_mouse.CITY_RAT_WALK_1_ID);
					pTimerHandler.setTimerSeconds(0.1f);
				}

				else if(mMouse.state == 3)
				{ // falling
					// The sounds fire once per fall, on the tick where index is 0. The fall sound
					// gets the body's current vertical velocity.
					if(mMouse.index == 0){
						activity.mSoundHelper.playRatFall(mMouse.body.getLinearVelocity().y);
						activity.mSoundHelper.playRatFalling(mMouse.holeNumber);
					}

	                // Frames repeat FALL_1, FALL_2, FALL_3, FALL_2 every four ticks: multiples of
	                // 4 give FALL_1, odd values give FALL_2, and values that are 2 mod 4 give
	                // FALL_3.
	                if(mMouse.index % 4 == 0){
	                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FALL_1_ID);
	                }
	                else if((mMouse.index - 1) % 2 == 0){
	                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FALL_2_ID);
	                }
	                else if((mMouse.index - 2) % 4 == 0){
	                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_FALL_3_ID);
	                }
					pTimerHandler.setTimerSeconds(0.05f);
				}
				else if(mMouse.state == 4) // eat cheese
				{
					// Index 11 sets no tile, so EAT_12 stays for one more tick. At 12 the mouse
					// returns to state 0, and the increment below starts the idle loop at index 1,
					// which skips the index-0 facing step.
					if(mMouse.index > 11)
					{
						mMouse.index = 0;
						mMouse.isEating = false;
						mMouse.state = 0; // default
					}
					else
					{
						if(mMouse.index == 0){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_1_ID);
		                }
		                else if(mMouse.index == 1){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_2_ID);
		                }
		                else if(mMouse.index == 2){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_3_ID);
		                }
		                else if(mMouse.index == 3){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_4_ID);
		                }
		                else if(mMouse.index == 4){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_5_ID);
		                }
		                else if(mMouse.index == 5){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_6_ID);
		                }
		                else if(mMouse.index == 6){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_7_ID);
		                }
		                else if(mMouse.index == 7){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_8_ID);
		                }
		                else if(mMouse.index == 8){
		                	// Indexes 8 to 10 show EAT_10, EAT_11 and EAT_12 in turn.
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_10_ID);
		                }
		                else if(mMouse.index == 9){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_11_ID);
		                }
		                else if(mMouse.index == 10){
		                	mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_EAT_12_ID);
		                }
						pTimerHandler.setTimerSeconds(0.1f);
					}
				}
                // Advances once per tick while the guard holds, in every state; a state outside 0
                // to 4 only counts.
                mMouse.index++;
			}

		}	
	});
}
