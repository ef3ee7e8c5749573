package com.cydavio;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.badlogic.gdx.math.Rectangle;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.IActivityRequestHandler;
import com.cydavio.kitefite.KiteFite;
import com.cydavio.kitefite.KiteFiteMain;

/**
 * Runs the game on the real LWJGL backend in an X window (Xvfb in CI), one game per test JVM.
 * After useMockInput() the game reads a Mockito mock as Gdx.input, renders only when a test asks
 * for frames, and each frame lasts exactly 1/60 s of game time.
 */
public final class GameHarness {

	public static final float FRAME = 1 / 60f;
	public static KiteFite game;
	public static Input input;
	public static volatile boolean touched;
	public static volatile int touchX, touchY;
	public static volatile float accelX;
	public static final Set<Integer> keys = ConcurrentHashMap.newKeySet();

	private GameHarness() {
	}

	/** libGDX 0.9.9 ships desktop natives for x86 only. */
	public static void assumeDesktopNatives() {
		String arch = System.getProperty("os.arch");
		assumeTrue("libGDX 0.9.9 has no desktop natives for " + arch,
				arch.matches("amd64|x86_64|x86|i[3-6]86"));
	}

	/** Starts the game the way KiteFiteMain does. */
	public static KiteFite startDesktop() throws Exception {
		assumeDesktopNatives();
		KiteFiteMain.main(new String[0]);
		return awaitStart();
	}

	/** Starts the game the way a phone's launcher does, handing in a request handler. */
	public static KiteFite startDevice(IActivityRequestHandler handler) throws Exception {
		assumeDesktopNatives();
		new JoglApplication(new KiteFite(handler), "Kite Fever_V0.5", 320, 480, false);
		return awaitStart();
	}

	private static KiteFite awaitStart() throws Exception {
		waitFor(() -> Gdx.app != null && game().getScreen() != null, 30);
		game = game();
		return game;
	}

	private static KiteFite game() {
		return (KiteFite) Gdx.app.getApplicationListener();
	}

	public static void useMockInput() throws Exception {
		input = mock(Input.class);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.getAccelerometerX()).thenAnswer(i -> accelX);
		when(input.isKeyPressed(anyInt())).thenAnswer(i -> keys.contains(i.<Integer>getArgument(0)));
		glRun(() -> {
			Gdx.graphics.setContinuousRendering(false);
			Gdx.graphics = spy(Gdx.graphics);
			doReturn(FRAME).when(Gdx.graphics).getDeltaTime();
			Gdx.input = input;
		});
	}

	/**
	 * Runs the call on the GL thread; the game renders one frame right after it, so a change made
	 * here is what that frame sees.
	 */
	public static <T> T gl(final Callable<T> call) throws Exception {
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = call.call();
			} catch (Throwable t) {
				error[0] = t;
			}
			done.countDown();
		});
		if (!done.await(30, TimeUnit.SECONDS))
			throw new AssertionError("the GL thread did not answer");
		if (error[0] instanceof Exception)
			throw (Exception) error[0];
		if (error[0] != null)
			throw (Error) error[0];
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public interface Step {
		void run() throws Exception;
	}

	public static void glRun(final Step step) throws Exception {
		gl(() -> {
			step.run();
			return null;
		});
	}

	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++)
			gl(() -> null);
	}

	public static Screen screen() throws Exception {
		return gl(() -> game.getScreen());
	}

	public static void waitFor(Callable<Boolean> condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out after " + seconds + " s");
			Thread.sleep(20);
		}
	}

	/** Holds a finger at a point of the game world (y up) for the given frames. */
	public static void touch(final float x, final float y, int frameCount) throws Exception {
		glRun(() -> {
			touchX = (int) (x * Gdx.graphics.getWidth() / AssetsHelper.assumedWidth);
			touchY = Gdx.graphics.getHeight() - 1 - (int) (y * Gdx.graphics.getHeight() / AssetsHelper.assumedHeight);
			touched = true;
		});
		frames(frameCount - 1);
	}

	public static void release() throws Exception {
		gl(() -> touched = false);
	}

	/** A press and a release, as a tap on a button. */
	public static void tap(float x, float y) throws Exception {
		touch(x, y, 1);
		release();
	}

	public static void tap(Rectangle button) throws Exception {
		tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	/** Drags from one height to another over a few frames, then lifts the finger. */
	public static void swipe(float x, float y0, float y1) throws Exception {
		for (int i = 0; i <= 5; i++)
			touch(x, y0 + (y1 - y0) * i / 5, 1);
		release();
	}

	/** Holds a key for a frame, then lets it go. */
	public static void pressKey(final int key) throws Exception {
		gl(() -> keys.add(key));
		gl(() -> keys.remove(key));
	}

	/** Tilts the phone along its X axis from the next frame on. */
	public static void tilt(final float x) throws Exception {
		gl(() -> accelX = x);
	}

	public static <T> T field(Object owner, String name) throws Exception {
		@SuppressWarnings("unchecked")
		T value = (T) declared(owner, name).get(owner);
		return value;
	}

	public static void set(Object owner, String name, Object value) throws Exception {
		declared(owner, name).set(owner, value);
	}

	private static Field declared(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
