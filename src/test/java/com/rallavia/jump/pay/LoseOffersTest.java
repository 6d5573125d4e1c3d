/*
 * Plays a run without input until a hit offers the revival, fails one purchase there and refuses
 * it. It then buys the pack that the lose dialog's confirm opens. Only that paid pack counts,
 * leaving ten of each prop before the game returns to the menu.
 */
package com.rallavia.jump.pay;

import com.rallavia.jump.Player;
import com.rallavia.jump.menu.MenuScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Losing: the revival "101" as the role is hit, then after the lose dialog the gift pack "303". */
@RunWith(RobolectricTestRunner.class)
public class LoseOffersTest {
	private Player p;

	@After
	public void close() {
		p.close();
	}

	/** Plays on without a tap until a deadly hit offers the revival. */
	private void untilRevivalOffer() {
		// 600 is a far bound because only time brings the deadly hit; the extra run(1) lets the
		// offer settle before it is used.
		p.runUntil(() -> !p.sprites("common_ui_fuhuobt").isEmpty(), 600);
		p.run(1);
	}

	/** Refuses the revival: the role falls, the lose dialog's confirm opens the pack. */
	private void refuseToFailGift() {
		Offers.open(p, "common_ui_x");
		p.runUntil(() -> !p.sprites("common_ui_an_quedi").isEmpty(), 10);
		p.run(1);
		Offers.open(p, "common_ui_an_quedi");
		p.sprite("common_ui_djbzljg");
	}

	@Test
	public void unpaidRevivalAndPaidAfterLossPackAddTenOfEach() {
		p = Offers.run();
		untilRevivalOffer();
		Offers.buyUnpaid(p);
		refuseToFailGift();
		Offers.buyUnpaid(p);
		Offers.buyPaid(p, "道具已增加");
		Offers.assertProps(p, 10);
		p.runUntil(() -> p.top() instanceof MenuScene, 10);
	}
}
