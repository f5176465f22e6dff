/*
 * Runs the level-clear presentation and the in-game coin effects. It reads and changes the
 * GameActivity's scenes, labels, texture libraries, sound helper and data adapter directly. Once
 * registered on the clear scene, mScoreChangeTimer drains the time bonus into the score every 0.05
 * s. It then credits coins, picks a medal through addParticle_star, pulses the coin and best-score
 * labels, reveals the clear buttons and unregisters itself. During play, playCoinAnimation flies a
 * coin to the counter. activity.mGame_coin_animation counts flights still running: it rises at
 * launch and falls when the counter's pulse ends.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.etc.ClearParticle;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object2;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class GameControllHandler {
	public GameActivity activity;
	public static int REMAIN_CHEESE_PLUS = 6000;
	/**
	 * Points moved from TimeScore into Score on each timer tick.
	 */
	public int POINT_PER_ONE = 128;
	/**
	 * When true, playCoinAnimation does nothing, so no coin flies and no rat kill is recorded.
	 */
	public boolean isSolution;

	/**
	 * Loops forever (count -1), fading out over one second and back in over the next.
	 * addParticle_star registers this single instance on the light sprite it creates.
	 */
	public LoopEntityModifier blinkingModifier
	= new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f), new AlphaModifier(1.0f, 0.0f, 1.0f)), -1);

	public GameControllHandler (GameActivity activity, boolean isSolution) {
		this.activity = activity;
		this.isSolution = isSolution;
	}



	/**
	 * Picks at most one medal, using the first test that passes. More than 2 cheese gives diamond
	 * whatever the score. Otherwise the score must be strictly above the Gold, Silver or Bronze
	 * threshold. A score at or below Bronze shows nothing. Example: 2 cheese and a score between
	 * the Silver and Gold thresholds gives silver with the normal victory sound. Diamond and gold
	 * play the star sound.
	 */
	public void addParticle_star(int cheese, long score) {
		if (cheese > 2) {
			// The deep copies give these sprites their own regions rather than the library's
			// shared ones.
			TextureRegion region_dia = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_DIAMOND_ID).deepCopy();
			TextureRegion region_light = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_DIAMOND_LIGHT_ID).deepCopy();
			// The burst is emitted at (150, 170), the same point where the light sprite is placed.
			addClearParticle(region_dia);

			Sprite light = new Sprite(150, 170, region_light, activity.getVertexBufferObjectManager());
			// Centres the medal inside the light: offset = (light size − medal size) / 2. For
			// example, a 200-wide light and a 120-wide medal give x = 40.
			Sprite medal = new Sprite((light.getWidth() - region_dia.getWidth()) / 2, (light.getHeight() - region_dia.getHeight()) / 2, region_dia, activity.getVertexBufferObjectManager());
			light.attachChild(medal);
			light.registerEntityModifier(blinkingModifier);
			activity.mClearScene.attachChild(light);	

			activity.mSoundHelper.playVictory_Star(); 
		} else if (score > activity.object_element.score.Gold) {
			TextureRegion region_gold = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_GOLD_ID).deepCopy();
			TextureRegion region_light = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_GOLD_LIGHT_ID).deepCopy();
			addClearParticle(region_gold);

			Sprite light = new Sprite(150, 170, region_light, activity.getVertexBufferObjectManager());
			Sprite medal = new Sprite((light.getWidth() - region_gold.getWidth()) / 2, (light.getHeight() - region_gold.getHeight()) / 2, region_gold, activity.getVertexBufferObjectManager());
			light.attachChild(medal);
			light.registerEntityModifier(blinkingModifier);
			activity.mClearScene.attachChild(light);	

			activity.mSoundHelper.playVictory_Star(); 
		} else if (score > activity.object_element.score.Silver) {
			TextureRegion region_silver = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_SILVER_ID).deepCopy();
			TextureRegion region_light = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_SILVER_LIGHT_ID).deepCopy();
			addClearParticle(region_silver);

			Sprite light = new Sprite(150, 170, region_light, activity.getVertexBufferObjectManager());
			Sprite medal = new Sprite((light.getWidth() - region_silver.getWidth()) / 2, (light.getHeight() - region_silver.getHeight()) / 2, region_silver, activity.getVertexBufferObjectManager());
			light.attachChild(medal);
			light.registerEntityModifier(blinkingModifier);
			activity.mClearScene.attachChild(light);	

			activity.mSoundHelper.playVictory_Norm();
		} else if (score > activity.object_element.score.Bronze) {
			TextureRegion region_bronze = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_BRONZE_ID).deepCopy();
			TextureRegion region_light = activity.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.CLEAR_BRONZE_LIGHT_ID).deepCopy();
			addClearParticle(region_bronze);

			Sprite light = new Sprite(150, 170, region_light, activity.getVertexBufferObjectManager());
			Sprite medal = new Sprite((light.getWidth() - region_bronze.getWidth()) / 2, (light.getHeight() - region_bronze.getHeight()) / 2, region_bronze, activity.getVertexBufferObjectManager());
			light.attachChild(medal);
			light.registerEntityModifier(blinkingModifier);
			activity.mClearScene.attachChild(light);	

			activity.mSoundHelper.playVictory_Norm();
		}
	}

	public void addClearParticle(TextureRegion region) {
		// Emits 30 to 40 particles per second with at most 30 alive at once.
		ClearParticle par = new ClearParticle(new PointParticleEmitter(150, 170), 30, 40, 30, region, activity.getVertexBufferObjectManager());
		activity.mClearScene.attachChild(par);
	}
	
	/**
	 * Shows the current Score as the new best, then pulses the label from 1.0 to 1.3 and back to
	 * 1.0 over 0.4 s.
	 */
	public void bestScoreChange() {
		activity.mBestScore.setText("" + activity.object_element.Score);
		
		activity.mBestScore.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f, 1.0f, 1.3f),
				new ScaleModifier(0.2f, 1.3f, 1.0f)
				));
	}
	
	/**
	 * Plays the glow once over the coin icon at 100 ms per frame without looping, and pulses the
	 * coin counter the same way as bestScoreChange.
	 */
	public void playClearCoinAnimation() {
		final AnimatedSprite coin_glow = new AnimatedSprite(0, 0, activity.mCoin_glow.deepCopy(), activity.getVertexBufferObjectManager());
		coin_glow.animate(100, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// The finished glow is hidden, not detached, so it stays a child of the coin icon.
				pAnimatedSprite.setVisible(false);
			}
		});

		activity.mCoin_in_game_coin.attachChild(coin_glow);

		activity.mCoin_in_game.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f, 1.0f, 1.3f),
				new ScaleModifier(0.2f, 1.3f, 1.0f)
				));
	}
	
	/**
	 * The coin spins at 500 ms per frame while jumping from (x, y) to (500, 430), arcing 200 units
	 * high over 0.8 s at linear speed.
	 */
	public void playCoinAnimation(final float x, final float y) {
		if (!isSolution) {
			AnimatedSprite coin = new AnimatedSprite(x, y, activity.mCoin_rotaion, activity.getVertexBufferObjectManager());
			coin.animate(500);

			// Marks one more flight in progress; the pulse listener below lowers it again.
			activity.mGame_coin_animation++;
			activity.mSoundHelper.playCoin_Fly();

			coin.registerEntityModifier(new JumpModifier(0.8f, x, 500, y, 430, 200, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,	IEntity pItem) {
					// Runs only when the jump lands. The kill is recorded before the coin label is
					// refreshed, so the text shows the count that getCoin returns after killRat.
					activity.mDataAdapter.killRat();

					activity.mSoundHelper.playCoin_collect();
					activity.mCoin_in_game.setText(""+activity.mDataAdapter.getCoin());
					// The landed coin is hidden but stays attached to the game scene.
					pItem.setVisible(false);

					final AnimatedSprite coin_glow = new AnimatedSprite(0, 0, activity.mCoin_glow.deepCopy(), activity.getVertexBufferObjectManager());
					coin_glow.animate(100, false, new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

						}

						@Override
						public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
							pAnimatedSprite.setVisible(false);
						}
					});

					activity.mCoin_in_game_coin.attachChild(coin_glow);

					activity.mCoin_in_game.registerEntityModifier(new SequenceEntityModifier(new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
						@Override
						public void onSubSequenceStarted(IModifier<IEntity> pModifier, IEntity pItem, int pIndex) {

						}

						@Override
						public void onSubSequenceFinished(IModifier<IEntity> pModifier, IEntity pItem, int pIndex) {
							// Index 1 is the second ScaleModifier, so the counter drops only after
							// the whole 1.0→1.3→1.0 pulse has finished.
							if (pIndex == 1) {
								activity.mGame_coin_animation--;
							}
						}
					}, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

						}

					}, new ScaleModifier(0.2f, 1.0f, 1.3f), new ScaleModifier(0.2f, 1.3f, 1.0f)));
				}
			}, EaseLinear.getInstance()));

			activity.mGameScene.attachChild(coin);	
		}
	}


	// Moves the remaining time bonus into the score step by step, then shows the clear results
	public TimerHandler mScoreChangeTimer = new TimerHandler(0.05f, true, new ITimerCallback() {
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Each tick moves one full chunk while more than POINT_PER_ONE remains. Example with
			// TimeScore 300: the first tick leaves 172, the second leaves 44, the third moves the
			// last 44 through the next branch, and the fourth runs the finishing branch.
			if (activity.object_element.TimeScore > POINT_PER_ONE) {
				activity.object_element.Score += POINT_PER_ONE;
				activity.object_element.TimeScore -= POINT_PER_ONE;
				activity.mTime.setTime((int)activity.object_element.TimeScore);
				activity.mScore.setText(""+activity.object_element.Score);
			} else if (activity.object_element.TimeScore > 0) {
				activity.object_element.Score += activity.object_element.TimeScore;
				activity.object_element.TimeScore = 0;
				activity.mTime.setTime((int)activity.object_element.TimeScore);
				activity.mScore.setText(""+activity.object_element.Score);
			} else {
				activity.mScore.setText(""+activity.object_element.Score);
				// The time display switches from the drained value to GameTime.
				activity.mTime.setTime((int)activity.object_element.GameTime);
				// Receives the final score and the previous best; the coin-total sound plays only
				// when the call returns true.
				if (activity.mDataAdapter.addCoin_round_clear(activity.object_element.Score, activity.preScore)) 
					activity.mSoundHelper.playCoin_total();

				addParticle_star(activity.object_element.mCheeseCount, activity.object_element.Score);
				activity.mCoin_in_game.setText(""+activity.mDataAdapter.getCoin());
				playClearCoinAnimation();

				// The best-score animation runs only for a strict improvement on preScore.
				if (activity.object_element.Score > activity.preScore) {
					bestScoreChange();
				}

				activity.mClearList.setVisible(true);
				activity.mClearReset.setVisible(true);
				activity.mClearNext.setVisible(true);
				activity.mClearShop.setVisible(true);
				// Unregistering stops further ticks, so this finishing branch runs once, provided
				// the timer was registered on mClearScene.
				activity.mClearScene.unregisterUpdateHandler(mScoreChangeTimer);
			}
		}
	});
}
