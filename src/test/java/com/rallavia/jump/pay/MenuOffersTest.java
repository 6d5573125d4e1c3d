/*
 * Starts each test on the menu with the guide stored as done and opens one offer: the gift pack
 * button, Back for the exit offer, or the locked boy on the role choice. Unpaid buys must leave
 * props and flags unchanged and the offer closable back to the menu. Paid buys store their props
 * or the unlock.
 */
package com.rallavia.jump.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallavia.jump.Player;
import com.rallavia.jump.menu.MenuScene;
import com.rallavia.jump.util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offers on the menu: the gift pack "301", the exit offer "305", the boy's unlock "102". */
@RunWith(RobolectricTestRunner.class)
public class MenuOffersTest {
	private Player p;

	@After
	public void close() {
		p.close();
	}

	@Test
	public void giftButtonOpensThePackAndClosingKeepsTheMenu() {
		p = Offers.menu();
		Offers.open(p, "common_btn_libao");
		Offers.buyUnpaid(p);
		Offers.assertProps(p, 0);
		Offers.open(p, "common_ui_x");
		// A screen with no common_ui_m_dk sprite left is taken throughout as the sign that the
		// offer dialog is gone.
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
		assertTrue(p.top() instanceof MenuScene);
	}

	@Test
	public void paidGiftPackStoresTenOfEach() {
		p = Offers.menu();
		Offers.open(p, "common_btn_libao");
		Offers.buyPaid(p, "道具已增加");
		Offers.assertProps(p, 10);
	}

	@Test
	public void backOnTheMenuOffersAnExitThatEndsTheGame() {
		p = Offers.menu();
		p.back();
		p.run(1);
		Offers.buyUnpaid(p);
		Offers.assertProps(p, 0);
		Offers.open(p, "common_ui_x");
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
		// Closing the exit offer keeps the game going; only the common_ui_an_tuichu button,
		// reached after a second Back, finishes the activity.
		assertFalse(p.activity.isFinishing());
		p.back();
		p.run(1);
		Offers.open(p, "common_ui_an_tuichu");
		assertTrue(p.activity.isFinishing());
	}

	@Test
	public void paidExitOfferStoresEightOfEach() {
		p = Offers.menu();
		p.back();
		p.run(1);
		Offers.buyPaid(p, "道具已增加");
		// Eight of each, not ten, and the game goes on.
		Offers.assertProps(p, 8);
		assertFalse(p.activity.isFinishing());
	}

	@Test
	public void lockedBoyOpensTheUnlockOffer() {
		p = Offers.menu();
		Offers.open(p, "menu_icon_go");
		Offers.open(p, "common_xz_boy");
		// Back leaves the offer up, and the role choice under it.
		p.back();
		p.run(1);
		Offers.buyUnpaid(p);
		Offers.open(p, "common_ui_x");
		assertTrue(p.sprites("common_ui_m_dk").isEmpty());
		// Tile 2 while the boy is unbought; after a paid unlock the chosen role shows tile 1 and
		// the other shows 0.
		assertEquals(2, p.sprite("common_xz_boy").getCurrentTileIndex());
		assertFalse(DataUtil.isBuyBoy(p.activity));
	}

	@Test
	public void paidUnlockChoosesTheBoy() {
		p = Offers.menu();
		Offers.open(p, "menu_icon_go");
		Offers.open(p, "common_xz_boy");
		Offers.buyPaid(p, "角色已解锁");
		assertEquals(1, p.sprite("common_xz_boy").getCurrentTileIndex());
		assertEquals(0, p.sprite("common_xz_girl").getCurrentTileIndex());
		assertTrue(DataUtil.isBuyBoy(p.activity));
		assertFalse(DataUtil.isSelectGirl(p.activity));
		// once bought, tapping either one selects it
		p.tap(p.sprite("common_xz_girl"));
		// Selection swaps: exactly one of the two shows tile 1, and isSelectGirl follows it.
		assertEquals(1, p.sprite("common_xz_girl").getCurrentTileIndex());
		assertEquals(0, p.sprite("common_xz_boy").getCurrentTileIndex());
		assertTrue(DataUtil.isSelectGirl(p.activity));
		p.tap(p.sprite("common_xz_boy"));
		assertEquals(1, p.sprite("common_xz_boy").getCurrentTileIndex());
		assertFalse(DataUtil.isSelectGirl(p.activity));
	}
}
