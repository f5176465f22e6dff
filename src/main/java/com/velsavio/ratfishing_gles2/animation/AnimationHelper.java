/*
 * Builds the intro cutscene on a fresh scene stored in the shared activity, then shows it and
 * hands over to the first level once it ends. Picture panels and props are sprites on that scene.
 * The scene itself is panned and zoomed by three sequences run back to back. Callbacks at the
 * boundaries of their steps add the next panel and its props into fields that later callbacks rely
 * on. Other sprites run their own delay-based timers that are timed against that timeline. A
 * caller constructs the helper with the activity and calls addAnimationScene once the intro
 * textures it reads are loaded.
 */
package com.velsavio.ratfishing_gles2.animation;

import android.opengl.GLES20;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.packing.Texture_intro_4;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier.ILoopEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier.ISubSequenceShapeModifierListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;

/**
 * Keeps the sprites that the modifier callbacks create or use later, so they outlive the method
 * that set up the timeline.
 */
public class AnimationHelper {
	
	// Animation Entities
	Sprite intro_1 = null;
	/**
	 * Stays null until step 8 of sequence_1 finishes (about 17 s in), so nothing may read it
	 * before that.
	 */
	Sprite intro_2 = null;
	/**
	 * Stays null until step 2 of sequence_2 finishes (26 s in); sequence_3 attaches its props to
	 * it, so it must run after sequence_2.
	 */
	Sprite intro_3 = null;
	Sprite mBubble_1 = null;
	Sprite mAhhhh = null;
	/**
	 * Created when step 0 of sequence_3 finishes and changed again when step 2 finishes; that
	 * later branch depends on this one having run first.
	 */
	AnimatedSprite mCat = null;
	
	/**
	 * Supplies the textures, vertex buffer manager, sound helper and engine, and receives the new
	 * animation scene in mAnimationScene.
	 */
	public GameActivity activity;
	
	public AnimationHelper(GameActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Each call replaces activity.mAnimationScene and reassigns the fields. The full timeline
	 * lasts 40.5 s: sequence_1 takes 19 s, sequence_2 11 s, sequence_3 9.5 s, plus a final 1 s
	 * delay.
	 */
	public void addAnimationScene()
	{
		activity.mSoundHelper.playAnimation();
		//Create the animation scene
				activity.mAnimationScene = new Scene();
				
				// Load the intro 1
				
				intro_1 = new Sprite(0, 0, activity.mIntroTextureRegion1, activity.getVertexBufferObjectManager());
				// Placed at the scene origin, so intro_1's coordinates match the scene's, and
				// later panels are stacked below it in that frame.
				activity.mAnimationScene.attachChild(intro_1);
				
				// Load bubble speech 1
				
				mBubble_1 = new Sprite(35, 160, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_BUBBLE_ID), activity.getVertexBufferObjectManager());
				
				// Puts the scale pivot at five sixths of the width and height. For a 120 by 60
				// bubble that is (100, 50), so the pulses grow and shrink around a point near its
				// lower-right corner.
				mBubble_1.setScaleCenter(
						mBubble_1.getWidth() - mBubble_1.getWidth()/6,
						mBubble_1.getHeight() - mBubble_1.getHeight()/6);
				
				// As a child of intro_1 it moves with that panel; its pulsing is only registered
				// once sequence_1 starts its first step.
				intro_1.attachChild(mBubble_1);
				
				// Load the dust
				Sprite mDust = new Sprite(100, 1150, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_DUST_ID).deepCopy(), activity.getVertexBufferObjectManager());
				// Standard alpha blending, which the AlphaModifier fade needs in order to show as
				// transparency.
				mDust.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				Sprite child_1 = new Sprite(-20, -20, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_DUST_ID).deepCopy(), activity.getVertexBufferObjectManager());
				child_1.setScale(0.5f);
				// The children wait the same 21 s as their parent and then fade over 1 s. child_1
				// drifts from (-20,-20) to (-10,0) in mDust's own coordinates, on top of the
				// parent's own drift.
				child_1.registerEntityModifier(
						new SequenceEntityModifier(
								new DelayModifier(21),
								new ParallelEntityModifier(
										new AlphaModifier(1, 1.0f, 0.0f),
										new MoveModifier(1, -20, -10, -20f, 0))));
				child_1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				
				Sprite child_2 = new Sprite(-20, 50, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_DUST_ID).deepCopy(), activity.getVertexBufferObjectManager());
				child_2.setScale(0.7f);
				child_2.registerEntityModifier(
						new SequenceEntityModifier(
								new DelayModifier(21),
								new ParallelEntityModifier(
										new AlphaModifier(1, 1.0f, 0.0f),
										new MoveModifier(1, -20, -10, 50f, 40f))));
				child_2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				
			
				mDust.attachChild(child_1);
				mDust.attachChild(child_2);
				// At 21 s the scene is in the middle of sequence_2's first step (19 to 21.5 s).
				// The dust fades out while sliding 10 px left, from x 100 to 90.
				mDust.registerEntityModifier(
						new SequenceEntityModifier(
								new DelayModifier(21),
								new ParallelEntityModifier(
										new AlphaModifier(1, 1.0f, 0.0f),
										new MoveModifier(1, 100, 90, 1150f, 1150f))));
				activity.mAnimationScene.attachChild(mDust);
				
				// Load the eye
				TiledTextureRegion region = new TiledTextureRegion(activity.mIntroTexture4.getTexture(),  new ITextureRegion[]{activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_EYE1_ID), activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_EYE2_ID), activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_EYE3_ID), activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_EYE4_ID), activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_EYE5_ID)});
				final AnimatedSprite mEye = new AnimatedSprite(567, 1185, region, activity.getVertexBufferObjectManager());
				// The 26 s delay ends just as sequence_2's leftward pan finishes (23.5 + 2.5 s).
				// Then come 5 steps of 0.06 s, a 0.3 s pause, 8 steps, another 0.3 s pause and 8
				// more steps. The eye animation is done at about 27.86 s.
				mEye.registerEntityModifier(
						new SequenceEntityModifier(
								new DelayModifier(26),
								new LoopEntityModifier(
										      new IEntityModifierListener() {
													
													@Override
													public void onModifierStarted(
														IModifier<IEntity> pModifier,
															IEntity pItem) {
														
													}
													
													@Override
													public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
														
													}
												}, 
												5, 
												new ILoopEntityModifierListener() {
													
													@Override
													public void onLoopStarted(
															LoopModifier<IEntity> pLoopModifier,
															int pLoop, int pLoopCount) {
														
													}
													
													@Override
													public void onLoopFinished(
															LoopModifier<IEntity> pLoopModifier,
															int pLoop, int pLoopCount) {
														// pLoop counts finished passes from 0, so the five
														// 0.06 s passes show tiles 0, 1, 2, 3, 4 in turn.
														if(pLoop == 0)
														{
															mEye.setCurrentTileIndex(0);
														}
														else if(pLoop == 1)
														{
															mEye.setCurrentTileIndex(1);
														}
														else if(pLoop == 2)
														{
															mEye.setCurrentTileIndex(2);
														}
														else if(pLoop == 3)
														{
															mEye.setCurrentTileIndex(3);
														}
														else if(pLoop == 4)
														{
															mEye.setCurrentTileIndex(4);
														}
													}
												}, 
												new DelayModifier(0.06f)
										), 
										new DelayModifier(0.3f),
										new LoopEntityModifier(
												new IEntityModifierListener() {
														
														@Override
														public void onModifierStarted(
														IModifier<IEntity> pModifier,
																IEntity pItem) {
															
														}
														
														@Override
														public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
															
														}
													}, 
													8, 
													new ILoopEntityModifierListener() {
														
														@Override
														public void onLoopStarted(
																LoopModifier<IEntity> pLoopModifier,
																int pLoop, int pLoopCount) {
															
														}
														
														@Override
														public void onLoopFinished(
																LoopModifier<IEntity> pLoopModifier,
																int pLoop, int pLoopCount) {
															// The eight passes show tiles 3, 2, 1, 0, 1, 2, 3,
															// 4, running back to frame 0 and forward again so
															// the blink ends on tile 4.
															if(pLoop == 0 || pLoop == 6)
															{
																mEye.setCurrentTileIndex(3);
															}
															else if(pLoop == 1 || pLoop == 5)
															{
																mEye.setCurrentTileIndex(2);
															}
															else if(pLoop == 2 || pLoop == 4)
															{
																mEye.setCurrentTileIndex(1);
															}
															else if(pLoop == 3)
															{
																mEye.setCurrentTileIndex(0);
															}
															else if(pLoop == 7)
															{
																mEye.setCurrentTileIndex(4);
															}
														}
													}, 
													new DelayModifier(0.06f)
											), 
											new DelayModifier(0.3f),
											new LoopEntityModifier(
													new IEntityModifierListener() {
															
															@Override
															public void onModifierStarted(
															IModifier<IEntity> pModifier,
																	IEntity pItem) {
																
															}
															
															@Override
															public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
																
															}
														}, 
														8, 
														new ILoopEntityModifierListener() {
															
															@Override
															public void onLoopStarted(
																	LoopModifier<IEntity> pLoopModifier,
																	int pLoop, int pLoopCount) {
																
															}
															
															@Override
															public void onLoopFinished(
																	LoopModifier<IEntity> pLoopModifier,
																	int pLoop, int pLoopCount) {
																// Repeats the same eight-pass pattern exactly, so a
																// change to one blink should be made in both
																// listeners.
																if(pLoop == 0 || pLoop == 6)
																{
																	mEye.setCurrentTileIndex(3);
																}
																else if(pLoop == 1 || pLoop == 5)
																{
																	mEye.setCurrentTileIndex(2);
																}
																else if(pLoop == 2 || pLoop == 4)
																{
																	mEye.setCurrentTileIndex(1);
																}
																else if(pLoop == 3)
																{
																	mEye.setCurrentTileIndex(0);
																}
																else if(pLoop == 7)
																{
																	mEye.setCurrentTileIndex(4);
																}
															}
														}, 
														new DelayModifier(0.06f)
												)
								)
				);
				activity.mAnimationScene.attachChild(mEye);
				
				// Bubble speech 2
				
				Sprite mBubble_2 = new Sprite(490, 1110, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_BUBBLE_ID), activity.getVertexBufferObjectManager());
				
				// Same five-sixths pivot as the first bubble, so it grows out from near its
				// lower-right corner.
				mBubble_2.setScaleCenter(
						mBubble_2.getWidth() - mBubble_2.getWidth()/6,
						mBubble_2.getHeight() - mBubble_2.getHeight()/6);
				
				// Zero scale hides the bubble for the first 24 s, which fall during sequence_2's
				// leftward pan (23.5 to 26 s).
				mBubble_2.setScale(0);
				mBubble_2.registerEntityModifier(
						new SequenceEntityModifier(
								new IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Runs when the whole 25.5 s sequence ends. It snaps the
										// bubble from 1.1 back to 0, so it vanishes right after
										// growing in.
										pItem.setScale(0);
									}
								},
								new DelayModifier(24),
								new ScaleModifier(1.5f, 0.3f, 1.1f)
								));
				activity.mAnimationScene.attachChild(mBubble_2);
				
				// Ahhhh
				mAhhhh = new Sprite(200, 370, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_AHHHH_ID), activity.getVertexBufferObjectManager());
				// Scaling and rotation both pivot 50 px left of the top-right corner, so the later
				// grow-in and rocking turn about that point.
				mAhhhh.setScaleCenter(mAhhhh.getWidth() - 50, 0);
				mAhhhh.setRotationCenter(mAhhhh.getWidth() - 50, 0);
				// Kept hidden until step 8 of sequence_1 starts, about 15.5 s in.
				mAhhhh.setVisible(false);
				intro_1.attachChild(mAhhhh);
				
				// Bubble modifier
				SequenceEntityModifier bubble_modifier = new SequenceEntityModifier(
										new ISubSequenceShapeModifierListener() {
											
										@Override
										public void onSubSequenceStarted(IModifier<IEntity> pModifier,
														IEntity pItem, int pIndex) {
														
											}
										
										// The bubble pulse is seven 1 s steps scaling 0.5, 0.8, 1,
										// 0.8, 0.5, 0.8, 1, 0.8. Only the ends of steps 0, 1 and 2
										// add a ZZZ, at 1, 2 and 3 s, each placed higher and to
										// the right at scale 0.4, 0.6 and 0.9, with tilts of -20,
										// 20 and -20 degrees; steps 3 to 6 add nothing.
										@Override
										public void onSubSequenceFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem, int pIndex) {
											if(pIndex == 0)
											{
												Sprite sprite = new Sprite(120, 130, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_ZZZ_ID), activity.getVertexBufferObjectManager());
												sprite.setScale(0.4f);
												sprite.setRotation(-20);
												intro_1.attachChild(sprite);
											}
											else if(pIndex == 1)
											{
												Sprite sprite = new Sprite(170, 80, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_ZZZ_ID), activity.getVertexBufferObjectManager());
												sprite.setRotation(20);
												sprite.setScale(0.6f);
												intro_1.attachChild(sprite);
											}
											else if(pIndex == 2)
											{
												Sprite sprite = new Sprite(240, 20, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_ZZZ_ID), activity.getVertexBufferObjectManager());
												sprite.setRotation(-20);
												sprite.setScale(0.9f);
												intro_1.attachChild(sprite);
											}
										}
									},
									new IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											
										}
									}, 
											
									new ScaleModifier(1f, 0.5f, 0.8f, 0.5f, 0.8f),
							        new ScaleModifier(1f, 0.8f, 1f, 0.8f, 1f),
									new ScaleModifier(1f, 1f, 0.8f, 1f, 0.8f),
									new ScaleModifier(1f, 0.8f, 0.5f, 0.8f, 0.5f),
									new ScaleModifier(1f, 0.5f, 0.8f, 0.5f, 0.8f),
									new ScaleModifier(1f, 0.8f, 1f, 0.8f, 1f),
									new ScaleModifier(1f, 1f, 0.8f, 1f, 0.8f)
									
									);
				
				
				// Scene layer 3 - cat animation
				
				final SequenceEntityModifier sequence_3 = new SequenceEntityModifier(
						new ISubSequenceShapeModifierListener() {
					
					@Override
					public void onSubSequenceStarted(IModifier<IEntity> pModifier,
										IEntity pItem, int pIndex) {
									
						}
					
					// sequence_3 pans from (-404,-1401) to (-202,-2210) in 2.5 s at scale 1.4,
					// waits 3.5 s and then 1.5 s, then zooms 1.4 to 0.9 while moving to (0,-1300)
					// over 2 s. Props appear at the end of steps 0, 1 and 2.
					@Override
					public void onSubSequenceFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem, int pIndex) {
							if(pIndex == 0)
							{
								TiledTextureRegion region_cat = new TiledTextureRegion(activity.mIntroTexture4.getTexture(), new ITextureRegion[]{activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_CAT_ID), activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_FLY_CAT_ID)});
								// The move below starts from x 0, not the -100 given here, and
								// slides to x 320 over 1.5 s after a 1 s wait.
								mCat = new AnimatedSprite(-100, 200, region_cat, activity.getVertexBufferObjectManager());
								
								mCat.registerEntityModifier(
										new SequenceEntityModifier(
												new DelayModifier(1),
												new MoveModifier(1.5f, 0, 320, 200f, 200f)));
								intro_3.attachChild(mCat);
							}
							else if(pIndex == 1)
							{
								Sprite mKick = new Sprite(400, 430, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_KICK_ID), activity.getVertexBufferObjectManager());
								// The kick swings from 40 to 0 degrees over 1 s; its listener does
								// nothing.
								mKick.registerEntityModifier(new RotationModifier(1, 40, 0, new IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}
								}) );
								intro_3.attachChild(mKick);
							}
							else if(pIndex == 2)
							{
								Sprite mPunt = new Sprite(500, 330, activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_PUNT_ID), activity.getVertexBufferObjectManager());
								mPunt.registerEntityModifier(
										new ScaleModifier(1, 0.3f, 1.2f)
									);
								
								intro_3.attachChild(mPunt);
								
								// The sprite's size was fixed from the region at construction, so
								// it is set to the fly-cat frame's size before the switch to tile
								// 1.
								TextureRegion textureRegion2 = activity.mIntroTextureRegionLibrary4.get(Texture_intro_4.INTRO_FLY_CAT_ID);
								mCat.setSize(textureRegion2.getWidth(),  textureRegion2.getHeight());
								
								mCat.setCurrentTileIndex(1);
								// Spins about a point centred across and one third down from the
								// top of the new frame.
								mCat.setRotationCenter(mCat.getWidth()/2, mCat.getHeight()/3);
								
								// The loop count of -1 repeats the half-second full turn without
								// end, while the scale falls to 0 over 2 s. That matches the
								// length of sequence_3's final 2 s zoom.
								mCat.registerEntityModifier(new ParallelEntityModifier(
										new ScaleModifier(2, 1.0f, 0.0f),
										new LoopEntityModifier(new RotationModifier(0.5f, 0, 360), -1))
										);
							}
					}
					},
					new IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
					}
					},
					
					new MoveModifier(2.5f, -404, -202 , -1401, -2210),
					new DelayModifier(3.5f),
					new DelayModifier(1.5f),
					new ParallelEntityModifier(
							new ScaleModifier(2, 1.4f, 0.9f),
							new MoveModifier(2, -202, 0, -2210f, -1300f)
							)
					);
		
				
				//	 Scene lay 2
				
				final SequenceEntityModifier sequence_2 = new SequenceEntityModifier(
						
								   new ISubSequenceShapeModifierListener() {
												
									@Override
									public void onSubSequenceStarted(IModifier<IEntity> pModifier,
														IEntity pItem, int pIndex) {
														
											}
									
									// sequence_2 zooms 1 to 1.4 while moving from (0,-380) to
									// (0,-1401) in 2.5 s, waits 2 s, pans left to x -404 in 2.5 s,
									// then waits 4 s. Its start values equal sequence_1's end
									// (0,-380, scale 1), so changing one end means changing the
									// other.
									@Override
									public void onSubSequenceFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem, int pIndex) {
										if(pIndex == 2)
										{
											// Placed one pixel above intro_2's bottom edge so the
											// two panels overlap rather than leave a gap. intro_2
											// lives in intro_1's frame and intro_1 sits at the
											// origin, so the y is valid in scene coordinates.
											intro_3 = new Sprite(0, intro_2.getY() + intro_2.getHeight() - 1, activity.mIntroTextureRegion3.deepCopy(), activity.getVertexBufferObjectManager());
											activity.mAnimationScene.attachChild(intro_3);
										}
									}
									},
									new IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											
										}
									}, 
									
									new ParallelEntityModifier(
													new ScaleModifier(2.5f, 1f, 1.4f),
													new MoveModifier(2.5f, 0, 0, -380, -1401)
											),
											
									new DelayModifier(2),
									
									new MoveModifier(2.5f, 0, -404, -1401, -1401)
									,
									new DelayModifier(4)
									);
		
				
		//Scene lay 1
				
				final SequenceEntityModifier sequence_1 = new SequenceEntityModifier(
						
									new ISubSequenceShapeModifierListener() {
								
									@Override
									public void onSubSequenceStarted(IModifier<IEntity> pModifier,
												IEntity pItem, int pIndex) {
														// Step starts land at 0 s for step 0 and 15.5 s for
														// step 8, given the step lengths 1, 3, 2.5, 2, 2.5,
														// 1, 2.5, 1, 1.5 and 2 s.
														if(pIndex == 0)
														{
															// Shared pulse modifier defined above; registering
															// it again would reuse the same instance.
															mBubble_1.registerEntityModifier(bubble_modifier);
														}
														else if(pIndex == 8)
														{
															mAhhhh.setVisible(true);
															// Grows from 0.1 to full size over 1 s about the
															// pivot set earlier.
															mAhhhh.registerEntityModifier(
																	new ScaleModifier(1, 0.1f, 1.0f));
															// Loop count -1 rocks between 10 and -10 degrees
															// without end, 1 s per back-and-forth.
															mAhhhh.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
																	new RotationModifier(0.5f, 10, -10), 
																	new RotationModifier(0.5f, -10, 10)), -1));
														}
									}
									
									@Override
									public void onSubSequenceFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem, int pIndex) {
														// Step 8 ends at 17 s, after the zoom back to scale
														// 1.0, and this adds the next panel directly under
														// intro_1, overlapping it by one pixel.
														if(pIndex == 8)
														{
															intro_2 = new Sprite(0, intro_1.getHeight() - 1, activity.mIntroTextureRegion2.deepCopy(), activity.getVertexBufferObjectManager());
															intro_1.attachChild(intro_2);
														}
											}
										},
										new IEntityModifierListener() {
											
											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												
												
											}
											
											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											
											}
										}, 
										
										new DelayModifier(1),
										new DelayModifier(3),
										new MoveModifier(2.5f, 0, -404, 0, 0),
										new DelayModifier(2),
										new MoveModifier(2.5f, -404, -404, 0, -724),
										new DelayModifier(1),
										new MoveModifier(2.5f, -404, 0, -724, -724),
										new DelayModifier(1),
										new ParallelEntityModifier(
												new MoveModifier(1.5f, 0, 0, -724, -380),
												new ScaleModifier(1.5f, 1.4f, 1.0f)
										),
										new DelayModifier(2)
										
										);
				
		// Runs the three sequences strictly in order. That order is needed because sequence_2
		// reads intro_2 created by sequence_1, and sequence_3 reads intro_3 and mCat created
		// earlier. Each sequence's start position and scale equal the previous one's end: seq1
		// ends at (0,-380), seq2 ends at (-404,-1401) with scale 1.4.
		SequenceEntityModifier sequence_total = new SequenceEntityModifier(
								new ISubSequenceShapeModifierListener() {
							
									@Override
									public void onSubSequenceStarted(IModifier<IEntity> pModifier,
											IEntity pItem, int pIndex) {
										
									}
									
									@Override
									public void onSubSequenceFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem, int pIndex) {
										
									}
								},
								new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
												
								}
									
									// Fires after the final 1 s delay, at 40.5 s.
									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Intro finished: start the first level
										activity.pre_load_gameScene(1, 1, GameActivity.LEVEL_TO_GAME, false);
									}
								},
											
										sequence_1,
										sequence_2,
										sequence_3,
										
										new DelayModifier(1)
										);
		
		// Sets the starting zoom; sequence_1's pans keep this 1.4 until its step 8 zooms down to
		// 1.0.
		activity.mAnimationScene.setScale(1.4f);
		// The timeline is registered on the scene, so every pan and zoom moves all attached panels
		// and props together.
		activity.mAnimationScene.registerEntityModifier(sequence_total);
		
		// The activity itself handles touches on this scene.
		activity.mAnimationScene.setOnSceneTouchListener(activity);
		
		// The modifiers and delays on the scene and its sprites advance only as the engine updates
		// the scene set here.
		activity.mEngine.setScene(activity.mAnimationScene);
	}
}
