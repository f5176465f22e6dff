/*
 * Drives the menus through the tap, drag and back helpers and checks which scene the engine shows
 * and which child scene is open. Market, Dashboard and NewsServer are recorders whose state
 * outlives a single test, so they are cleared around each test. Some tests destroy and restart the
 * activity through controller to check what carries over to the next start.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.android.vending.billing.Market;
import com.openfeint.api.ui.Dashboard;
import com.velsavio.newsserver.NewsServer;
import com.velsavio.ratfishing_gles2.episode.EpisodeObject;
import com.velsavio.ratfishing_gles2.round.RoundObject;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Main menu, back buttons and back key, episode and level screens, pause and resume. */
public class MenuTest extends GameTestSupport {

	/**
	 * Running both before and after each test gives every test empty recorders, whatever ran
	 * earlier, and leaves nothing behind.
	 */
	@Before
	@After
	public void resetRecorders() {
		Market.reset();
		Dashboard.resetOpenCount();
		NewsServer.reset();
	}

	@Test
	public void mainMenuButtonsOpenTheirScreensAndServices() throws Exception {
		// Two posts before the start make the news badge read 2.
		NewsServer.post("Update", "Four new levels");
		NewsServer.post("Sale", "Coins at half price");
		startToMainMenu();
		Sprite badge = activity.mNewsButtonBadge;
		assertEquals("2", activity.mNewsButtonBadgeText.getText().toString());
		// Opening the news shows a NewsfeedDialog, marks every message read and detaches the
		// badge; the badge is held in a variable so its detachment can still be checked.
		tap(activity.mNewsButton);
		AlertDialog news = latestDialog();
		assertTrue(news instanceof NewsfeedDialog && news.isShowing());
		assertTrue(shadowOf(news).getMessage().toString().contains("Four new levels"));
		assertEquals(0, activity.mCurrentNewsfeed.messagesNumUnread);
		assertFalse(isAttached(badge, activity.mMainScene));
		news.dismiss();

		tap(activity.mPlayButton);
		assertSame(activity.mEpisodeScene, activity.mEngine.getScene());
		tap(activity.mEpisode_Back_Button);
		assertSame(activity.mMainScene, activity.mEngine.getScene());

		// The shop opens as a child scene of the main menu, not as a replacement scene.
		tap(activity.mShopButton);
		assertSame(activity.mShopScene, activity.mMainScene.getChildScene());
		tap(activity.mShop_Back_Button);
		assertFalse(activity.mMainScene.hasChildScene());

		tap(activity.mCreditButton);
		assertSame(activity.mCreditScene, activity.mEngine.getScene());
		// The credits scroll up by about 40 units in one second, with a tolerance of 3.
		float y = activity.mCredit_contents.getY();
		idle(1000);
		assertEquals(y - 40, activity.mCredit_contents.getY(), 3);
		tap(activity.mCredit_Back_Button);
		assertSame(activity.mMainScene, activity.mEngine.getScene());

		// Sound off shows tile 2, sets both master volumes to 0 and writes "0" to the save; a
		// second tap restores tile 0, volume 1 and "1".
		tap(activity.mSoundButton);
		assertEquals(2, activity.mSoundButton.getCurrentTileIndex());
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, activity.getSoundManager().getMasterVolume(), 0f);
		assertEquals("0", readSave().getJSONObject("sound").getString("on"));
		tap(activity.mSoundButton);
		assertEquals(0, activity.mSoundButton.getCurrentTileIndex());
		assertEquals(1f, activity.getMusicManager().getMasterVolume(), 0f);
		assertEquals("1", readSave().getJSONObject("sound").getString("on"));

		tap(activity.mUpsellButton);
		// The upsell button sends the FULL_VERSION product as the market's first request.
		assertEquals(CustomLayoutGameActivity.FULL_VERSION, Market.getRequests().get(0));
		tap(activity.mOpenFeintButton);
		assertEquals(1, Dashboard.getOpenCount());
		tap(activity.mMoreButton);
		// More opens a view intent to a store page.
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getData().toString().startsWith("https://play.google.com/"));

		// The news read on this device stay read on the next start; only a new one is counted.
		NewsServer.post("Contest", "Clear 4-36");
		// A full destroy and restart reads back which news items were already read, so only the
		// one new post raises the badge, to 1.
		controller.pause().stop().destroy();
		startToMainMenu();
		assertEquals("1", activity.mNewsButtonBadgeText.getText().toString());
	}

	@Test
	public void backKeyClosesTheShopGoesBackOneScreenAndFinishesOnTheMainMenu() {
		startToMainMenu();
		tap(activity.mShopButton);
		// Back first closes the shop's child scene and leaves the main menu showing.
		back();
		assertFalse(activity.mMainScene.hasChildScene());
		assertSame(activity.mMainScene, activity.mEngine.getScene());

		tap(activity.mCreditButton);
		back();
		assertEquals(GameActivity.MAIN_SCENE, activity.SCENE_NUMBER);
		assertSame(activity.mMainScene, activity.mEngine.getScene());

		tap(activity.mPlayButton);
		tap(activity.mEpisode1);
		assertSame(activity.mLevelScene, activity.mEngine.getScene());
		tap(activity.mLevel_Back_Button);
		assertSame(activity.mEpisodeScene, activity.mEngine.getScene());
		tap(activity.mEpisode1);
		tap(activity.mLevelList.get(0)); // 1-1 starts the intro; back returns to the level list
		assertSame(activity.mAnimationScene, activity.mEngine.getScene());
		back();
		assertSame(activity.mLevelScene, activity.mEngine.getScene());
		// Backing out of the intro stops its music.
		assertFalse(activity.mSoundHelper.mIntroMusic.isPlaying());
		back();
		assertEquals(GameActivity.EPISODE_SCENE, activity.SCENE_NUMBER);
		assertSame(activity.mEpisodeScene, activity.mEngine.getScene());
		back();
		assertSame(activity.mMainScene, activity.mEngine.getScene());
		// Backing to the main menu does not finish the activity; only a back pressed on the main
		// menu finishes it.
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void episodesSwipeSnapToTheCentreAndOpenTheirLevelsOrTheShop() {
		startToMainMenu();
		tap(activity.mPlayButton);
		idle(200);
		EpisodeObject first = activity.mEpisode1, second = activity.mEpisode2;
		// The centred pack sits at POSITION_FOUR at full scale; its neighbour is shrunk to 0.8.
		assertCentred(first);
		assertEquals(0.8f, second.getScaleX(), 0.01f);

		drag(100, 450, 300, 450); // towards before pack 1: stays
		drag(500, 450, 470, 450); // shorter than MINIMUM_SCROLL: snaps back
		idle(200);
		assertCentred(first);

		// A 200-unit drag to the left moves pack 2 to the centre; pack 1 moves to POSITION_THREE
		// at 0.8 scale and loses its name and score children.
		drag(700, 450, 500, 450);
		idle(700);
		assertCentred(second);
		assertEquals(EpisodeObject.POSITION_THREE, first.getX(), 0.5f);
		assertEquals(0.8f, first.getScaleX(), 0.01f);
		assertEquals(0, first.getChild(0).getChildCount());
		// The score text is found through the child path 0 → 1 → 0 under pack 2 and reads 0 in a
		// fresh save.
		Text score = (Text) second.getChild(0).getChild(1).getChild(0);
		assertEquals("0", score.getText().toString());

		tap(second); // locked
		assertSame(activity.mShopScene, activity.mEpisodeScene.getChildScene());
		back();
		assertFalse(activity.mEpisodeScene.hasChildScene());

		drag(100, 450, 300, 450);
		idle(200);
		assertCentred(first);
		tap(first);
		assertEquals(GameActivity.LEVEL_SCENE, activity.SCENE_NUMBER);
		assertEquals(1, activity.mLevelList.get(0).pack);
	}

	/**
	 * A centred pack is at POSITION_FOUR within 0.5, at scale 1, with exactly two children on its
	 * first child.
	 */
	private static void assertCentred(EpisodeObject pack) {
		assertEquals(EpisodeObject.POSITION_FOUR, pack.getX(), 0.5f);
		assertEquals(1f, pack.getScaleX(), 0.01f);
		assertEquals(2, pack.getChild(0).getChildCount()); // name and score
	}

	@Test
	public void levelListShowsLocksAndMedalsPagesAndHandsAnOpenLevelOver() throws Exception {
		// The save is edited before the start: rounds 2, 3 and 20 are marked achieved with medals
		// 1, 0 and 3.
		startWithSave(save -> {
			JSONObject full = save.getJSONObject("full");
			String[][] cleared = {{"round_2", "1"}, {"round_3", "0"}, {"round_20", "3"}};
			for (String[] round : cleared) {
				full.getJSONObject(round[0]).put("achieve", "true").put("medal", round[1]);
			}
		});
		tap(activity.mPlayButton);
		tap(activity.mEpisode1);
		assertEquals(36, activity.mLevelList.size());
		RoundObject level2 = activity.mLevelList.get(1), level4 = activity.mLevelList.get(3);
		RoundObject level20 = activity.mLevelList.get(19);
		// Levels 2 and 20 open because of their records, while level 4 stays locked even though
		// level 3 is achieved.
		assertTrue(level2.open && !level4.open && level20.open);
		assertEquals(2, level4.getChildCount()); // number and lock
		// Medals are compared by the texture x of the last child's region: medal 1 matches region
		// 9 of mPackObjectTextureRegionLibrary, and medal 3 matches region 7.
		Sprite gold = (Sprite) level2.getLastChild();
		assertEquals(activity.mPackObjectTextureRegionLibrary.get(9).getTextureX(), gold.getTextureRegion().getTextureX(), 0f);
		assertEquals(activity.mPackObjectTextureRegionLibrary.get(7).getTextureX(),
				((Sprite) level20.getLastChild()).getTextureRegion().getTextureX(), 0f);
		assertTrue(hasText(activity.mLevelScene, "2/36"));
		// Level 20 starts on the second page, at x 800 or more.
		assertTrue(level20.getX() >= 800);

		// Tapping a locked level keeps the list on screen, and the main music keeps playing.
		tap(level4);
		assertEquals(GameActivity.LEVEL_SCENE, activity.SCENE_NUMBER);
		assertTrue(activity.mSoundHelper.mMainMusic.isPlaying());

		drag(600, 450, 300, 450);
		idle(300);
		// The page swipe shifts every tile by 800: the first tile moves from 47 to 47 - 800, and
		// level 20 lands at 47 + 126.
		assertEquals(47 + 126, level20.getX(), 0.5f);
		assertEquals(47 - 800, activity.mLevelList.get(0).getX(), 0.5f);
		tap(level20);
		// Opening level 20 clears the list's touch areas, stops the main music and goes to no
		// intro scene, unlike 1-1.
		assertTrue(activity.mLevelScene.getTouchAreas().isEmpty());
		assertFalse(activity.mSoundHelper.mMainMusic.isPlaying());
		assertTrue(activity.SCENE_NUMBER != GameActivity.ANIMATION_SCENE);
	}

	/**
	 * Only direct children are searched; text nested deeper is not found.
	 */
	private static boolean hasText(IEntity parent, String text) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChild(i);
			if (child instanceof Text && text.equals(((Text) child).getText().toString())) return true;
		}
		return false;
	}

	@Test
	public void pauseMutesAndResumeRestoresTheSoundAndHidesTheOverlay() {
		startToMainMenu();
		// Pausing mutes music and sound and shows the intro overlay; resuming restores volume 1,
		// hides the overlay and returns to the main menu.
		controller.pause();
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, activity.getSoundManager().getMasterVolume(), 0f);
		assertEquals(View.VISIBLE, activity.mIntroLayout.getVisibility());
		controller.resume();
		assertEquals(1f, activity.getMusicManager().getMasterVolume(), 0f);
		assertEquals(1f, activity.getSoundManager().getMasterVolume(), 0f);
		assertEquals(View.GONE, activity.mIntroLayout.getVisibility());
		assertSame(activity.mMainScene, activity.mEngine.getScene());

		tap(activity.mSoundButton); // sound off stays off after a resume
		controller.pause();
		controller.resume();
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0f);
		assertNotNull(activity.mMainScene);
	}
}
