/*
 * Checks two building blocks: RandomUtil's bounds over many draws, and NumberGroup's digit tiles
 * and width. The NumberGroup check is built on the top scene of a started game.
 */
package com.rallavia.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kk.entity.IEntity;
import com.kk.entity.sprite.TiledSprite;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.util.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Rules the menu and the run rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void randomIncludesBothEndsAndPercentIsBounded() {
		Set<Integer> seen = new HashSet<Integer>();
		// 500 draws from three values miss one of them with odds of about 3 × (2/3)^500, so the
		// set check is effectively certain.
		for (int i = 0; i < 500; i++) {
			seen.add(RandomUtil.getRandom(3, 5));
			// 0 and 100 are the exact edges: nextInt(100) < 0 never holds and nextInt(100) < 100
			// always does.
			assertFalse(RandomUtil.getPercent(0));
			assertTrue(RandomUtil.getPercent(100));
		}
		assertEquals(Set.of(3, 4, 5), seen);
	}

	@Test
	public void numberGroupShowsEachDigitAsATileAndShrinks() {
		Player player = Player.start();
		try {
			// The 4 acts as the gap between digits, as the width check below shows.
			NumberGroup number = new NumberGroup("num_score_big", 4, player.top());
			number.setNum(907);
			assertEquals(3, number.getChildren().size());
			StringBuilder tiles = new StringBuilder();
			for (IEntity digit : number.getChildren()) {
				tiles.append(((TiledSprite) digit).getCurrentTileIndex());
			}
			assertEquals("907", tiles.toString());
			// Three digits and two gaps, so with a gap of 4 the width is three digit widths plus
			// 8.
			assertEquals(3 * number.getPerWidth() + 2 * 4, number.getWidth(), 0.01f);
			number.setNum(5);
			// Fewer digits leave fewer child sprites, not hidden ones.
			assertEquals(1, number.getChildren().size());
			assertEquals(5, ((TiledSprite) number.getChildren().get(0)).getCurrentTileIndex());
			number.setNum(-1);
			// A negative value is ignored and 5 is kept.
			assertEquals(5, number.getNum());
		} finally {
			player.close();
		}
	}
}
