/*
 * Plays randomly chosen ambient sounds for the current map pack on two independent timers, both
 * driven by the physics world's tick counter. Each tick() checks both timers through isTime. The
 * long timer picks one of three bottom sounds and the short timer picks one of several top sounds,
 * each from an asset folder chosen by packNumber. Both handlers load a sound into the activity's
 * sound helper arrays and soundMap the first time its index is drawn, play it on later draws, and
 * then reschedule their own timer.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.sound.SoundInformation;

import java.io.IOException;

import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.math.MathUtils;

public class SoundAlwaysHandler {
	public GameActivity mActivity = null; 
	/**
	 * Tick divisor for the bottom-sound timer. With 6, the first firing happens at count 6, after
	 * which mLongBackGroundSoundHandler raises it to 420.
	 */
	public int LONG_TIME_DIVISION = 6;
	/**
	 * Tick divisor for the top-sound timer. It begins at 6 and is reset after each firing to a
	 * random term times 60.
	 */
	public int SHORT_TIME_DIVISION = 6;
	
	public SoundAlwaysHandler(GameActivity activity){
		this.mActivity = activity;	
	}	
	
	public void tick(){
		// isTime tests multiples of the absolute count, so a new divisor waits for the next
		// multiple rather than counting from the last firing: after firing at count 6 with the
		// divisor set to 420, the next firing is at count 420.
		if(isTime(this.LONG_TIME_DIVISION)){
			this.mLongBackGroundSoundHandler();
		}
		
		if(isTime(this.SHORT_TIME_DIVISION)){
			this.mShortBackGroundHandler();
		}
		
	}

	// True on every division-th physics tick, skipping the first tick.
	public boolean isTime(int division){
		// The second test excludes count 0, where 0 % division is 0 for any divisor; a division of
		// 0 would throw ArithmeticException.
		return ( mActivity.mPhysicsWorld.count % division == 0)
				&& (mActivity.mPhysicsWorld.count / division > 0);
	}	
	
	public void mLongBackGroundSoundHandler(){
		// Picks one of three bottom-sound slots, 0 to 2, and stores it on the activity as the
		// current bottom sound before any loading.
		int index = MathUtils.random(0, 2);
		mActivity.mCurrent_BottomSound_index = index;		
		
		// Only pack numbers 1 to 4 have sounds. Any other value plays nothing and leaves
		// LONG_TIME_DIVISION unchanged, so the timer fires again at the next multiple.
		if(mActivity.mMapElement.packNumber == 1){
			try {
				// On the first draw of a slot, the sound is created from the asset named with
				// index + 1 and registered in soundMap under its sound ID with SoundInformation
				// values 1.0f and 0; for example, index 2 loads episode_1/CityBottom3.ogg. This
				// branch does not call play, so the slot is first heard on a later draw.
				if(mActivity.mSoundHelper.mBackGround_Bottom_1[index] == null){
					mActivity.mSoundHelper.mBackGround_Bottom_1[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_1/CityBottom"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Bottom_1[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Bottom_1[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Bottom_1[index].play();
				}
			} catch (IOException e) {
				// A failed load is only printed. The slot stays null, so the next draw of it tries
				// loading again, and the divisor below is still set.
				e.printStackTrace();
			}
			
			// From here on, bottom sounds fire on count multiples of 420.
			this.LONG_TIME_DIVISION = 420;
		}else if(mActivity.mMapElement.packNumber == 2){
			try {
				if(mActivity.mSoundHelper.mBackGround_Bottom_2[index] == null){
					mActivity.mSoundHelper.mBackGround_Bottom_2[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_2/HouseBottom"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Bottom_2[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Bottom_2[index],1.0f,0));
				}else{
					mActivity.mSoundHelper.mBackGround_Bottom_2[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			this.LONG_TIME_DIVISION = 420;
		}else if(mActivity.mMapElement.packNumber == 3){
			try {
				if(mActivity.mSoundHelper.mBackGround_Bottom_3[index] == null){
					mActivity.mSoundHelper.mBackGround_Bottom_3[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_3/FactoryBottom"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Bottom_3[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Bottom_3[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Bottom_3[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			this.LONG_TIME_DIVISION = 420;
		}else if(mActivity.mMapElement.packNumber == 4){
			try {
				if(mActivity.mSoundHelper.mBackGround_Bottom_4[index] == null){
					mActivity.mSoundHelper.mBackGround_Bottom_4[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_4/FishMarketBottom"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Bottom_4[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Bottom_4[index],1.0f,0));				
				}else{
					mActivity.mSoundHelper.mBackGround_Bottom_4[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			this.LONG_TIME_DIVISION = 420;
		}
	}
	
	/**
	 * Draws a top-sound slot whose range depends on the pack, then picks a wait term: longer (10
	 * to 30) for some slots and shorter (1 to 15) for the rest. It loads or plays the slot the
	 * same way as the bottom handler and sets SHORT_TIME_DIVISION to term times 60.
	 */
	public void mShortBackGroundHandler(){
		if(mActivity.mMapElement.packNumber == 1){
			int index = MathUtils.random(0, 10);
			// In pack 1, slots 0 and 5 to 8 get the long term; for example, index 6 with term 20
			// gives a divisor of 1200.
			int term;	if(index == 0 || (index >= 5 && index <= 8)){		term = MathUtils.random(10, 30);	}
							else{													term = MathUtils.random(1, 15);	}
			
			// Set before loading, so it changes even when loading throws.
			this.mActivity.mCurrent_TopSound_index = index;
			try {
				if(mActivity.mSoundHelper.mBackGround_Top_1[index] == null){
					mActivity.mSoundHelper.mBackGround_Top_1[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_1/CityTop"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Top_1[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Top_1[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Top_1[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}				
					
			// The divisor ranges from 60 (term 1) to 1800 (term 30). As with the long timer, the
			// next firing waits for the next count multiple of it.
			this.SHORT_TIME_DIVISION = term * 60;
		}else if(mActivity.mMapElement.packNumber == 2){
			int index = MathUtils.random(0, 5);
			// Pack 2 draws from six slots, 0 to 5, and gives the long term to the first and last.
			int term;	if(index == 0 || index == 5){		term = MathUtils.random(10, 30);	}
							else{								term = MathUtils.random(1, 15);		}
			
			this.mActivity.mCurrent_TopSound_index = index;
			try {
				if(mActivity.mSoundHelper.mBackGround_Top_2[index] == null){
					mActivity.mSoundHelper.mBackGround_Top_2[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_2/HouseTop"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Top_2[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Top_2[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Top_2[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}			
			
			this.SHORT_TIME_DIVISION = term * 60;
		}else if(mActivity.mMapElement.packNumber == 3){
			int index = MathUtils.random(0, 6);
			// Pack 3 draws from seven slots and gives the long term to slots 4 and 5.
			int term;	if((index == 4) || (index == 5)){		term = MathUtils.random(10, 30);}
							else{									term = MathUtils.random(1, 15);}
			
			this.mActivity.mCurrent_TopSound_index = index;
			try {
				if(mActivity.mSoundHelper.mBackGround_Top_3[index] == null){
					mActivity.mSoundHelper.mBackGround_Top_3[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_3/FactoryTop"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Top_3[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Top_3[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Top_3[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}			
			
			this.SHORT_TIME_DIVISION = term * 60;
		}else if(mActivity.mMapElement.packNumber == 4){
			int index = MathUtils.random(0, 7);
			// Pack 4 has eight slots and no long-term slots, so its divisor is always between 60
			// and 900.
			int term = MathUtils.random(1, 15);
			
			this.mActivity.mCurrent_TopSound_index = index;
			try {
				if(mActivity.mSoundHelper.mBackGround_Top_4[index] == null){
					mActivity.mSoundHelper.mBackGround_Top_4[index] = SoundFactory.createSoundFromAsset(mActivity.getSoundManager(), mActivity, "episode_4/FishMarketTop"+(index + 1)+".ogg");
					mActivity.mSoundHelper.soundMap.put(mActivity.mSoundHelper.mBackGround_Top_4[index].mSoundID, new SoundInformation(mActivity.mSoundHelper.mBackGround_Top_4[index],1.0f,0));	
				}else{
					mActivity.mSoundHelper.mBackGround_Top_4[index].play();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}				
			
			this.SHORT_TIME_DIVISION = term * 60;
		}
	}	
}
