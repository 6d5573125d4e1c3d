/*
 * End-to-end run tests. startRun launches with the guide marked done, optionally buys the pack and
 * the boy through their offers, then taps start. The tests advance the clock frame by frame
 * through frames and step. With play on, the test taps whenever the running role's collision rect
 * meets anything deadly. They check score, role state, props, music and how far the walls scroll.
 * The wall test follows how the two wall sections swap places and are refilled, and checks the
 * score tiers and row patterns that each refill must obey.
 */
package com.rallavia.jump.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kk.entity.IEntity;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.sprite.TiledSprite;
import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.jump.Player;
import com.rallavia.jump.game.entity.GBorder;
import com.rallavia.jump.game.entity.GRole;
import com.rallavia.jump.game.entity.common.Obstacle;
import com.rallavia.jump.game.entity.forest.BossBullet;
import com.rallavia.jump.game.entity.forest.HedgehogOnLine;
import com.rallavia.jump.game.entity.forest.WildMan;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.game.transAvatar.TransAvatar;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mm.sms.purchasesdk.SMSPurchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The run as a player meets it: the role stored, the menu's go and start buttons, taps on the
 * screen and the clock. A quick player ({@link #frames} with play on) taps the moment something
 * deadly touches the running role, so it jumps clear of it or into it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunTest {
	/**
	 * The application context, used to read and write stored progress directly.
	 */
	private final Context mContext = RuntimeEnvironment.getApplication();
	private Player player;

	@After
	public void close() {
		if (player != null) {
			player.close();
		}
	}

	private GameUtil util() {
		return GameUtil.getInstance();
	}

	private Game game() {
		return util().getGame();
	}

	private GRole role() {
		return util().getgRole();
	}

	/**
	 * A returning player (guide done) taps go, then start. The boy, and with pPack ten shields and
	 * ten rushes, are bought first through their offers, paid by the test's own call on the
	 * billing stand-in.
	 */
	private void startRun(boolean pGirl, boolean pPack) {
		// Written before start, so the guide's shade never takes the taps that follow.
		DataUtil.setHasNovice(mContext, true);
		player = Player.start();
		if (pPack) {
			// Bought on the menu before go, while its button is visible; this stores 10 shields
			// and 10 rushes.
			buy("common_btn_libao");
		}
		player.tap(player.sprite("menu_icon_go"));
		// 0.5 s lets the role dialog open before its sprites are looked up.
		player.run(0.5);
		if (!pGirl) {
			buy("common_xz_boy");
		}
		player.tap(player.sprite("common_ui_an_kaishiyouxi"));
		// 20 ms, about one frame, for the switch to the game scene.
		player.run(0.02);
		assertTrue(player.top() instanceof GameScene);
	}

	private void startRun(boolean pGirl) {
		startRun(pGirl, false);
	}

	/** Taps what opens an offer and buys it, answered paid. */
	private void buy(String pRegion) {
		player.tap(player.sprite(pRegion));
		// 0.7 s for the offer to open before its buy button is looked up.
		player.run(0.7);
		// The paid answer is on only around the buy tap, so later offers in the test stay unpaid.
		SMSPurchase.setPaysForTest(true);
		player.tap(player.sprite("common_ui_an_goumai"));
		player.run(0.1);
		SMSPurchase.setPaysForTest(false);
	}

	/** What kills a running role on contact: obstacles, hedgehogs, wild men and their darts, fliers, the fireball. */
	private List<IEntity> deadly() {
		List<IEntity> parts = new ArrayList<IEntity>();
		// Both wall sections are scanned, including the one out of view.
		for (GBorder border : new GBorder[] { util().getgBorderTop(), util().getgBorderBottom() }) {
			for (IEntity enemy : border.getLEnemyMove().getChildren()) {
				if (enemy instanceof Obstacle) {
					parts.add(enemy);
				} else if (enemy instanceof HedgehogOnLine) {
					// For hedgehogs and wild men only the sprite and the dart count, not the whole
					// group.
					parts.add(((HedgehogOnLine) enemy).getHedgehog());
				} else if (enemy instanceof WildMan) {
					parts.add(((WildMan) enemy).getWildManSprite());
					parts.add(((WildMan) enemy).getDartCollision());
				}
			}
		}
		// Everything in the static enemy layer counts, the fliers included.
		parts.addAll(util().getlEnemyStatic().getChildren());
		BossBullet bullet = util().getBossDinosaur().getBulletSprite();
		// The fireball counts only while it is attached and visible.
		if (bullet != null && bullet.hasParent() && bullet.isVisible()) {
			parts.add(bullet);
		}
		return parts;
	}

	/** One frame or none (frames come every 16 or 17 ms); with pPlay the quick player taps. */
	private void step(boolean pPlay) {
		// A step can fall between frames, so callers that need a real frame compare positions
		// before and after, as the wall test does.
		player.run(0.016);
		// Taps only while running, so the quick player never taps mid-jump and turns the role
		// back.
		if (pPlay && role().getRole_state() == GRole.STATE_RUN) {
			for (IEntity part : deadly()) {
				if (role().getCollisionRect().collidesWith(part)) {
					// Any tap on a running role makes it jump to the other wall; (240, 300) aims
					// at no control.
					player.tap(240, 300);
					// One tap per step, however many parts touch.
					break;
				}
			}
		}
	}

	/** Runs the clock frame by frame until the condition holds. */
	private void frames(BooleanSupplier pUntil, double pMaxSeconds, boolean pPlay) {
		// t counts game time in frame-length steps, so a limit of 120 s allows 7500 steps.
		for (double t = 0; !pUntil.getAsBoolean(); t += 0.016) {
			assertTrue("still waiting after " + pMaxSeconds + " s:\n" + player.screen(), t < pMaxSeconds);
			step(pPlay);
		}
	}

	/** How far a wall section scrolled in 0.1 s (six frames), across its coming round (2 x 795). */
	private float scrolled(GBorder pBorder) {
		float y = pBorder.getY();
		player.run(0.1);
		// Adding 1590 keeps the result positive after a wrap. For example, y moving from 700 to
		// 805 gives 105, and a wrapped y of 805 − 1590 = −785 gives −1485 + 1590, which is still
		// 105.
		return (pBorder.getY() - y + 1590) % 1590;
	}

	private String tiles(String pRegion) {
		StringBuilder digits = new StringBuilder();
		for (TiledSprite sprite : player.sprites(pRegion)) {
			// Tile indices are joined in tree order, so sprites showing 1 and 0 read as "10".
			digits.append(sprite.getCurrentTileIndex());
		}
		return digits.toString();
	}

	@Test
	public void J6_theChosenRoleRunsWithItsSpritesSoundAndTurns() {
		// Each role gets its own player, closed at the end of its round.
		for (String who : new String[] { "girl", "boy" }) {
			startRun(who.equals("girl"));
			assertTrue(MusicRes.isPlaying(AudRes.GAME));
			assertFalse(MusicRes.isPlaying(AudRes.MAIN));
			player.sprite(who + "_run");
			int sounds = SoundRes.getPlayedCount("mfx/jump_" + who + ".ogg");
			// The first tap jumps, and the jump sound plays once.
			player.tap(240, 300);
			player.run(0.1);
			player.sprite(who + "_jump");
			// taps in the air turn the role back while its count lasts, then do nothing
			int turns = 0;
			for (int i = 0; i < 4; i++) {
				boolean headingLeft = role().isLeft();
				player.tap(240, 300);
				player.run(0.02);
				turns += role().isLeft() != headingLeft ? 1 : 0;
			}
			// The girl turns once in the air and the boy twice; further taps change nothing.
			assertEquals(who.equals("girl") ? 1 : 2, turns);
			// Each turn plays the jump sound again, in addition to the one for the jump itself.
			assertEquals(sounds + 1 + turns, SoundRes.getPlayedCount("mfx/jump_" + who + ".ogg"));
			player.close();
		}
	}

	@Test
	public void J7_aTapCrossesToTheOtherWallAndAJumpIntoAnEnemyScores() {
		startRun(true);
		player.tap(240, 300);
		player.run(0.6);
		// 0.6 s is enough for the girl to land on the right wall.
		assertEquals(GRole.ROLE_RIGHT_X, role().getX(), 0);
		player.sprite("girl_run");
		assertEquals("0", tiles("num_score_big"));

		// Up to 120 s of quick play until a jump into an enemy scores.
		frames(() -> game().getScore() > 0, 120, true);
		assertEquals(String.valueOf(game().getScore()), tiles("num_score_big"));
		player.sprite("num_jiafen_1_jia");
		// Scoring adds at least two entries to the trans-avatar group.
		assertTrue(util().getgTransAvatar().getChildren().size() >= 2);
		List<IEntity> explosions = new ArrayList<IEntity>(util().getlBackGround().getChildren());
		explosions.removeIf(entity -> !(entity instanceof SpriteParticleSystem));
		assertFalse(explosions.isEmpty());
		// The first explosion must leave the background within 0.7 s.
		frames(() -> !util().getlBackGround().getChildren().contains(explosions.get(0)), 0.7, true);
	}

	@Test
	public void J8_threeOfAKindTransformTheRoleThenItRunsAgain() {
		startRun(true);
		// Up to 600 s of quick play before the transform happens.
		frames(() -> role().getRole_state() == GRole.STATE_TRANS, 600, true);
		TransAvatar avatar = role().getTransAvatar();
		assertTrue(avatar.isShowing());
		assertFalse(role().isVisible());
		// Six entries while transformed, cleared to none when the transform ends.
		assertEquals(6, util().getgTransAvatar().getChildren().size());
		assertTrue(MusicRes.isPlaying(AudRes.GAME_SUPER));
		assertFalse(MusicRes.isPlaying(AudRes.GAME));
		// Walls scroll 105 px per 0.1 s while transformed, against 42 px after a revival in J11.
		assertEquals(105, scrolled(util().getgBorderTop()), 0.01);
		// No taps while transformed; the run must resume within 10 s.
		frames(() -> role().getRole_state() == GRole.STATE_RUN, 10, false);
		assertFalse(avatar.isShowing());
		assertTrue(role().isVisible());
		assertEquals(0, util().getgTransAvatar().getChildren().size());
		assertTrue(MusicRes.isPlaying(AudRes.GAME));
		assertFalse(MusicRes.isPlaying(AudRes.GAME_SUPER));
		assertTrue(util().getgBottom().propRush.getBtn_prop().isEnabled());
	}

	@Test
	public void J9_aShieldIsPickedUpOrTakenFromStoreAndTakesOneHit() {
		// The pack is bought, so 10 shields and 10 rushes are stored before the run.
		startRun(true, true);
		// The first shield comes from a pickup during play.
		frames(() -> role().isOnShield(), 300, true);
		// The shield button stays disabled while a shield is on.
		assertFalse(util().getgBottom().propShield.getBtn_prop().isEnabled());
		int score = game().getScore();
		// With play off the role runs into something; the shield takes the hit, the role keeps
		// running and the score rose meanwhile.
		frames(() -> !role().isOnShield(), 60, false);
		assertEquals(GRole.STATE_RUN, role().getRole_state());
		assertTrue(game().getScore() > score);

		// Shield count then rush count side by side: 10 and 10.
		assertEquals("1010", tiles("num_prop"));
		player.tap(player.sprite("common_ui_an_hudun"));
		assertTrue(role().isOnShield());
		assertEquals(9, DataUtil.getPropShieldNum(mContext));
		// Now 9 shields and 10 rushes.
		assertEquals("910", tiles("num_prop"));
		frames(() -> !role().isOnShield(), 60, false);
		assertEquals(GRole.STATE_RUN, role().getRole_state());
		// With no shield left, the next hit starts death.
		frames(() -> role().getRole_state() == GRole.STATE_READ_DEAD, 60, false);
	}

	@Test
	public void J10_theRushButtonUsesAStoredRush() {
		startRun(true, true);
		int sounds = SoundRes.getPlayedCount(AudRes.TRANS_FIREMAN);
		player.tap(player.sprite("common_ui_an_chongci"));
		// The rush plays the fireman sound once and puts the role into the transformed state at
		// once.
		assertEquals(sounds + 1, SoundRes.getPlayedCount(AudRes.TRANS_FIREMAN));
		assertEquals(GRole.STATE_TRANS, role().getRole_state());
		assertTrue(util().getTransRush().isShowing());
		player.sprite("game_cjb");
		assertEquals(9, DataUtil.getPropRushNum(mContext));
		// Now 10 shields and 9 rushes.
		assertEquals("109", tiles("num_prop"));
		assertFalse(util().getgBottom().propRush.getBtn_prop().isEnabled());
		assertTrue(MusicRes.isPlaying(AudRes.GAME_SUPER));

		// The rush ends within 8 s, which re-enables its button.
		frames(() -> role().getRole_state() == GRole.STATE_RUN, 8, false);
		assertFalse(util().getTransRush().isShowing());
		assertTrue(util().getgBottom().propRush.getBtn_prop().isEnabled());
		assertTrue(MusicRes.isPlaying(AudRes.GAME));
	}

	/**
	 * Running into something starts death: the revival offer "101" (paid here by the test's own
	 * call on the billing stand-in), then refused at the next hit; the lose dialog's confirm opens
	 * "303", whose close ends the run.
	 */
	@Test
	public void J11_aDeadlyHitOffersRevivalThenTheRoleFallsIntoTheLoseDialog() {
		startRun(true);
		// Play until a first score, then stop tapping so the next hit kills.
		frames(() -> game().getScore() > 0, 120, true);
		frames(() -> role().getRole_state() == GRole.STATE_READ_DEAD, 60, false);
		assertTrue(PayManager.isPayDialogShow());
		assertFalse(util().getgBottom().propShield.getBtn_prop().isEnabled());
		float y = util().getgBorderTop().getY();
		// While the revival offer shows, the walls stay still for a whole second.
		player.run(1);
		assertEquals(y, util().getgBorderTop().getY(), 0);

		// paid: the role runs on, clear of what hit it
		SMSPurchase.setPaysForTest(true);
		player.tap(player.sprite("common_ui_an_goumai"));
		// run(0) runs the callbacks already due from the payment without advancing time.
		player.run(0);
		SMSPurchase.setPaysForTest(false);
		assertFalse(PayManager.isPayDialogShow());
		assertEquals(GRole.STATE_RUN, role().getRole_state());
		for (IEntity part : deadly()) {
			assertFalse(role().getCollisionRect().collidesWith(part));
		}
		// After a revival the walls scroll 42 px per 0.1 s.
		assertEquals(42, scrolled(util().getgBorderTop()), 0.01);

		frames(() -> role().getRole_state() == GRole.STATE_READ_DEAD, 60, false);
		int score = game().getScore();
		// refused: the role falls, the best score is stored, the lose dialog shows best and current
		player.run(0.7);
		player.tap(player.sprite("common_ui_x"));
		// The lose dialog is recognised by its frame sprite, within 3 s.
		player.runUntil(() -> !player.sprites("common_ui_s_dk").isEmpty(), 3);
		// The first run's score becomes the best, since nothing was stored before.
		assertEquals(score, DataUtil.getBestScore(mContext));
		// Best then current digits, equal here, so a score of 120 shows as "120120".
		assertEquals("" + score + score, tiles("game_ui_s"));

		player.tap(player.sprite("common_ui_an_quedi"));
		// Confirm opens a further offer.
		assertTrue(PayManager.isPayDialogShow());
		player.run(0.7);
		player.tap(player.sprite("common_ui_x"));
		// Closing that offer goes straight back to the menu and drops the game object.
		assertTrue(player.top() instanceof MenuScene);
		assertTrue(MusicRes.isPlaying(AudRes.MAIN));
		assertFalse(MusicRes.isPlaying(AudRes.GAME));
		assertNull(util().getGame());
	}

	/** Wall a row blocks: L or R (obstacle, wild man), h (hedgehog), - (line, shield). */
	private static char rowOf(IEntity pEnemy) {
		// A hedgehog is marked 'h' whichever wall it walks.
		if (pEnemy instanceof HedgehogOnLine) {
			return 'h';
		}
		IEntity body = pEnemy instanceof WildMan ? ((WildMan) pEnemy).getWildManSprite() : pEnemy;
		if (pEnemy instanceof Obstacle || pEnemy instanceof WildMan) {
			// Anything left of x 240 counts as the left wall.
			return body.convertLocalToSceneCoordinates(0, 0)[0] < 240 ? 'L' : 'R';
		}
		return '-';
	}

	private static String rows(GBorder pBorder) {
		List<IEntity> enemies = new ArrayList<IEntity>(pBorder.getLEnemyMove().getChildren());
		// Largest y first, so each section's rows read from bottom to top.
		enemies.sort((a, b) -> Float.compare(b.getY(), a.getY()));
		StringBuilder rows = new StringBuilder();
		for (IEntity enemy : enemies) {
			rows.append(rowOf(enemy));
		}
		return rows.toString();
	}

	private static int tier(int pScore) {
		// Score bands: below 5000, 5000 to 7999, 8000 to 9999, then 10000 and up; 7999 is tier 1.
		return pScore < 5000 ? 0 : pScore < 8000 ? 1 : pScore < 10000 ? 2 : 3;
	}

	@Test
	public void wallSectionsComeRoundRefilledByTheRulesAndTheScoreTiers() {
		startRun(true);
		GBorder top = util().getgBorderTop();
		GBorder bottom = util().getgBorderBottom();
		// At the start only the top section holds enemies, three rows of them.
		assertEquals(0, bottom.getLEnemyMove().getChildren().size());
		StringBuilder rows = new StringBuilder(rows(top));
		assertEquals(3, rows.length());

		Map<HedgehogOnLine, float[]> newHedgehogs = new HashMap<HedgehogOnLine, float[]>();
		boolean[] seenTiers = new boolean[4];
		// Plays until 10500, past the last tier boundary, within 900 s of game time.
		for (double t = 0; game().getScore() < 10500; t += 0.016) {
			assertTrue(t < 900);
			float topY = top.getY();
			float bottomY = bottom.getY();
			List<IEntity> before = new ArrayList<IEntity>(top.getLEnemyMove().getChildren());
			before.addAll(bottom.getLEnemyMove().getChildren());
			int tier = tier(game().getScore());
			step(true);
			// An unchanged y means the step fell between frames, so new hedgehogs wait for the
			// next real frame to be measured.
			if (topY == top.getY()) {
				continue; // no frame this time
			}
			// a new hedgehog walks at its tier's speed, measured over the frame after it came
			for (Map.Entry<HedgehogOnLine, float[]> entry : newHedgehogs.entrySet()) {
				// Distance moved in one frame times 60 frames a second gives px per second.
				float speed = Math.abs(entry.getKey().getHedgehog().getX() - entry.getValue()[0]) * 60;
				// SPEEDS is read from the top down: tier 0 uses SPEEDS[3] and tier 3 uses
				// SPEEDS[0].
				assertEquals(HedgehogOnLine.SPEEDS[3 - (int) entry.getValue()[1]], speed, 0.5f);
			}
			newHedgehogs.clear();
			for (GBorder border : new GBorder[] { top, bottom }) {
				GBorder other = border == top ? bottom : top;
				// A y smaller than before means this section wrapped in this frame.
				if (border.getY() < (border == top ? topY : bottomY)) {
					// below the screen, it came round above the other, 5 px over it, and was refilled
					assertEquals(other.getY() + 5 - border.getHeight(), border.getY(), 0.01f);
					for (IEntity enemy : border.getLEnemyMove().getChildren()) {
						// Refilled, not carried over: no enemy from before the frame remains.
						assertFalse(before.contains(enemy));
						// the factory took the score before this frame's kills: skip a tier change
						if (enemy instanceof HedgehogOnLine && tier == tier(game().getScore())) {
							seenTiers[tier] = true;
							newHedgehogs.put((HedgehogOnLine) enemy,
									new float[] { ((HedgehogOnLine) enemy).getHedgehog().getX(), tier });
						}
					}
					rows.append(rows(border));
				}
			}
		}
		// Past 10500 points the forest floor is gone from the background.
		assertNull(util().getlBackGround().getForestBottom());
		assertTrue(player.sprites("forest_bottom_bg").isEmpty());
		// Every tier must have produced at least one measured hedgehog.
		for (boolean seen : seenTiers) {
			assertTrue(seen);
		}
		// the two walls are never blocked in neighbouring rows; a hedgehog walking its whole line
		// (one after a free row) has free rows on both sides
		String met = rows.toString();
		// More than 100 rows, so the pattern covers many refills.
		assertTrue(met.length() > 100);
		// The pattern rejects L next to R, L and R separated only by hedgehogs, and an h at the
		// start or after a free row that is followed by L, R or another h.
		assertFalse(met, met.matches(".*(LR|RL|Lh+R|Rh+L|(^|-)h[LRh]).*"));
	}
}
