/*
 * Player steps shared by the pay tests: reach the menu or a run, open an offer, buy with the
 * purchase answered unpaid or paid, and read props from storage or from the bottom bar. Each step
 * taps through the Player, then runs the game for a fixed time before asserting. buyUnpaid does
 * not reset the switch that buyPaid sets, so the tests here make their unpaid tries before any
 * paid one.
 */
package com.rallavia.jump.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kk.entity.sprite.TiledSprite;
import com.kk.res.SoundRes;
import com.rallavia.jump.Player;
import com.rallavia.jump.game.GameScene;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mm.sms.purchasesdk.SMSPurchase;

/** What the offer tests do as a player: reach the menu or a run, buy, read the props. */
class Offers {
	/** The menu, with the first-run guide stored as done (the guide is another job). */
	static Player menu() {
		// Stored before Player.start(), so the first menu already skips the guide.
		DataUtil.setHasNovice(RuntimeEnvironment.getApplication(), true);
		return Player.start();
	}

	/** A run with the girl: go, then start on the role choice. */
	static Player run() {
		Player p = menu();
		open(p, "menu_icon_go");
		p.tap(p.sprite("common_ui_an_kaishiyouxi"));
		p.runUntil(() -> p.top() instanceof GameScene, 5);
		p.run(0.1);
		return p;
	}

	/**
	 * Taps what opens an offer (or closes it) and lets it settle. The waits are short: the first
	 * enemy reaches a run's role after about a second and a half.
	 */
	static void open(Player p, String pRegion) {
		p.tap(p.sprite(pRegion));
		p.run(0.7);
	}

	/** Buy, answered unpaid: the button is off while the order is out, then back for another try. */
	static void buyUnpaid(Player p) {
		TiledSprite buy = p.sprite("common_ui_an_goumai");
		p.tap(buy);
		// The same sprite object is read again after the wait, so the buy button must stay that
		// object rather than be rebuilt.
		assertEquals(2, buy.getCurrentTileIndex());
		p.run(0.5);
		assertEquals(0, buy.getCurrentTileIndex());
	}

	/** Buy, answered paid: the BUY_PROP sound, the toast, and the offer closes. */
	static void buyPaid(Player p, String pToast) {
		// Counted from the current total, so the paid buy must play the sound exactly once more.
		int sounds = SoundRes.getPlayedCount(AudRes.BUY_PROP);
		SMSPurchase.setPaysForTest(true);
		p.tap(p.sprite("common_ui_an_goumai"));
		p.run(1);
		assertEquals(sounds + 1, SoundRes.getPlayedCount(AudRes.BUY_PROP));
		assertEquals(pToast, ShadowToast.getTextOfLatestToast());
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
	}

	/** Stored shields and rushes. */
	static void assertProps(Player p, int pNum) {
		assertEquals(pNum, DataUtil.getPropShieldNum(p.activity));
		assertEquals(pNum, DataUtil.getPropRushNum(p.activity));
	}

	/** The shield then the rush count on the bottom bar, as its digits. */
	static String bar(Player p) {
		StringBuilder digits = new StringBuilder();
		for (TiledSprite digit : p.sprites("num_prop")) {
			// The digits are the tile indices in the order sprites() lists them: ten shields and
			// ten rushes read 1010, five shields and no rushes read 50.
			digits.append(digit.getCurrentTileIndex());
		}
		return digits.toString();
	}

	/** Whether the world stands still for a moment (the walls scroll in a running game). */
	static boolean stands(Player p) {
		String walls = walls(p);
		p.run(0.3);
		// Compares every wall's scene top exactly. With no forest_border sprites, both strings are
		// empty and this reports that the world stands.
		return walls.equals(walls(p));
	}

	private static String walls(Player p) {
		StringBuilder ys = new StringBuilder();
		for (TiledSprite wall : p.sprites("forest_border")) {
			ys.append(wall.convertLocalToSceneCoordinates(0, 0)[1]).append(' ');
		}
		return ys.toString();
	}
}
