/*
 * Loads and plays the game's sound effects and music through AndEngine's SoundFactory and
 * MusicFactory, loading every effect lazily on its first request. Each play method creates its
 * Sound on the first call and records its volume and loop count in soundMap under the SoundPool
 * sample id. The constructor's load-complete listener uses that record to start the sound once
 * loading finishes, but only while HAVE_TO_PLAY is set; later calls simply replay the cached
 * Sound. Effects with several variants pick one at random, per-object looping effects keep one
 * Sound per object number so each can be silenced separately, and two repeating timer handlers
 * schedule ambient sounds for the current map pack. loadSound must run before any play method,
 * since it sets the asset base path that every effect path is relative to.
 */
package com.velsavio.ratfishing_gles2.sound;

import android.media.SoundPool;
import android.util.Log;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.math.MathUtils;

/**
 * Holds one field or array slot per cached Sound or Music; a null field or slot means that sound
 * has not been requested yet, and each play method tests exactly that to decide between loading
 * and replaying.
 */
public class SoundHelper {

	public Sound mButtonDown;
	public Sound mButtonUp;

	/**
	 * Music streams are kept apart from the SoundPool effects and are created only by loadSound;
	 * the theme and animation methods dereference them, so loadSound must have succeeded first.
	 */
	public Music mIntroMusic;
	public Music mMainMusic;

	public Sound mVictoryNorm;
	public Sound mVictoryStar;

	public Sound mFailLevel;

	public Sound mMenuScroll;

	public Sound mStonImpact;
	public Sound mRockRolling;
	
	public Sound mIceBreak;
	
	public Sound mCheesePlace;
	public Sound mCheeseImpact[] = new Sound[2];
	/**
	 * Indexed by a cheese's cheeseNumber, one instance per cheese so each smell can be paused on
	 * its own; cheese numbers must be below 14.
	 */
	public Sound mCheese_Smell[] = new Sound[14];
	
	
	/**
	 * For the rat sounds that pick a random variant, the drawn value N selects slot N and file
	 * N+1, so each array's length bounds the random range its play method draws from.
	 */
	public Sound mRat_Eating[] = new Sound[2];
	public Sound mRat_Sniff[] = new Sound[2];
	public Sound mRat_Curious[] = new Sound[2];
	public Sound mRat_OffScene[] = new Sound[2];
	public Sound mRat_Cutting[] = new Sound[3];
	public Sound mRat_FindCheese[] = new Sound[4];
	public Sound mRat_CheeseFail[] = new Sound[4];
	public Sound mRat_Idle[] = new Sound[3];
	public Sound mRat_Fall[] = new Sound[4];
	/**
	 * Indexed by hole number; every slot loads the same falling clip so each hole has its own
	 * stream to stop. Hole numbers must be below 10.
	 */
	public Sound mRat_Falling[] = new Sound[10];
	public Sound mRat_Impact[] = new Sound[2];
	public Sound mRat_Death[] = new Sound[2];
	public Sound mRat_Walking[] = new Sound[2];
	public Sound mRat_Blinking[] = new Sound[2];
	public Sound mRat_Safe[] = new Sound[4];
	
	public Sound mSplashSmall;
	public Sound mSplashLarge;
	
	public Sound mWoodImpact[] = new Sound[2];
	
	public Sound mMineSound;
	public Sound mMineExploding;
	public Sound mErrorCheese;
	
	
	
	/**
	 * Source of the sound and music managers and of the game state read here: the saved sound
	 * setting, the current pack, the object lists, the ambient indexes and the rock_play flag.
	 */
	public GameActivity activity;
	
	/**
	 * Maps a SoundPool sample id (the Sound's mSoundID) to the volume and loop count that the load
	 * listener uses to start that sample; each Sound created by this class adds one entry.
	 */
	public Map<Integer, SoundInformation> soundMap = new HashMap<Integer, SoundInformation>();
	
	// When set, a sound is played as soon as its first load completes
	public static boolean HAVE_TO_PLAY = false;
	
	/**
	 * SoundPool keeps a single load-complete listener, so this replaces any listener already set
	 * on the activity's pool; sounds requested before the helper exists get no playback on load.
	 */
	public SoundHelper(GameActivity pActivity) {
		activity = pActivity;
		activity.getSoundManager().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool pSoundPool, int pSampleId, int pStatus) 
			{
				// With the flag clear, a freshly loaded sound is only cached: the first request
				// for each effect stays silent and only later calls are heard.
				if(HAVE_TO_PLAY) {
					// A loop count of -1 comes from the looping effects (rock rolling, belt
					// running, box slide). Setting the Sound to loop makes its later play() calls
					// loop too, not just this first stream.
					if(soundMap.get(pSampleId).loop == -1) {
						soundMap.get(pSampleId).sound.setLooping(true);
					}
					// Plays through SoundPool directly with the stored volume on both channels,
					// priority 1, the stored loop count (-1 forever, 0 once) and rate 1. Example:
					// a stone impact first requested at velocity 2.5 was stored with volume 0.5,
					// so it starts at half volume.
					int id = activity.getSoundManager().getSoundPool().play (pSampleId, soundMap.get(pSampleId).volume, soundMap.get(pSampleId).volume, 1, soundMap.get(pSampleId).loop, 1);
					// Playback here bypasses Sound.play(), so the stream id is stored by hand;
					// later pause(), stop() and setVolume() on this Sound then reach this stream.
					soundMap.get(pSampleId).sound.mStreamID = id;
				}
			}});
	}

	public void loadSound2() {
		
	}
	
	public void loadSound() {
		// The base path is static on each factory, so every later createSoundFromAsset path in
		// this class, such as "button/ButtonDown.ogg", resolves under music/.
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("music/");
		try {
			mMainMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "main_theme/MainTheme.ogg");
			// The main theme loops so it keeps running until stopMainTheme. If a load throws, the
			// error is only printed and that Music field stays null.
			mMainMusic.setLooping(true);
			
			mIntroMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "animation/Intro Video.ogg");
			

		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Restores master volume from the saved sound setting: 1 when sound is on, 0 when off, for
	 * effects and music alike. It does nothing while the engine or sound manager is not yet
	 * created.
	 */
	public void setSoundResume() {
		if(activity.mEngine != null &&  activity.getSoundManager() != null) {
			if(activity.mDataAdapter.getSoundState() == true) {
				activity.getSoundManager().setMasterVolume(1);
				activity.getMusicManager().setMasterVolume(1);
			} else {
				activity.getSoundManager().setMasterVolume(0);
				activity.getMusicManager().setMasterVolume(0);
			}
		}
	}
	
	/**
	 * Mutes through master volume instead of pausing each stream; it requires both managers to
	 * exist.
	 */
	public void setSoundPause() {
		activity.getSoundManager().setMasterVolume(0);
		activity.getMusicManager().setMasterVolume(0);
	}
	
	/**
	 * Lazy-load pattern shared by every effect below: the first call only creates the Sound and
	 * records volume 1.0 and loop 0, is heard only through the load listener when HAVE_TO_PLAY is
	 * set, and every later call replays the cached Sound.
	 */
	public void playButtonDown() {
		try {
		if(mButtonDown == null) {
			mButtonDown = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "button/ButtonDown.ogg");
			// Keyed by the new sample id, which is the id the load listener receives when this
			// file finishes loading.
			soundMap.put(mButtonDown.mSoundID, new SoundInformation(mButtonDown, 1.0f, 0));
		} else {
				mButtonDown.play();
		}
	} catch (final IOException e) {
		e.printStackTrace();
	}	
	}
	
	public void playButtonUp() {
		try {
		if(mButtonUp == null) {
			mButtonUp = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "button/ButtonUp.ogg");
			soundMap.put(mButtonUp.mSoundID, new SoundInformation(mButtonUp, 1.0f, 0));
		} else {
				mButtonUp.play();
		}
	} catch (final IOException e) {
		e.printStackTrace();
	}	
	}
	
	/**
	 * Restarts the theme from the beginning only when it is not already playing, so repeated calls
	 * during playback do not rewind it; the log shows the music master volume, 0 while sound is
	 * off.
	 */
	public void playMainTheme() {
		if(!mMainMusic.isPlaying()) {
			mMainMusic.seekTo(0);
			mMainMusic.resume();
			Log.i("sound_resume", "master=" + activity.getMusicManager().getMasterVolume());
		}
	}
	
	public void stopMainTheme() {
		if(mMainMusic.isPlaying()) {
			mMainMusic.pause();
		}
	}
	
	/**
	 * Continues from wherever stopMainTheme paused it, whereas playMainTheme rewinds to the start.
	 */
	public void resumeMainTheme() {
		mMainMusic.resume();
	}
	
	public void playAnimation() {
		// Rewinds before each start, so every call plays the intro from the beginning.
		mIntroMusic.seekTo(0);
		mIntroMusic.play();
	}
	
	public void stopAnimation() {
		mIntroMusic.pause();
	}
	
	public void playVictory_Norm() {
		try {
			if(mVictoryNorm == null) {
				mVictoryNorm = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "victory_fail/VictoryNorm.ogg");
				soundMap.put(mVictoryNorm.mSoundID, new SoundInformation(mVictoryNorm, 1.0f, 0));
			} else {
				mVictoryNorm.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playVictory_Star() {
		try {
			if(mVictoryStar == null) {
				mVictoryStar = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "victory_fail/VictoryStar.ogg");
				soundMap.put(mVictoryStar.mSoundID, new SoundInformation(mVictoryStar, 1.0f, 0));
			} else {
				mVictoryStar.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playFail() {
		try {
			if(mFailLevel == null) {
				mFailLevel = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "victory_fail/FailTheme.ogg");
				soundMap.put(mFailLevel.mSoundID, new SoundInformation(mFailLevel, 1.0f, 0));
			} else {
				mFailLevel.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Same fixed-volume lazy pattern as the button sounds.
	 */
	public void playScroll() {
		try {
			if(mMenuScroll == null) {
				mMenuScroll = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "menu_scroll/MenuScroll.ogg");
				soundMap.put(mMenuScroll.mSoundID, new SoundInformation(mMenuScroll, 1.0f, 0));
			} else {
					mMenuScroll.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Volume scales with impact speed as |velocity|/5 and is reapplied before every replay:
	 * velocity -2.5 gives 0.5, 5 gives 1.0, and 10 gives 2.0, which this code passes on without
	 * clamping. The first call stores the same value for the load listener.
	 */
	public void playStoneImpact(float velocity) {
		try {
			if(mStonImpact == null) {
				mStonImpact = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "stone/StoneImpact.ogg");
				soundMap.put(mStonImpact.mSoundID, new SoundInformation(mStonImpact, Math.abs(velocity)/5, 0));
			} else {
					mStonImpact.setVolume(Math.abs(velocity)/5);
					mStonImpact.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playcheesePlace() {
		try {
			if(mCheesePlace == null) {
				mCheesePlace = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "cheese/CheesePlace.ogg");
				soundMap.put(mCheesePlace.mSoundID, new SoundInformation(mCheesePlace, 1.0f, 0));
			} else {
					mCheesePlace.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Always uses slot 0 with CheeseImpact1, with the same |velocity|/5 volume rule as
	 * playStoneImpact.
	 */
	public void playcheeseImpact(float velocity) {
		try {
			if(mCheeseImpact[0] == null) {
				mCheeseImpact[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "cheese/CheeseImpact1.ogg");
				soundMap.put(mCheeseImpact[0].mSoundID, new SoundInformation(mCheeseImpact[0], Math.abs(velocity)/5, 0));
			} else {
					mCheeseImpact[0].setVolume(Math.abs(velocity)/5);
					mCheeseImpact[0].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playcheeseError() {
		try {
			if(mErrorCheese == null) {
				// The error tone sits directly under music/ rather than in a subfolder.
				mErrorCheese = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "ErrorTone.ogg");
				soundMap.put(mErrorCheese.mSoundID, new SoundInformation(mErrorCheese, 1.0f, 0));
			} else {
					mErrorCheese.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * The ice sound is also paused by clearSound.
	 */
	public void playiceBreak() {
		try {
			if(mIceBreak == null) {
				mIceBreak = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "ice/IceBreakV3.ogg");
				soundMap.put(mIceBreak.mSoundID, new SoundInformation(mIceBreak, 1.0f, 0));
			} else {
				mIceBreak.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Always loads and replays slot 0 with OffScene1.
	 */
	public void playOffScene() {
		try {
			if(mRat_OffScene[0] == null) {
				mRat_OffScene[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_offscene/OffScene1.ogg");
				soundMap.put(mRat_OffScene[0].mSoundID, new SoundInformation(mRat_OffScene[0], 1.0f, 0));
			} else {
				mRat_OffScene[0].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Always uses slot 0 with Slash1.
	 */
	public void playRatCutting() {
		try {
			if(mRat_Cutting[0] == null) {
				mRat_Cutting[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "slash/Slash1.ogg");
				soundMap.put(mRat_Cutting[0].mSoundID, new SoundInformation(mRat_Cutting[0], 1.0f, 0));
			} else {
				mRat_Cutting[0].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Always uses slot 0 with RatEating1.
	 */
	public void playRatEating() {
		try {
			if(mRat_Eating[0] == null) {
				mRat_Eating[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_eating/RatEating1.ogg");
				soundMap.put(mRat_Eating[0].mSoundID, new SoundInformation(mRat_Eating[0], 1.0f, 0));
			} else {
				mRat_Eating[0].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playRatCurious_Sniff() {
		// Maps a draw of 0 to 3 onto two arrays: 0 and 1 pick Curious1 and Curious2, 2 picks
		// Sniff1, and 3 (the final else) picks Sniff2, one draw per clip.
		int value = MathUtils.random(0, 3);
		try {
			if(value == 0) {
				if(mRat_Curious[0] == null) {
					mRat_Curious[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_curious/Curious1.ogg");
					soundMap.put(mRat_Curious[0].mSoundID, new SoundInformation(mRat_Curious[0], 1.0f, 0));
				} else {
						mRat_Curious[0].play();
				}
			} else if(value == 1){
				if(mRat_Curious[1] == null) {
					mRat_Curious[1] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_curious/Curious2.ogg");
					soundMap.put(mRat_Curious[1].mSoundID, new SoundInformation(mRat_Curious[1], 1.0f, 0));
				} else {
						mRat_Curious[1].play();
				}
			} else if(value == 2) {
				if(mRat_Sniff[0] == null) {
					mRat_Sniff[0] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_sniff/Sniff1.ogg");
					soundMap.put(mRat_Sniff[0].mSoundID, new SoundInformation(mRat_Sniff[0], 1.0f, 0));
				} else {
						mRat_Sniff[0].play();
				}
			} else {
				if(mRat_Sniff[1] == null) {
					mRat_Sniff[1] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_sniff/Sniff2.ogg");
					soundMap.put(mRat_Sniff[1].mSoundID, new SoundInformation(mRat_Sniff[1], 1.0f, 0));
				} else {
						mRat_Sniff[1].play();
				}
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playFindCheese() {
		// The drawn value selects both slot and file: value 2 loads FindCheese3.ogg into
		// mRat_FindCheese[2]. Each variant loads the first time it is drawn, so that first draw is
		// silent unless HAVE_TO_PLAY is set.
		int value = MathUtils.random(0, 3);
		try {
			if(mRat_FindCheese[value] == null) {
				mRat_FindCheese[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_find_cheese/FindCheese" + (value + 1) + ".ogg");
				soundMap.put(mRat_FindCheese[value].mSoundID, new SoundInformation(mRat_FindCheese[value], 1.0f, 0));
			} else {
				mRat_FindCheese[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playCheeseFail() {
		// Same random-variant scheme as playFindCheese, over four fail clips.
		int value = MathUtils.random(0, 3);
		try {
			if(mRat_CheeseFail[value] == null) {
				mRat_CheeseFail[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_cheese_fail/CheeseFail" + (value + 1) + ".ogg");
				soundMap.put(mRat_CheeseFail[value].mSoundID, new SoundInformation(mRat_CheeseFail[value], 1.0f, 0));
			} else {
				mRat_CheeseFail[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}

	public void playRatSafe() {
		// Same random-variant scheme, picking one of four HomeSafe clips.
		int value = MathUtils.random(0, 3);
		try {
			if(mRat_Safe[value] == null) {
				mRat_Safe[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_home_safe/HomeSafe" + (value + 1) + ".ogg");
				soundMap.put(mRat_Safe[value].mSoundID, new SoundInformation(mRat_Safe[value], 1.0f, 0));
			} else {
					mRat_Safe[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playRatWalking() {
		// Draws 0 or 1 to match the two slots, Walking1 or Walking2.
		int value = MathUtils.random(0, 1);
		try {
			if(mRat_Walking[value] == null) {
				mRat_Walking[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_walking/Walking" + (value + 1) + ".ogg");
				soundMap.put(mRat_Walking[value].mSoundID, new SoundInformation(mRat_Walking[value], 1.0f, 0));
			} else {
					mRat_Walking[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Combines a random variant with the |velocity|/5 volume; the volume is set before each replay
	 * because the cached Sound keeps whatever the previous fall used.
	 */
	public void playRatFall(float velocity) {
		int value = MathUtils.random(0, 3);
		try {
			if(mRat_Fall[value] == null) {
				mRat_Fall[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_fall/RatFall" + (value + 1) + ".ogg");
				soundMap.put(mRat_Fall[value].mSoundID, new SoundInformation(mRat_Fall[value], Math.abs(velocity)/5, 0));
			} else {
					mRat_Fall[value].setVolume(Math.abs(velocity)/5);
					mRat_Fall[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	

	/**
	 * num is a hole number and selects that hole's own instance of the same clip, so
	 * stopRatFalling(num) and clearSound can silence one hole without touching others; num must be
	 * 0 to 9.
	 */
	public void playRatFalling(int num) {
		try {
			if(mRat_Falling[num] == null) {
				mRat_Falling[num] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_fall/Falling.ogg");
				soundMap.put(mRat_Falling[num].mSoundID, new SoundInformation(mRat_Falling[num], 1.0f, 0));
			} else {
				mRat_Falling[num].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses rather than stops; a hole whose sound was never requested is skipped.
	 */
	public void stopRatFalling(int num) {
		if(mRat_Falling[num] != null) {
			mRat_Falling[num].pause();
		}
	}
	
	public void playRatDeath() {
		// Draws one of two death clips.
		int value = MathUtils.random(0, 1);
		try {
			if(mRat_Death[value] == null) {
				mRat_Death[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_death/Death" + (value + 1) + ".ogg");
				soundMap.put(mRat_Death[value].mSoundID, new SoundInformation(mRat_Death[value], 1.0f, 0));
			} else {
					mRat_Death[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Random variant of two clips, with the |velocity|/5 volume reapplied on each replay.
	 */
	public void playRatImpact(float velocity) {
		int value = MathUtils.random(0, 1);
		try {
			if(mRat_Impact[value] == null) {
				mRat_Impact[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mouse_impact/RatImpact" + (value + 1) + ".ogg");
				soundMap.put(mRat_Impact[value].mSoundID, new SoundInformation(mRat_Impact[value], Math.abs(velocity)/5, 0));
			} else {
					mRat_Impact[value].setVolume(Math.abs(velocity)/5);
					mRat_Impact[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Small and large splashes use separate clips but the same |velocity|/5 volume rule.
	 */
	public void playSplashSmall(float velocity) {
		try {
			if(mSplashSmall == null) {
				mSplashSmall = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "splash/SplashSmall.ogg");
				soundMap.put(mSplashSmall.mSoundID, new SoundInformation(mSplashSmall, Math.abs(velocity)/5, 0));
			} else {
					mSplashSmall.setVolume(Math.abs(velocity)/5);
					mSplashSmall.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playSplashLarge(float velocity) {
		try {
			if(mSplashLarge == null) {
				mSplashLarge = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "splash/SplashLarge.ogg");
				soundMap.put(mSplashLarge.mSoundID, new SoundInformation(mSplashLarge, Math.abs(velocity)/5, 0));
			} else {
					mSplashLarge.setVolume(Math.abs(velocity)/5);
					mSplashLarge.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * The int volume 1 widens to 1.0f, the same as the other fixed-volume effects.
	 */
	public void playMine() {
		try {
			if(mMineSound == null) {
				mMineSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mine/MineBeep.ogg");
				soundMap.put(mMineSound.mSoundID, new SoundInformation(mMineSound, 1, 0));
			} else {
					mMineSound.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Fixed-volume one-shot like playMine, with its own clip.
	 */
	public void playMineExploding() {
		try {
			if(mMineExploding == null) {
				mMineExploding = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mine/MineExplosion.ogg");
				soundMap.put(mMineExploding.mSoundID, new SoundInformation(mMineExploding, 1, 0));
			} else {
					mMineExploding.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Two bounce variants, one picked at random per call in playTrampoin.
	 */
	public Sound mBounce[] = new Sound[2];
	/**
	 * Random variant with the |velocity|/5 volume, as in playRatImpact.
	 */
	public void playTrampoin(float velocity) {
		int value = MathUtils.random(0, 1);
		try {
			if(mBounce[value] == null) {
				mBounce[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "bounce/Bounce" + (value + 1) + ".ogg");
				soundMap.put(mBounce[value].mSoundID, new SoundInformation(mBounce[value], Math.abs(velocity)/5, 0));
			} else {
					mBounce[value].setVolume(Math.abs(velocity)/5);
					mBounce[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Same random-variant, velocity-scaled scheme for the two wood clips.
	 */
	public void playWoodImpact(float velocity) {
		int value = MathUtils.random(0, 1);
		try {
			if(mWoodImpact[value] == null) {
				mWoodImpact[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "wood/WoodImpact" + (value + 1) + ".ogg");
				soundMap.put(mWoodImpact[value].mSoundID, new SoundInformation(mWoodImpact[value], Math.abs(velocity)/5, 0));
			} else {
					mWoodImpact[value].setVolume(Math.abs(velocity)/5);
					mWoodImpact[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public Sound mBoxImpact[] = new Sound[2];
	/**
	 * Same random-variant, velocity-scaled scheme for the two box clips.
	 */
	public void playBoxImpact(float velocity) {
		int value = MathUtils.random(0, 1);
		try {
			if(mBoxImpact[value] == null) {
				mBoxImpact[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "box/BoxImpact" + (value + 1) + ".ogg");
				soundMap.put(mBoxImpact[value].mSoundID, new SoundInformation(mBoxImpact[value], Math.abs(velocity)/5, 0));
			} else {
					mBoxImpact[value].setVolume(Math.abs(velocity)/5);
				
					mBoxImpact[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Belt start and stop are single fixed-volume one-shots, separate from the per-belt running
	 * loops.
	 */
	public Sound mBeltStart;
	public Sound mBeltStop;
	public void playBeltStart() {
		try {
			if(mBeltStart == null) {
				mBeltStart = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "belt/BeltStart.ogg");
				soundMap.put(mBeltStart.mSoundID, new SoundInformation(mBeltStart, 1, 0));
			} else {
					mBeltStart.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	public void playBeltStop() {
		try {
			if(mBeltStop == null) {
				mBeltStop = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "belt/BeltStop.ogg");
				soundMap.put(mBeltStop.mSoundID, new SoundInformation(mBeltStop, 1, 0));
			} else {
					mBeltStop.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	
	
	public void playRockRolling(int count) {
		// count sets the volume as count/2: count 1 gives 0.5, 2 gives 1.0 and 3 gives 1.5.
		// activity.rock_play makes this a start-once call: while it is true, further calls return
		// without changing the volume until stopRockRolling clears it.
		float volume = (count/2.0f);
		if(activity.rock_play == false) {
			activity.rock_play = true;
			try {
				if(mRockRolling == null) {
					mRockRolling = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "stone/StoneRoll_loopable.ogg");
					// Loop -1 marks the roll for the load listener, which sets the Sound to loop
					// when it starts it on load.
					soundMap.put(mRockRolling.mSoundID, new SoundInformation(mRockRolling, volume, -1));
					
				} else {
						mRockRolling.setVolume(volume);
						mRockRolling.play();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}	
	}
	
	
	/**
	 * Pauses only while rock_play is set, then clears it so the next playRockRolling starts the
	 * roll again.
	 */
	public void stopRockRolling() {
		if(activity.rock_play == true) {
			activity.rock_play = false;
			if(mRockRolling != null) {
					mRockRolling.pause();
			}
		}
	}
	
	/**
	 * One instance per cheese number, all loading the same clip, so stopCheeseSmell or clearSound
	 * can pause each cheese's smell separately; num must be below 14.
	 */
	public void playCheeseSmell(int num) {
		try {
			if(mCheese_Smell[num] == null) {
				mCheese_Smell[num] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "cheese/CheeseSmell.ogg");
				soundMap.put(mCheese_Smell[num].mSoundID, new SoundInformation(mCheese_Smell[num], 1, 0));
			} else {
					mCheese_Smell[num].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Pauses the given cheese's smell; a cheese whose sound was never requested is skipped.
	 */
	public void stopCheeseSmell(int num) {
		if(mCheese_Smell[num] != null) {
				mCheese_Smell[num].pause();	
		}
	}
	
	public Sound mBeltRunning[] = new Sound[5];
	/**
	 * Picks the clip by belt number parity: belts 0, 2 and 4 use BeltRunning1, belts 1 and 3 use
	 * BeltRunning2, so consecutive numbers differ. The record has loop -1, so the load listener
	 * makes it loop; num must be below 5.
	 */
	public void playBeltRunning(int num) {
		try {
			if(mBeltRunning[num] == null) {
				if(num % 2 == 0) {
					mBeltRunning[num] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "belt/BeltRunning1.ogg");
				} else {
					mBeltRunning[num] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "belt/BeltRunning2.ogg");
				}
				soundMap.put(mBeltRunning[num].mSoundID, new SoundInformation(mBeltRunning[num], 1, -1));
			} else {
					mBeltRunning[num].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Pauses one belt's loop; clearSound stops these instead.
	 */
	public void stopBeltRunning(int num) {
		if(mBeltRunning[num] != null) {
				mBeltRunning[num].pause();	
		}
	}
	
	public Sound mBoxSlide[] = new Sound[13];
	/**
	 * One looping slide instance per box number, which must be below 13; stopBoxSlide pauses it
	 * and clearSound stops it.
	 */
	public void playBoxSlide(int num) {
		try {
			if(mBoxSlide[num] == null) {
				mBoxSlide[num] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "box/BoxSlide_loopable.ogg");
				soundMap.put(mBoxSlide[num].mSoundID, new SoundInformation(mBoxSlide[num], 1, -1));
			} else {
					mBoxSlide[num].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void stopBoxSlide(int num) {
		if(mBoxSlide[num] != null) {
				mBoxSlide[num].pause();	
		}
	}
	
	public Sound mCoin_Collect[] = new Sound[2];
	public Sound mCoin_fly;
	public Sound mCoin_total;
	public Sound mPurchaseItem;
	
	public void playCoin_Fly() {
 		try {
			if(mCoin_fly == null) {
				mCoin_fly = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin/coin_fly.ogg");
				soundMap.put(mCoin_fly.mSoundID, new SoundInformation(mCoin_fly, 1, 0));
			} else {
					mCoin_fly.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playCoin_collect() {
		// Draws 0 or 1 to choose coin_collect1 or coin_collect2.
		int value = MathUtils.random(0, 1);
 		try {
			if(mCoin_Collect[value] == null) {
				mCoin_Collect[value] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin/coin_collect" + (value + 1) + ".ogg");
				soundMap.put(mCoin_Collect[value].mSoundID, new SoundInformation(mCoin_Collect[value], 1, 0));
			} else {
					mCoin_Collect[value].play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fixed-volume one-shot, like playCoin_Fly.
	 */
	public void playCoin_total() {
 		try {
			if(mCoin_total == null) {
				mCoin_total = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "coin/coin_total.ogg");
				soundMap.put(mCoin_total.mSoundID, new SoundInformation(mCoin_total, 1, 0));
			} else {
					mCoin_total.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}
	
	public void playPurchaseItem() {
 		try {
			if(mPurchaseItem == null) {
				mPurchaseItem = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "purchase/item_purchase.ogg");
				soundMap.put(mPurchaseItem.mSoundID, new SoundInformation(mPurchaseItem, 1, 0));
			} else {
					mPurchaseItem.play();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}	
	}

	
	/**
	 * Silences the sounds tied to the current level: the ambient bottom and top sounds last
	 * recorded by the timer handlers for the active pack (an index of -1 meaning none recorded),
	 * the ice and rock sounds, and every per-object loop for the cheese, box, belt and hole lists.
	 * A pack other than 1 to 4 skips only the ambient part.
	 */
	public void clearSound() {
		// The stored indexes only say which slot was last played; the pack number picks the array
		// they index, so it must still be the pack whose handlers set them.
		if(activity.mMapElement.packNumber == 1) {
			if(activity.mCurrent_BottomSound_index != -1) {
				if(mBackGround_Bottom_1[activity.mCurrent_BottomSound_index] != null) {
					mBackGround_Bottom_1[activity.mCurrent_BottomSound_index].pause();	
				}
			}
			
			
			if(activity.mCurrent_TopSound_index != -1) {
				if(mBackGround_Top_1[activity.mCurrent_TopSound_index] != null) {
					mBackGround_Top_1[activity.mCurrent_TopSound_index].pause();	
				}
			}
		} else if(activity.mMapElement.packNumber == 2) {
			if(activity.mCurrent_BottomSound_index != -1) {
				if(mBackGround_Bottom_2[activity.mCurrent_BottomSound_index] != null) {
					mBackGround_Bottom_2[activity.mCurrent_BottomSound_index].pause();	
				}
			}
			
			
			if(activity.mCurrent_TopSound_index != -1) {
				if(mBackGround_Top_2[activity.mCurrent_TopSound_index] != null) {
					mBackGround_Top_2[activity.mCurrent_TopSound_index].pause();	
				}
			}
		} else if(activity.mMapElement.packNumber == 3) {
			if(activity.mCurrent_BottomSound_index != -1) {
				if(mBackGround_Bottom_3[activity.mCurrent_BottomSound_index] != null) {
					mBackGround_Bottom_3[activity.mCurrent_BottomSound_index].pause();	
				}
			}
			
			
			if(activity.mCurrent_TopSound_index != -1) {
				if(mBackGround_Top_3[activity.mCurrent_TopSound_index] != null) {
					mBackGround_Top_3[activity.mCurrent_TopSound_index].pause();	
				}
			}
		} else if(activity.mMapElement.packNumber == 4) {
			if(activity.mCurrent_BottomSound_index != -1) {
				if(mBackGround_Bottom_4[activity.mCurrent_BottomSound_index] != null) {
					mBackGround_Bottom_4[activity.mCurrent_BottomSound_index].pause();	
				}
			}
			
			
			if(activity.mCurrent_TopSound_index != -1) {
				if(mBackGround_Top_4[activity.mCurrent_TopSound_index] != null) {
					mBackGround_Top_4[activity.mCurrent_TopSound_index].pause();	
				}
			}
		}
		
		if(mIceBreak != null) {
			mIceBreak.pause();
		}
		
		// Pauses the roll directly and leaves activity.rock_play as it is, unlike stopRockRolling.
		if(mRockRolling != null) {
			mRockRolling.pause();
		}
		
		// Cheese smells are paused, whereas the box slides, belts and falling sounds below are
		// stopped.
		for(Cheese cheese: activity.object_element.list_cheese) {
			if(mCheese_Smell[cheese.cheeseNumber] != null) {
				mCheese_Smell[cheese.cheeseNumber].pause();
				
			}
		}
		
		for(Box box: activity.object_element.list_box) {
			if(mBoxSlide[box.mNum]!= null) {
				mBoxSlide[box.mNum].stop();
			}
		}
		
		for(Belt belt: activity.object_element.list_belt) {
			if(mBeltRunning[belt.mNumber]!= null) {
				mBeltRunning[belt.mNumber].stop();
			}
		}
		
		// A falling sound is stopped only for holes that currently hold a mouse (non-null mMouse).
		for(Hole hole: activity.object_element.list_hole) {
			if(hole.mMouse != null) {
				if(mRat_Falling[hole.holeNumber] != null) {
					mRat_Falling[hole.holeNumber].stop();
				}
			}
		}
	}
	
	// Plays a random ambient loop of the current pack every 7 seconds
	public TimerHandler mLongBackGroundSoundHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Draws 0 to 2 to match the three bottom slots per pack, and records it so clearSound
			// can pause this sound later.
			int index = MathUtils.random(0, 2);
			activity.mCurrent_BottomSound_index = index;
			// Every slot for the pack must already hold a Sound, since play() has no null check.
			// The first run comes 0.1 s after registration, and each run for packs 1 to 4 resets
			// the interval to 7 s; any other pack plays nothing and keeps the current interval.
			// The arrays are declared later, but the callback reads them only when it fires.
			if(activity.mMapElement.packNumber == 1) {
				mBackGround_Bottom_1[index].play();
				pTimerHandler.setTimerSeconds(7);
			} else if(activity.mMapElement.packNumber == 2) {
				mBackGround_Bottom_2[index].play();
				pTimerHandler.setTimerSeconds(7);
			} else if(activity.mMapElement.packNumber == 3) {
				mBackGround_Bottom_3[index].play();
				pTimerHandler.setTimerSeconds(7);
			} else if(activity.mMapElement.packNumber == 4) {
				mBackGround_Bottom_4[index].play();
				pTimerHandler.setTimerSeconds(7);
			}
		}
	});
	
	// Plays a random short ambient sound of the current pack after a random delay
	public TimerHandler mShortBackGroundSoundHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// The drawn index picks both the clip and the wait before the next one. Pack 1 draws 0
			// to 10; indexes 0 and 5 to 8 wait 10 to 30 s, the rest 1 to 15 s. Example: rnd 6
			// plays mBackGround_Top_1[6] and the next sound comes 10 to 30 s later.
			int term;
			if(activity.mMapElement.packNumber == 1) {
				int rnd = MathUtils.random(0, 10);
				if(rnd == 0) {
					term = MathUtils.random(10, 30);
				} else {
					if((rnd >= 5) && (rnd <= 8)) {
						term = MathUtils.random(10, 30);
					} else {
						term = MathUtils.random(1, 15);
					}
				}
				
				// Recorded before playing so clearSound pauses this slot.
				activity.mCurrent_TopSound_index = rnd;
				mBackGround_Top_1[rnd].play();
				pTimerHandler.setTimerSeconds(term);
			} else if(activity.mMapElement.packNumber == 2) {
				// Pack 2 draws 0 to 5 for its six slots; indexes 0 and 5 take the long 10 to 30 s
				// wait.
				int rnd = MathUtils.random(0, 5);
				
				if(rnd == 0) {
					term = MathUtils.random(10, 30);
				} else {
					if(rnd == 5) {
						term = MathUtils.random(10, 30);
					} else {
						term = MathUtils.random(1, 15);
					}
				}
				
				activity.mCurrent_TopSound_index = rnd;
				mBackGround_Top_2[rnd].play();
				pTimerHandler.setTimerSeconds(term);
			} else if(activity.mMapElement.packNumber == 3) {
				// Pack 3 draws 0 to 6 for its seven slots; here indexes 4 and 5 take the long
				// wait.
				int rnd = MathUtils.random(0, 6);
				
				if(rnd == 4) {
					term = MathUtils.random(10, 30);
				} else {
					if(rnd == 5) {
						term = MathUtils.random(10, 30);
					} else {
						term = MathUtils.random(1, 15);
					}
				}
				
				activity.mCurrent_TopSound_index = rnd;
				mBackGround_Top_3[rnd].play();
				pTimerHandler.setTimerSeconds(term);
			} else if(activity.mMapElement.packNumber == 4) {
				// Pack 4 draws 0 to 7 for its eight slots and always waits 1 to 15 s.
				int rnd = MathUtils.random(0, 7);
				
				term = MathUtils.random(1, 15);

				activity.mCurrent_TopSound_index = rnd;
				mBackGround_Top_4[rnd].play();
				pTimerHandler.setTimerSeconds(term);
			}
		}
	});
	
	/**
	 * Ambient clips per pack: three bottom loops and a pack-specific number of short top sounds.
	 * The lengths (3 bottom; top 11, 6, 7 and 8) must match the random ranges in the two handlers,
	 * and every slot must be filled before either handler runs.
	 */
	public Sound mBackGround_Bottom_1[] = new Sound[3];
	public Sound mBackGround_Top_1[] = new Sound[11];
	public Sound mBackGround_Bottom_2[] = new Sound[3];
	public Sound mBackGround_Top_2[] = new Sound[6];
	public Sound mBackGround_Bottom_3[] = new Sound[3];
	public Sound mBackGround_Top_3[] = new Sound[7];
	public Sound mBackGround_Bottom_4[] = new Sound[3];
	public Sound mBackGround_Top_4[] = new Sound[8];
	
	
    

}
