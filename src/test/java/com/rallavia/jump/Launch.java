/*
 * Test entry point that boots the whole game under Robolectric, reports how much game-clock time
 * passed before the menu appeared, then prints the screen as text.
 */
package com.rallavia.jump;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity under Robolectric, lets the clock run until the menu shows and
 * prints the screen in words. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// Robolectric's uptime only moves when the looper is idled, so the difference counts
		// simulated time and not the real-time wait for loading.
		long launched = SystemClock.uptimeMillis();
		Player player = Player.start();
		System.out.println("menu after " + (SystemClock.uptimeMillis() - launched) / 1000f + " s of game clock");
		System.out.println(player.screen());
		// Closing destroys the activity and resets the billing answer, so nothing carries into
		// later tests.
		player.close();
	}
}
