/*
 * Menu tests drive a real MainActivity through Player. Each test starts the game, taps sprites
 * found by region name, advances the looper clock, and then checks the scene stack, sprite tiles,
 * music state and stored preferences. Most tests start through startReturning, which marks the
 * guide done before launch. Preferences persist within a test across close and restart, which the
 * audio test relies on. tearDown closes whatever player remains, so no activity outlives its test.
 */
package com.rallavia.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kk.entity.sprite.TiledSprite;
import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.loading.LoadScene;
import com.rallavia.jump.menu.MenuLayer;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.pay.mm.MMSDK;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.OptionsAudioData;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 to J5 and J15: starting, the menu, its switches, help, the role choice, leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The lobby music asset, used to tell whether the menu's music is playing.
	 */
	private static final String LOBBY = "mfx/bgm_lobby.ogg";
	/**
	 * Each test sets this field so tearDown can close it; the audio test replaces it in the middle
	 * of the test.
	 */
	private Player player;

	@After
	public void tearDown() {
		if (player != null) {
			player.close();
		}
	}

	/** A player who has done the first run's guide, whose shade would otherwise take every touch. */
	private Player startReturning() {
		// The flag is written before start, so the activity finds it already stored when it builds
		// the menu.
		DataUtil.setHasNovice(RuntimeEnvironment.getApplication(), true);
		return player = Player.start();
	}

	private MenuLayer menu() {
		// The cast only holds while the menu is the top scene; called during a run it would throw
		// ClassCastException.
		return ((MenuScene) player.top()).getMenuLayer();
	}

	@Test
	public void startLoadsThenShowsTheMenu() {
		// launch rather than start, so the clock has not run and the very first frames can be
		// checked.
		player = Player.launch();
		// SDK initialisation has finished during activity setup, before any clock time has run.
		assertTrue(MMSDK.isSdkInitFinish);
		player.run(1);
		assertTrue(player.top() instanceof LoadScene);
		// sprite fails unless exactly one loading-bar sprite is visible.
		player.sprite("common_ui_jindut_g");
		// Loading runs on its own thread, so this waits in real time while the game clock stays
		// still.
		player.awaitLoading();
		// The bar fills in 100 frames, under two seconds of game clock.
		player.run(1);
		assertTrue(player.top() instanceof MenuScene);
		// Only the menu remains on the stack, so the loading scene was replaced rather than
		// covered.
		assertEquals("[MenuScene]", player.activity.getSceneStack().stream()
				.map(s -> s.getClass().getSimpleName()).toList().toString());
		assertTrue(MusicRes.isPlaying(LOBBY));
		player.sprite("menu_logo");
	}

	@Test
	public void menuShowsItsPartsAndSettingsFanOutAndBackIn() {
		startReturning();
		// Stars and snowflakes each appear five to a screen.
		assertEquals(5, player.sprites("common_star").size());
		assertEquals(5, player.sprites("common_snowflake").size());
		player.sprite("menu_bg");
		TiledSprite go = player.sprite("menu_icon_go");
		float scale = go.getScale();
		// 0.3 s is enough for the go button's pulse to change its scale by more than 0.001.
		player.run(0.3);
		assertNotEquals(scale, go.getScale(), 0.001f);
		// The settings icons are hidden until the settings button fans them out.
		assertTrue(player.sprites("menu_icon_music").isEmpty());

		player.tap(player.sprite("menu_btn_setting"));
		player.run(0.3);
		TiledSprite music = player.sprite("menu_icon_music");
		player.sprite("menu_icon_sound");
		player.sprite("menu_icon_help");
		// This is the fanned-out scene position, which is compared during the closing animation.
		float[] out = music.convertLocalToSceneCoordinates(0, 0);

		player.tap(player.sprite("menu_btn_setting"));
		// After 0.1 s the icon has moved at least 1 px back; after 0.3 s in all it is hidden.
		player.run(0.1);
		assertNotEquals(out[0], music.convertLocalToSceneCoordinates(0, 0)[0], 1f);
		player.run(0.2);
		assertTrue(player.sprites("menu_icon_music").isEmpty());
	}

	@Test
	public void musicAndSoundSwitchesHoldOnTheNextStart() {
		startReturning();
		player.tap(player.sprite("menu_btn_setting"));
		player.run(0.3);
		player.tap(player.sprite("menu_icon_music"));
		// Tile 1 is the off state and tile 0 the on state.
		assertEquals(1, player.sprite("menu_icon_music").getCurrentTileIndex());
		assertFalse(MusicRes.isPlaying(LOBBY));
		player.tap(player.sprite("menu_icon_sound"));
		assertEquals(1, player.sprite("menu_icon_sound").getCurrentTileIndex());
		// The count is taken before a tap that would play the button sound if sound were on.
		int buttonSounds = SoundRes.getPlayedCount("mfx/button.ogg");
		player.tap(player.sprite("menu_btn_setting"));
		assertEquals("sound off plays nothing", buttonSounds, SoundRes.getPlayedCount("mfx/button.ogg"));

		// Closing and starting again makes the switches load back from preferences.
		player.close();
		player = Player.start();
		// Both switches stayed off, loaded into the static fields at start.
		assertFalse(OptionsAudioData.isMusicOn || OptionsAudioData.isSoundOn);
		assertFalse(MusicRes.isPlaying(LOBBY));
		player.tap(player.sprite("menu_btn_setting"));
		player.run(0.3);
		assertEquals(1, player.sprite("menu_icon_music").getCurrentTileIndex());
		assertEquals(1, player.sprite("menu_icon_sound").getCurrentTileIndex());
		player.tap(player.sprite("menu_icon_music"));
		assertEquals(0, player.sprite("menu_icon_music").getCurrentTileIndex());
		// Turning music back on restarts the lobby track at once.
		assertTrue(MusicRes.isPlaying(LOBBY));
	}

	@Test
	public void helpClosesByItsButtonATapAnywhereOrBack() {
		startReturning();
		player.tap(player.sprite("menu_btn_setting"));
		player.run(0.3);
		// Three rounds close the help: its back button, a tap at (240, 400), then the Back key.
		for (int way = 0; way < 3; way++) {
			player.tap(player.sprite("menu_icon_help"));
			player.run(0.3);
			assertTrue(menu().mHelpDialog.isShowing());
			// An x of 0 means the help has fully slid in.
			assertEquals(0, menu().mHelpDialog.getX(), 0.01f);
			if (way == 0) {
				player.tap(player.sprite("common_ui_an_fanhui"));
			} else if (way == 1) {
				// A bare screen point that is not aimed at any control.
				player.tap(240, 400);
			} else {
				player.back();
			}
			player.run(0.3);
			assertFalse(menu().mHelpDialog.isShowing());
			assertTrue(player.sprites("menu_help_bg").isEmpty());
			// The menu slides back to x 0 after each close, so the next round starts from the same
			// layout.
			assertEquals(0, menu().mMenuGroup.getX(), 0.01f);
		}
	}

	@Test
	public void girlIsChosenAtFirstAndTheBoyLocked() {
		startReturning();
		player.tap(player.sprite("menu_icon_go"));
		player.run(0.3);
		assertTrue(menu().mSelectRoleDialog.isShowing());
		// Tile 1 marks the chosen girl and tile 2 the locked boy.
		assertEquals(1, player.sprite("common_xz_girl").getCurrentTileIndex());
		assertEquals(2, player.sprite("common_xz_boy").getCurrentTileIndex());
		// Tapping the girl who is already chosen keeps her chosen.
		player.tap(player.sprite("common_xz_girl"));
		assertTrue(DataUtil.isSelectGirl(player.activity));
		assertEquals(1, player.sprite("common_xz_girl").getCurrentTileIndex());
		player.back();
		player.run(0.3);
		assertFalse(menu().mSelectRoleDialog.isShowing());
	}

	@Test
	public void roleChoiceClosesByItsBackButton() {
		startReturning();
		player.tap(player.sprite("menu_icon_go"));
		player.run(0.3);
		player.tap(player.sprite("common_ui_an_fanhui"));
		player.run(0.3);
		assertFalse(menu().mSelectRoleDialog.isShowing());
		player.sprite("menu_icon_go");
	}

	@Test
	public void pauseResumeAndDestroyReachMusicAnalyticsAndPayment() {
		startReturning();
		// Pausing mutes the music and logs a pause event; resuming restores volume 0.5 and logs
		// resume.
		player.controller.pause();
		assertEquals(0, MusicRes.getVolume(), 0);
		assertEquals("pause", UMGameAgent.getLastEvent());
		player.controller.resume();
		assertEquals(0.5f, MusicRes.getVolume(), 0);
		assertEquals("resume", UMGameAgent.getLastEvent());

		player.tap(player.sprite("menu_icon_go"));
		player.run(0.3);
		player.tap(player.sprite("common_ui_an_kaishiyouxi"));
		assertTrue(player.top() instanceof GameScene);
		// The role exists only while a run is going; closing clears it.
		assertTrue(GameUtil.getInstance().getgRole() != null);
		// Back during a run opens the pause offer, which is a payment dialog.
		player.back();
		assertTrue(PayManager.isPayDialogShow());
		// Destroying the activity clears the role, dismisses the offer, shuts the SDK, and ends
		// with the process-kill event.
		player.close();
		assertEquals(null, GameUtil.getInstance().getgRole());
		assertFalse(PayManager.isPayDialogShow());
		assertFalse(MMSDK.isSdkInitFinish);
		assertEquals("killProcess", UMGameAgent.getLastEvent());
	}
}
