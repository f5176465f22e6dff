/*
 * Turns touch events on the game scene into two gestures: dropping cheese and cutting. A press
 * outside every cut zone creates a draggable preview cheese with a sensor body. A drag moves the
 * preview, and the release either places a real cheese through makeCheese or only clears the
 * preview. Presses and drags inside a cut zone instead add cutting segments and show a hand
 * sprite. count_cuttingpan and the cut_pre point carry gesture state between events and are reset
 * on release; most other state (preview, hand, counts, lists) lives on the shared activity.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.Prohibited;
import com.velsavio.ratfishing_gles2.physics.FixtureData;
import com.velsavio.ratfishing_gles2.packing.Texture_cutting;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;

public class GameTouchHandler {
	
	public GameActivity 				mActivity;

	/**
	 * Counts cut-zone DOWN and MOVE events in the current gesture; zero means the gesture has not
	 * cut, which is what lets MOVE drag the preview and UP place a cheese.
	 */
	public int							count_cuttingpan	= 0;
	
	/**
	 * Start point of the next cutting segment; a value of 0 on either axis is read as "no pending
	 * point", so a touch at exactly x=0 or y=0 never starts a segment.
	 */
	public float						cut_preX = 0;
	public float						cut_preY = 0;
	
	public GameTouchHandler(GameActivity activity) {
		this.mActivity = activity;
		cut_preX = 0;
		cut_preY = 0;
	}
	
	public void receiveTouch(final TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if(!isCuttonZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				if(mActivity.object_element.mCheeseCount != 0) {
					if(isAvailableZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
						// The preview is raised 30 px above the finger; tile 1 shows it as
						// placeable, tile 0 as not.
						addBigCheese(1, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()-30);
					} else {
						addBigCheese(0, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()-30);
					}
				}
			} else {
				count_cuttingpan++;
				cut_preX = pSceneTouchEvent.getX();
				cut_preY = pSceneTouchEvent.getY();
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
			if(isCuttonZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				count_cuttingpan++;
				final float cur_x = pSceneTouchEvent.getX();
				final float cur_y = pSceneTouchEvent.getY();
				
				// Segments are built from pairs of events: one event stores the start, the next
				// draws start→current and clears it, the third stores a new start, and so on.
				if(cut_preX != 0 && cut_preY != 0) {
					//////////// sprite make /////////////
					mActivity.mCuttingAlwaysHandler.addCutting(cut_preX, cut_preY, cur_x, cur_y);
					
					if(mActivity.mCutHand == null) {
						mActivity.mCutHand = new Sprite(cur_x, cur_y, mActivity.mCuttingTexturRegionLibrary.get(Texture_cutting.CUT_HAND_ID).deepCopy(), mActivity.getVertexBufferObjectManager());
						mActivity.mGameScene.attachChild(mActivity.mCutHand);
					} else {
						mActivity.mCutHand.setPosition(cur_x, cur_y);
					}
					cut_preX = 0;
					cut_preY = 0;
				} else {
					cut_preX = pSceneTouchEvent.getX();
					cut_preY = pSceneTouchEvent.getY();
				}
				// Entering a cut zone drops any cheese preview, so a cutting gesture cannot end by
				// placing cheese.
				removeBigCheese();
			} else {
				// Once this gesture has cut, dragging back out of the cut zone does not bring the
				// preview back.
				if(count_cuttingpan == 0 && mActivity.object_element.mCheeseCount != 0) {
					if(isAvailableZone(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
						moveBigCheese("put", pSceneTouchEvent.getX(), pSceneTouchEvent.getY()-30);
					} else {
						moveBigCheese("unput", pSceneTouchEvent.getX(), pSceneTouchEvent.getY()-30);
					}
				}
				if(mActivity.mCutHand != null) {
					mActivity.mGameScene.detachChild(mActivity.mCutHand);
					mActivity.mCutHand = null;
				}
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			if(mActivity.mCutHand != null) {
				mActivity.mGameScene.detachChild(mActivity.mCutHand);
				mActivity.mCutHand = null;
			}
			// A release after cutting places no cheese: it only drops the preview, as makeCheese
			// does.
			if(count_cuttingpan == 0) {
				makeCheese(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()-30);
			} else {
				removeBigCheese();
				mActivity.mBeginEndObject.clear();
			}
			// Resetting here makes the next press start a fresh gesture.
			count_cuttingpan = 0;
		} 
	}
	
	public void addBigCheese(int mode, float x, float y) {
		
		//////////// Cheese physics fixtureDef /////////////
		final FixtureDef tmpCheeseFixtureDef = PhysicsFactory.createFixtureDef(30.0f, 0, 0.5f);
		tmpCheeseFixtureDef.isSensor = true;
		
		//////////// sprite initialize /////////////
		mActivity.mBigCheese = new AnimatedSprite(x-mActivity.mCheeseBigTextureRegion.getWidth()/2, y-mActivity.mCheeseBigTextureRegion.getHeight()/2, mActivity.mCheeseBigTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
		addSmellRange(mActivity.mBigCheese);
		addCheeseGuide(mActivity.mBigCheese);
		
		if(mode == 1) {
			mActivity.mBigCheese.setCurrentTileIndex(1);
		} else {
			mActivity.mBigCheese.setCurrentTileIndex(0);
		}
		
		//////////// physics create body /////////////
		mActivity.mPhysicsWorld.mCheeseBody = mActivity.createHexagonBody(mActivity.mPhysicsWorld, mActivity.mBigCheese, BodyDef.BodyType.DynamicBody, tmpCheeseFixtureDef);
		// The "tmpCheese" tag tells this preview body apart from placed cheeses, which are tagged
		// "cheese".
		mActivity.mPhysicsWorld.mCheeseBody.setUserData("tmpCheese");
		// Sleeping is disabled so the body stays awake while it is only moved by setTransform.
		mActivity.mPhysicsWorld.mCheeseBody.setSleepingAllowed(false);
		
		// Position follows the body but rotation does not, so the preview stays upright.
		mActivity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mActivity.mBigCheese, mActivity.mPhysicsWorld.mCheeseBody, true, false));

		//////////// scene attach /////////////
		mActivity.mGameScene.attachChild(mActivity.mBigCheese);
		
		mActivity.make_top_layer();
	}
	
	/**
	 * Any mode other than "unput" (case-insensitive) counts as "put". If no preview exists yet,
	 * one is created at (x, y) first.
	 */
	public void moveBigCheese(String mode, float x, float y) {
		if(mActivity.mBigCheese != null) {
			if(mode.equalsIgnoreCase("unput")) {
				mActivity.mBigCheese.setCurrentTileIndex(0);
			} else {
				// While mBeginEndObject holds entries the tile is left as it was, so a preview
				// already shown as blocked stays blocked.
				if(mActivity.mBeginEndObject.size() == 0) {
					mActivity.mBigCheese.setCurrentTileIndex(1);
				}
			}
		} else {
			if(mode.equalsIgnoreCase("unput")) {
				addBigCheese(0, x, y);
			} else {
				addBigCheese(1, x, y);
			}
		}
		// Converts pixels to metres at 32 px per metre, e.g. (320, 210) becomes (10, 6.5625).
		mActivity.mPhysicsWorld.mCheeseBody.setTransform(new Vector2(x/32.0f, y/32.0f), 0);
	}
	
	public void removeBigCheese() {
		if(mActivity.mBigCheese != null) {
	        // The connector is unregistered before the body is destroyed, so it never reads a
	        // destroyed body. Both references are then nulled, so makeCheese reports an error and
	        // moveBigCheese rebuilds the preview.
	        final PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mActivity.mBigCheese);
	        mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
	        mActivity.mPhysicsWorld.destroyBody(con.getBody());
	        mActivity.mGameScene.detachChild(mActivity.mBigCheese);
	        mActivity.mBigCheese = null;
	        mActivity.mPhysicsWorld.mCheeseBody = null;
		}
	}
	
	public void makeCheese(final float x, final float y) {
		if(mActivity.object_element.mCheeseCount != 0) {
			// A missing preview, or entries in mBeginEndObject, blocks placement with the error
			// sound.
			if(mActivity.mPhysicsWorld.mCheeseBody == null || mActivity.mBigCheese == null || mActivity.mBeginEndObject.size() != 0) {
				mActivity.mSoundHelper.playcheeseError();
			} else {
				// An unavailable spot places nothing and plays no sound; the preview is still
				// removed below.
				if(isAvailableZone(x, y) && !isCuttonZone(x, y)) {
					Cheese tmp_cheese = new Cheese();
					tmp_cheese.sprite = new Sprite(x-mActivity.mCheeseTextureRegion.getWidth()/2, y-mActivity.mCheeseTextureRegion.getHeight()/2, mActivity.mCheeseTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
					// Number is taken before the decrement. With 3 left, the new cheese gets
					// number 2 and the count drops to 2.
					tmp_cheese.cheeseNumber = mActivity.object_element.mCheeseCount - 1;
					tmp_cheese.body = mActivity.createHexagonBody(mActivity.mPhysicsWorld, tmp_cheese.sprite, BodyDef.BodyType.DynamicBody, FixtureData.cheeseFixturDef);
					tmp_cheese.body.setUserData("cheese");
	
					// Unlike the preview, a placed cheese's sprite follows the body's rotation
					// too.
					mActivity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(tmp_cheese.sprite, tmp_cheese.body, true, true));
		    		
					mActivity.mGameScene.attachChild(tmp_cheese.sprite);
					
					mActivity.object_element.list_cheese.add(tmp_cheese);
					mActivity.object_element.mCheeseCount--;
					
					mActivity.mCheeCount.setText("" + mActivity.object_element.mCheeseCount);
					
					mActivity.mOpenFeintAlwaysHandler.total_cheese++;
					mActivity.mOpenFeintAlwaysHandler.checkAchievement_always();
					
					mActivity.mSoundHelper.playcheesePlace();
					mActivity.make_top_layer();
				}
			}
		} else {
			mActivity.mSoundHelper.playcheeseError();
		}
		// Runs on every path, so each release ends with no preview and an empty mBeginEndObject.
		removeBigCheese();
		mActivity.mBeginEndObject.clear();
	}
	
	/**
	 * Tests strict containment in each cut rectangle and returns on the first hit. Points on an
	 * edge, or an empty list, give false.
	 */
	public boolean isCuttonZone(final float x, final float y) {
		for(Cut tmpCut : mActivity.object_element.list_cut) {
			if(x > tmpCut.x_cor && x < (tmpCut.x_cor+tmpCut.width) && y > tmpCut.y_cor && y < (tmpCut.y_cor+tmpCut.height)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Any prohibited rectangle (strict containment) wins. Otherwise the point must lie within the
	 * camera bounds, edges included. With the 30 px lift, a touch at y=20 tests y=-10 and is
	 * unavailable.
	 */
	public boolean isAvailableZone(final float x, final float y) {
		boolean flag = false;
		for(Prohibited tmpProhibit : mActivity.object_element.list_prohibited) {
			if(x > tmpProhibit.cor_x && x < (tmpProhibit.cor_x+tmpProhibit.width) && y > tmpProhibit.cor_y && y < (tmpProhibit.cor_y+tmpProhibit.height)) {
				return flag;
			}
		}
		if(!(x < 0) && !(x > GameActivity.CAMERA_WIDTH) && !(y < 0) && !(y > GameActivity.CAMERA_HEIGHT)) {
			flag = true;
		} 
		return flag;
	}
	
	/**
	 * Builds two chains of four range sprites, spreading left and right of the cheese, each 18 px
	 * past the previous one. Only the first pair hangs from the cheese and is centred vertically;
	 * each later sprite hangs from the one before at y=0. Because child positions are relative, a
	 * 40 px region puts the left chain at -58, -116, -174 and -232 from the cheese. Each call
	 * overwrites slots 0 to 3 of both activity arrays.
	 */
	public void addSmellRange(final AnimatedSprite sprite) {
		for(int i = 0; i < 4; i++) {
			if(i == 0) {
				mActivity.mCheeseSprite_SmellLeft[i] = new AnimatedSprite(0-18-mActivity.mCheeseRangeTextureRegion.getWidth(), sprite.getHeight()/2-mActivity.mCheeseRangeTextureRegion.getHeight()/2, mActivity.mCheeseRangeTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
				mActivity.mCheeseSprite_SmellRight[i] = new AnimatedSprite(sprite.getWidth()+18, sprite.getHeight()/2-mActivity.mCheeseRangeTextureRegion.getHeight()/2, mActivity.mCheeseRangeTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
				sprite.attachChild(mActivity.mCheeseSprite_SmellLeft[i]);
				sprite.attachChild(mActivity.mCheeseSprite_SmellRight[i]);
			} else {
				mActivity.mCheeseSprite_SmellLeft[i] = new AnimatedSprite(0-18-mActivity.mCheeseRangeTextureRegion.getWidth(), 0, mActivity.mCheeseRangeTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
				mActivity.mCheeseSprite_SmellLeft[i-1].attachChild(mActivity.mCheeseSprite_SmellLeft[i]);
				mActivity.mCheeseSprite_SmellRight[i] = new AnimatedSprite(mActivity.mCheeseSprite_SmellRight[i-1].getWidth()+18, 0, mActivity.mCheeseRangeTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
				mActivity.mCheeseSprite_SmellRight[i-1].attachChild(mActivity.mCheeseSprite_SmellRight[i]);
			}
		}
	}
	
	/**
	 * Centres the aim sprite horizontally on the preview and places it at y equal to the preview's
	 * height, just past its lower edge.
	 */
	public void addCheeseGuide(final AnimatedSprite sprite) {
		mActivity.mCheeseGuide = new AnimatedSprite((sprite.getWidth()-mActivity.mCheeseAimTextureRegion.getWidth())/2, sprite.getHeight(), mActivity.mCheeseAimTextureRegion.deepCopy(), mActivity.getVertexBufferObjectManager());
		sprite.attachChild(mActivity.mCheeseGuide);
	}
}
