/*
 * Opens each in-run offer from a started run. The world must stand still while the offer shows and
 * move again once it is closed. An unpaid buy changes nothing, and a paid buy raises the stored
 * props and the bar's digits. The last test calls PayManager.showPayDialog directly for every
 * product code on the run's dialog layer.
 */
package com.rallavia.jump.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.text.Text;
import com.rallavia.jump.Player;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.layer.LDialogLayer;
import com.rallavia.jump.util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offers in a run: the gift pack "302", the pause offer "304", a single prop "201"; and which
 * dialog PayManager builds for each product.
 */
@RunWith(RobolectricTestRunner.class)
public class RunOffersTest {
	private Player p;

	@After
	public void close() {
		p.close();
	}

	@Test
	public void giftButtonPausesTheRunUntilClosed() {
		p = Offers.run();
		Offers.open(p, "common_libao");
		assertTrue(Offers.stands(p));
		Offers.buyUnpaid(p);
		Offers.assertProps(p, 0);
		// No shields and no rushes after the unpaid try.
		assertEquals("00", Offers.bar(p));
		Offers.open(p, "common_ui_x");
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
		assertFalse(Offers.stands(p));
	}

	@Test
	public void paidGiftPackAddsTenOfEachToTheBar() {
		p = Offers.run();
		Offers.open(p, "common_libao");
		Offers.buyPaid(p, "道具已增加");
		Offers.assertProps(p, 10);
		assertEquals("1010", Offers.bar(p));
	}

	@Test
	public void pauseButtonPausesTheRunUntilClosed() {
		p = Offers.run();
		Offers.open(p, "common_zt");
		assertTrue(Offers.stands(p));
		Offers.buyUnpaid(p);
		Offers.assertProps(p, 0);
		Offers.open(p, "common_ui_x");
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
		assertFalse(Offers.stands(p));
	}

	@Test
	public void paidPauseOfferFromBackAddsEightOfEach() {
		p = Offers.run();
		// Back during a run opens the pause offer.
		p.back();
		p.run(1);
		Offers.buyPaid(p, "道具已增加");
		Offers.assertProps(p, 8);
		assertEquals("88", Offers.bar(p));
	}

	@Test
	public void paidShieldOfferAddsFiveToTheBar() {
		p = Offers.run();
		Offers.open(p, "common_ui_an_hudun");
		p.sprite("common_ui_hudun");
		Offers.buyPaid(p, "道具已增加");
		// Shield only: five shields, then zero rushes.
		assertEquals("50", Offers.bar(p));
		assertEquals(5, DataUtil.getPropShieldNum(p.activity));
	}

	@Test
	public void payManagerBuildsTheDialogOfEachProduct() {
		p = Offers.run();
		// Each row holds the product code, the expected dialog class, and a text the dialog must
		// show after a leading space.
		String[][] offers = { { "101", "LifeAgainPayDialog", "1" }, { "102", "OpenBoyPayDialog", "2" },
				{ "201", "PropSinglePayDialog", "4" }, { "202", "PropSinglePayDialog", "5" },
				{ "301", "GiftDialog", "8" }, { "302", "GiftDialog", "10" }, { "304", "PausePayDialog", "0.01" },
				{ "305", "ExitPayDialog", "0.01" }, { "303", "GameFailGiftDialog", "6" } };
		LDialogLayer layer = GameUtil.getInstance().getlDialogLayer();
		for (String[] offer : offers) {
			PayManager.showPayDialog(layer, offer[0]);
			// Dialogs pile up on the layer; the newest child is taken as the one just shown, which
			// holds as long as showPayDialog attaches it at the end.
			IEntity shown = layer.getChildren().get(layer.getChildren().size() - 1);
			// The product code is the failure message.
			assertEquals(offer[0], offer[1], shown.getClass().getSimpleName());
			assertTrue(offer[0], shows((Entity) shown, " " + offer[2]));
		}
	}

	private static boolean shows(Entity pEntity, String pText) {
		// Searches depth-first and returns true at the first Text whose whole text equals pText;
		// every child must be an Entity, or the cast throws.
		if (pEntity instanceof Text && ((Text) pEntity).getText().equals(pText)) {
			return true;
		}
		for (IEntity child : pEntity.getChildren()) {
			if (shows((Entity) child, pText)) {
				return true;
			}
		}
		return false;
	}
}
