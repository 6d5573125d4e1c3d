/*
 * Plays a first start as a new player: three guided menu taps lead into a run, where the guide's
 * shade stops the game at steps 4 to 10. Each step is checked for its text, sound, pointer, pause
 * and the tap that carries on. After step 10 the guide is stored as done, and a second start from
 * the same stored data shows none. The helpers read the live scene through GameUtil's singleton
 * and whichever Player is current.
 */
package com.rallavia.jump.novice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.sprite.TiledSprite;
import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.jump.Player;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J14: the first run's guide as a new player meets it, from the menu's steps to the help page. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	private final Context mContext = RuntimeEnvironment.getApplication();
	private Player player;

	@After
	public void close() {
		// The field holds the current Player, so after the restart this closes the second one; it
		// stays null only if Player.start() failed.
		if (player != null) {
			player.close();
		}
	}

	private GameUtil util() {
		return GameUtil.getInstance();
	}

	/** The guide's shade on the run's dialog layer, or null while none shows. */
	private NoviceShade shade() {
		// A NoviceShade that is attached but not showing is passed over, so runUntil keeps waiting
		// until the next step's shade is up.
		for (IEntity child : util().getlDialogLayer().getChildren()) {
			if (child instanceof NoviceShade && ((NoviceShade) child).isShowing()) {
				return (NoviceShade) child;
			}
		}
		return null;
	}

	/** The topmost visible sprite of a region: the shade's target over the thing it points at. */
	private TiledSprite top(String pRegion) {
		List<TiledSprite> found = player.sprites(pRegion);
		// An empty list makes get(-1) throw IndexOutOfBoundsException, so a missing target fails
		// the test at once instead of yielding null.
		return found.get(found.size() - 1);
	}

	private static float[] centre(IEntity pEntity) {
		Entity entity = (Entity) pEntity;
		// The box's midpoint is carried through each parent's position and scale. Scale pivots on
		// the centre, so a sprite 40 wide at x 100 and scale 0.5 still gives 100 + 20 + 0 = 120.
		return entity.convertLocalToSceneCoordinates(entity.getWidthHalf(), entity.getHeightHalf());
	}

	@Test
	public void J14_aNewPlayerIsLedThroughTheGuideToHelpAndLaterStartsHaveNone() {
		player = Player.start();
		for (String region : new String[] { "menu_icon_go", "common_xz_girl", "common_ui_an_kaishiyouxi" }) {
			// Each of the three menu steps must show exactly two sprites of its region, and the
			// tap goes to the later, upper one.
			assertEquals(2, player.sprites(region).size());
			player.tap(top(region));
			player.run(0.3);
		}
		assertTrue(player.top() instanceof GameScene);
		GRole role = util().getgRole();
		// between the steps the role moves only on the guide's taps
		player.tap(240, 300);
		assertEquals(GRole.STATE_RUN, role.getRole_state());

		// Indexed by step - 4, so the seven entries cover steps 4 to 10 in order; for example,
		// step 9 reads forest_enemy_ciwei.
		String[] regions = { "obstacle", "forest_enemy_ciwei", "obstacle", "girl_jump", "Shield_small",
				"forest_enemy_ciwei", "girl_run" };
		// Counted from the current total, so each step must raise it by exactly one.
		int sounds = SoundRes.getPlayedCount(AudRes.ACTION_HELP_IN);
		for (int step = 4; step <= 10; step++) {
			player.runUntil(() -> shade() != null, 5);
			assertEquals(step, shade().getStep());
			assertEquals(++sounds, SoundRes.getPlayedCount(AudRes.ACTION_HELP_IN));
			String screen = player.screen();
			// Step 4 expects entry 2 of TEXT_GROUP_B and step 10 expects entry 8, with each
			// newline written as backslash-n to match the screen dump.
			assertTrue(screen, screen.contains(TxtUtil.getTxt(TxtUtil.TEXT_GROUP_B, step - 2).replace("\n", "\\n")));
			assertEquals(step == 8, screen.contains("text \"防护盾\""));

			// the finger's target is the thing the step is about, where it stands (at half size in the tray)
			IEntity thing = step == 7 || step == 10 ? role
					: step == 9 ? util().getgTransAvatar().getHedgehogs()[0]
					: util().getEnemyFactory().getNoviceThing(step);
			TiledSprite target = top(regions[step - 4]);
			// Centres must agree within 11 across and 7.1 down, and the scale must be exactly 0.5
			// on step 9 and 1 on every other step.
			assertEquals(centre(thing)[0], centre(target)[0], 11);
			assertEquals(centre(thing)[1], centre(target)[1], 7.1);
			assertEquals(step == 9 ? 0.5f : 1, target.getScale(), 0);
			if (step != 8 && step != 10) {
				// the finger's tip, 20 left of its middle at its bottom, stands on the target
				Entity finger = (Entity) player.sprite("novice_finger_").getParent();
				// Steps 8 and 10 skip this check. The finger sprite's parent is what is measured;
				// a parent 80 wide puts the tip at local x 20.
				float[] tip = finger.convertLocalToSceneCoordinates(finger.getWidthHalf() - 20, finger.getHeight());
				assertArrayEquals(centre(target), tip, 0.01f);
			}

			// paused while it shows; Back does nothing
			float y = util().getgBorderTop().getY();
			float x = role.getX();
			player.back();
			player.run(0.5);
			// Exact equality after a Back and 0.5 of running shows the world is paused. Back
			// neither ends the step, nor opens a pay dialog, nor stores the guide as done.
			assertEquals(y, util().getgBorderTop().getY(), 0);
			assertEquals(x, role.getX(), 0);
			assertEquals(step, shade().getStep());
			assertFalse(PayManager.isPayDialogShow());
			assertFalse(DataUtil.isHasNovice(mContext));

			// the target or anywhere on the shade carries on
			boolean headingLeft = role.isLeft();
			// Even steps tap the target and odd ones an open point, and either continues; on steps
			// 4 to 7 the tap also makes the role jump and turn round.
			if (step % 2 == 0) {
				player.tap(target);
			} else {
				player.tap(400, 100);
			}
			if (step <= 7) {
				assertEquals(GRole.STATE_JUMP, role.getRole_state());
				assertEquals(!headingLeft, role.isLeft());
			}
			if (step == 5) {
				player.run(0.5);
				// Half a second after step 5, the score must be 50 and the trans avatar must hold
				// two children.
				assertEquals(50, util().getGame().getScore());
				assertEquals(2, util().getgTransAvatar().getChildren().size());
			}
		}
		assertTrue(DataUtil.isHasNovice(mContext));
		assertTrue(player.top() instanceof MenuScene);
		assertTrue(((MenuScene) player.top()).getMenuLayer().mHelpDialog.isShowing());
		player.sprite("menu_help_bg");
		assertTrue(MusicRes.isPlaying(AudRes.MAIN));

		// a second start: no guide on the menu, none in the run, and taps jump at once
		player.close();
		player = Player.start();
		player.tap(player.sprite("menu_icon_go"));
		player.run(0.3);
		player.tap(player.sprite("common_xz_girl"));
		player.tap(player.sprite("common_ui_an_kaishiyouxi"));
		// With the guide gone, the first free tap jumps at once, where the first pass stayed in
		// STATE_RUN.
		player.tap(240, 300);
		assertEquals(GRole.STATE_JUMP, util().getgRole().getRole_state());
		player.run(2);
		// Stricter than shade(): no NoviceShade may be attached at all, shown or hidden.
		for (IEntity child : util().getlDialogLayer().getChildren()) {
			assertFalse(child instanceof NoviceShade);
		}
	}
}
