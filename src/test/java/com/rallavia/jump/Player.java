/*
 * Test driver around one Robolectric MainActivity. Construction runs the activity through setup.
 * After that, time moves only when run or runUntil idles the paused main looper, except in
 * awaitLoading, which waits in real time for the loading thread. Input goes through
 * dispatchTouchEvent and dispatchKeyEvent as on a device. Sprite lookups walk the top scene's
 * visible tree by texture region name. screen renders the stack, the music and the visible tree as
 * text, and every assertion failure here appends it.
 */
package com.rallavia.jump;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.TiledSprite;
import com.kk.entity.text.Text;
import com.kk.res.MusicRes;
import com.rallavia.jump.loading.LoadScene;
import com.rallavia.jump.menu.MenuScene;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * Plays the game as a player does: starts MainActivity, taps the screen, presses Back and lets the
 * main looper's clock run the engine's frames.
 */
public class Player {
	/**
	 * Kept for lifecycle calls: tests pause and resume through it, and close destroys through it.
	 */
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	private Player() {
		// setup takes the activity through create, start, resume and visible without idling the
		// looper, so no game time passes yet.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Launches the game, as the host does, without running its clock. */
	public static Player launch() {
		return new Player();
	}

	/** Starts the game and waits until the menu shows. */
	public static Player start() {
		Player player = new Player();
		player.run(1);
		player.awaitLoading();
		// The menu must appear within about 1 s of game time after loading, or runUntil fails and
		// prints the screen.
		player.runUntil(() -> player.top() instanceof MenuScene, 1);
		return player;
	}

	/** Waits in real time, with the clock stopped, until LoadScene's loading thread is done. */
	public void awaitLoading() {
		// The deadline is in real time, because the game clock is stopped during this wait.
		long deadline = System.currentTimeMillis() + 60000;
		try {
			// isLoadOver is private to LoadScene, so it is read by reflection; if it is renamed,
			// this throws an AssertionError.
			Field loadOver = LoadScene.class.getDeclaredField("isLoadOver");
			loadOver.setAccessible(true);
			// Returns at once if the top scene is no longer a LoadScene.
			while (top() instanceof LoadScene && !loadOver.getBoolean(top())) {
				if (System.currentTimeMillis() > deadline) {
					throw new AssertionError("Loading is still not done after a minute");
				}
				// Parks 5 ms between checks instead of spinning.
				LockSupport.parkNanos(5000000);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the clock run for the given seconds of game time. */
	public void run(double pSeconds) {
		// Rounds to whole milliseconds, so 0.016 s becomes 16 ms and 0.7 s becomes 700 ms; 0 runs
		// only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** Runs the clock a tenth of a second at a time until the condition holds. */
	public void runUntil(BooleanSupplier pCondition, double pMaxSeconds) {
		// The condition is checked before each 0.1 s step, and t only fails once it is past
		// pMaxSeconds. With a limit of 1, eleven steps can run and the failure comes at about t =
		// 1.1.
		for (double t = 0; !pCondition.getAsBoolean(); t += 0.1) {
			if (t > pMaxSeconds) {
				throw new AssertionError("Still waiting after " + pMaxSeconds + " s of game time:\n" + screen());
			}
			run(0.1);
		}
	}

	public Scene top() {
		return activity.getTopScene();
	}

	/** A finger down and up at once at a screen point (screen pixels are camera units here). */
	public void tap(float pX, float pY) {
		// Down and up share one timestamp, so the engine sees a tap with no hold time.
		long now = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, pX, pY, now);
		touch(MotionEvent.ACTION_UP, pX, pY, now);
	}

	/** Taps the middle of an entity as it stands on the screen. */
	public void tap(IEntity pEntity) {
		Entity entity = (Entity) pEntity;
		// The centre is converted to scene coordinates, so parents' moves and scaling are
		// included.
		float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidthHalf(), entity.getHeightHalf());
		tap(centre[0], centre[1]);
	}

	private void touch(int pAction, float pX, float pY, long pTime) {
		// Meta state is 0. The event is recycled right after dispatch, so nothing may hold on to
		// it.
		MotionEvent event = MotionEvent.obtain(pTime, pTime, pAction, pX, pY, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		// Down then up, the order in which a device delivers a Back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Destroys the activity, as leaving the game does, and puts the billing stand-in back to unpaid. */
	public void close() {
		// Guarded, so closing twice is harmless, as happens when a test closes mid-way and
		// tearDown closes again.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		// Reset even when the activity was already destroyed, so a paid answer set by a test does
		// not carry over.
		SMSPurchase.setPaysForTest(false);
	}

	/** Visible sprites of a region in the top scene, topmost last. */
	public List<TiledSprite> sprites(String pRegionName) {
		List<TiledSprite> found = new ArrayList<TiledSprite>();
		collect(top(), pRegionName, found);
		return found;
	}

	/** The only visible sprite of a region in the top scene. */
	public TiledSprite sprite(String pRegionName) {
		List<TiledSprite> found = sprites(pRegionName);
		// Zero matches and several matches both fail, with the screen text attached.
		if (found.size() != 1) {
			throw new AssertionError(found.size() + " visible sprites of " + pRegionName + ":\n" + screen());
		}
		return found.get(0);
	}

	private static void collect(Entity pEntity, String pRegionName, List<TiledSprite> pFound) {
		// A hidden entity hides its whole subtree, so its children are not visited.
		if (!pEntity.isVisible()) {
			return;
		}
		// Each parent is added before its children, and siblings are added in child order.
		if (pEntity instanceof TiledSprite && pRegionName.equals(((TiledSprite) pEntity).getRegionName())) {
			pFound.add((TiledSprite) pEntity);
		}
		for (IEntity child : pEntity.getChildren()) {
			collect((Entity) child, pRegionName, pFound);
		}
	}

	/** The screen in words: the scene stack, then what the top scene shows. */
	public String screen() {
		StringBuilder out = new StringBuilder("scenes:");
		for (Scene scene : activity.getSceneStack()) {
			out.append(' ').append(scene.getClass().getSimpleName());
		}
		// The root locale keeps a decimal point in the output whatever the host's locale is.
		out.append(String.format(Locale.ROOT, "\nmusic playing: lobby %b, game %b, super %b; volume %.1f\n",
				MusicRes.isPlaying("mfx/bgm_lobby.ogg"), MusicRes.isPlaying("mfx/backgroud.ogg"),
				MusicRes.isPlaying("mfx/bgm_super.ogg"), MusicRes.getVolume()));
		if (top() != null) {
			describe(top(), 0, out);
		}
		return out.toString();
	}

	private static void describe(Entity pEntity, int pDepth, StringBuilder pOut) {
		if (!pEntity.isVisible()) {
			return;
		}
		// The scene position of the entity's local origin.
		float[] at = pEntity.convertLocalToSceneCoordinates(0, 0);
		String what = null;
		if (pEntity instanceof TiledSprite) {
			TiledSprite sprite = (TiledSprite) pEntity;
			// The tile index is shown only for sprites with more than one tile.
			what = sprite.getRegionName() + (sprite.getTileCount() > 1 ? " tile " + sprite.getCurrentTileIndex() : "");
		} else if (pEntity instanceof Text) {
			what = "text \"" + ((Text) pEntity).getText().replace("\n", "\\n") + "\"";
		} else if (!pEntity.getChildren().isEmpty()) {
			what = pEntity.getClass().getSimpleName();
		}
		int depth = pDepth;
		if (what != null) {
			// Printed size includes the entity's own scale but not its parents'.
			pOut.append("  ".repeat(pDepth)).append(what).append(String.format(Locale.ROOT, " at (%.0f, %.0f) %.0fx%.0f%n",
					at[0], at[1], pEntity.getWidth() * pEntity.getScale(), pEntity.getHeight() * pEntity.getScale()));
			// Each printed entity indents its children by two more spaces.
			depth++;
		}
		for (IEntity child : pEntity.getChildren()) {
			describe((Entity) child, depth, pOut);
		}
	}
}
