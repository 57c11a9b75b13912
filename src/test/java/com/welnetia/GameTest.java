/*
 * Gives every game test one way to drive the app. launch builds the activity and waits out the
 * splash, and startRound and play enter a round with predictable randomness. tap, back and idle
 * then act on the round as touch, key and time. Time moves only inside idle, so every check after
 * an action needs an idle long enough for that action's timers. get and set reach private fields
 * by reflection, either on an instance or, when given a Class, on a static field.
 */
package com.welnetia;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ninjavsapples.activity.GameActivity;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Plays the game as a person would: launches GameActivity, taps its surface, presses back and runs
 * the game's clock, the main looper's. The singletons live as long as the JVM: surefire gives each
 * test class its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameTest {

	/**
	 * Kept so a test can drive lifecycle steps such as pause and resume.
	 */
	protected ActivityController<GameActivity> game;
	protected GameActivity activity;

	/** Launches the game and waits past the splash for the main menu. */
	protected void launch() {
		// setup takes the activity through create, start, resume and visible.
		game = Robolectric.buildActivity(GameActivity.class).setup();
		activity = game.get();
		// 2.1 s passes the splash's 2 s timer, after which the menu is the engine's scene.
		idle(2.1);
	}

	protected static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Taps Play on the menu, with a farmer who never turns by himself. */
	protected GameScene startRound() {
		tap(get(scene(), "playButton"));
		// Read right after the tap, because Play switches the engine's scene to the new round at
		// once.
		GameScene round = (GameScene) scene();
		set(round, "mRandom", new Random() {
			@Override
			public boolean nextBoolean() {
				return false;
			}

			@Override
			public int nextInt(int bound) {
				return 2;
			}
		});
		return round;
	}

	/** Starts a round and waits out its 3.6 s intro. */
	protected GameScene play() {
		GameScene round = startRound();
		// 3.7 s clears the intro with 0.1 s to spare.
		idle(3.7);
		return round;
	}

	/** Four taps on Up, then four on Down: one point. */
	protected void scorePoint(GameScene round) {
		for (String button : new String[] { "mUp", "mDown" }) {
			for (int i = 0; i < 4; i++) {
				tap(get(round, button));
			}
			// A short idle after each group of four lets the climb or descent finish before the
			// next group starts.
			idle(0.02);
		}
	}

	/** The farmer looks (frame 2) past 0.8 s while the player climbs: the game-over board comes in. */
	protected void getCaught(GameScene round) {
		// Setting frame 2 skips the farmer's turn. The 0.9 s idle then passes the 0.8 s grace, so
		// the Up tap is seen, and 2.1 s lets the game-over board slide in.
		this.<TiledSprite>get(round, "mFarmer").setCurrentTileIndex(2);
		idle(0.9);
		tap(get(round, "mUp"));
		idle(2.1);
	}

	protected void tap(Object entity) {
		Entity button = (Entity) entity;
		// Aims at the entity's centre in scene coordinates, so buttons on boards that have moved
		// are hit where they now are.
		float[] xy = button.convertLocalCoordinatesToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
		tapAt(xy[0], xy[1]);
	}

	/** Touches the surface where the camera shows scene point x, y: 480 x 800, y upwards. */
	protected void tapAt(float x, float y) {
		// The content view's first child is the engine's render surface, which takes the touches.
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Scene y grows upward and view y downward, so y is flipped. On a 480-by-800 surface,
			// scene point (240, 200) becomes view point (240, 600).
			surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / 480 * surface.getWidth(),
					(1 - y / 800) * surface.getHeight(), 0));
		}
	}

	protected void back() {
		// Calls onKeyDown directly, so only the activity's own back handling runs, on a down event
		// alone.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected static SharedPreferences prefs() {
		// The same preferences file as GameData. Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0);
	}

	/** How often one of SFXManager's sounds has played. */
	protected static int plays(String sound) {
		// The sounds are static fields of SFXManager, so the class itself is the owner.
		return GameTest.<Sound>get(SFXManager.class, sound).getPlayCount();
	}

	protected static String text(Object owner, String name) {
		return GameTest.<Text>get(owner, name).getText().toString();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		try {
			// The unchecked cast is checked only where the caller uses the result, so a wrong type
			// fails there with a ClassCastException.
			return (T) field(owner, name).get(owner);
		} catch (ReflectiveOperationException e) {
			// Wrapping the error fails the test with its cause and spares every test from
			// declaring checked exceptions.
			throw new AssertionError(e);
		}
	}

	protected static void set(Object owner, String name, Object value) {
		try {
			field(owner, name).set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A field declared by the owner's class, or by the class itself for a static one. */
	private static Field field(Object owner, String name) throws NoSuchFieldException {
		// getDeclaredField looks only at that exact class, never at its superclasses, so an
		// inherited field cannot be reached this way.
		Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
