/*
 * Taps MenuScreen's buttons on the desktop game with mock input: play, info, sound, the share
 * buttons, which ignore presses off a phone, and close. A new menu is set before each test. Close
 * and the back key end the program. A SecurityManager turns that System.exit into an exception on
 * the GL thread, so the JVM and the other tests go on.
 */
package com.cydavio.screens;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import java.security.Permission;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.cydavio.GameHarness;
import com.badlogic.gdx.graphics.Texture;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.Settings;

public class MenuScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		startDesktop();
		useMockInput();
	}

	@Before
	public void openMenu() throws Exception {
		glRun(() -> game.setScreen(new MenuScreen(game)));
	}

	@Test
	public void playOpensTheGameWithItsInstructionsForThreeSeconds() throws Exception {
		// Play opens a GameScreen with its instructions flag set.
		tap(160, 116);
		GameScreen play = (GameScreen) screen();
		assertTrue(GameScreen.infoScreen);
		float start = gl(() -> field(play, "Ypos"));
		frames(170);
		// The kite holds its height through 170 frames, about 2.8 s, and has started to sink by
		// frame 200, about 3.3 s.
		assertEquals(start, (Float) gl(() -> field(play, "Ypos")), 0f);
		frames(30);
		assertTrue((Float) gl(() -> field(play, "Ypos")) < start);
	}

	@Test
	public void infoOpensTheHelpScreen() throws Exception {
		tap(160, 68);
		assertTrue(screen() instanceof InfoScreen);
	}

	@Test
	public void theSoundButtonTurnsTheMusicOffAndOn() throws Exception {
		// Music is started first so the first tap has playing music to turn off.
		glRun(() -> AssetsHelper.startSound());
		tap(38, 458);
		assertFalse(gl(() -> Settings.soundEnabled || AssetsHelper.music.isPlaying()));
		tap(38, 458);
		assertTrue(gl(() -> Settings.soundEnabled && AssetsHelper.music.isPlaying()));
	}

	@Test
	public void onTheDesktopTheShareButtonsIgnorePresses() throws Exception {
		MenuScreen menu = (MenuScreen) screen();
		// Held for two frames and checked while still down, since a lifted finger would leave the
		// flag false anyway.
		touch(270, 62, 2);
		assertFalse(gl(() -> ((FakeButton) field(menu, "fb")).touched));
		release();
		tap(46, 62);
		// The Twitter button is not marked disabled, and the menu stays on screen.
		assertFalse(gl(() -> field(menu, "twitterdisabled")));
		assertSame(menu, screen());
	}

	@Test
	public void theCloseButtonAndTheBackKeyDisposeTheAssetsAndEndTheProgram() throws Exception {
		// Kept to check after the close that its GL handle reads 0, which shows the atlas was
		// disposed.
		Texture page = AssetsHelper.allTexture.getTextures().iterator().next();
		// The press is rendered as an ordinary frame; the release and the frame that ends the
		// program run inside exitStatusOnNextFrame, where the exit is caught.
		touch(294, 458, 1);
		assertEquals(0, exitStatusOnNextFrame(() -> touched = false));
		assertEquals(0, page.getTextureObjectHandle());

		gl(() -> {
			// Reloads the disposed assets so the new menu has something to draw.
			AssetsHelper.loadDefaults();
			game.setScreen(new MenuScreen(game));
			return keys.add(Keys.DEL);
		});
		assertEquals(0, exitStatusOnNextFrame(() -> keys.remove(Keys.DEL)));
		// Reloads once more so later tests in this JVM find live assets.
		glRun(() -> AssetsHelper.loadDefaults());
	}

	/**
	 * Makes the change and renders the next frame on the GL thread, with System.exit turned into
	 * an exception there, and gives the status the game asked to exit with.
	 */
	private static int exitStatusOnNextFrame(final Runnable change) throws Exception {
		// Stays -1 if the game never calls exit.
		final int[] status = {-1};
		// The empty checkPermission lets every other action through; only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			glRun(() -> {
				change.run();
				try {
					// Rendered directly inside the runnable so the exception lands in the catch
					// below instead of in the backend's loop.
					game.getScreen().render(FRAME);
				} catch (SecurityException exit) {
					// the game ended the program in the middle of its frame
					if (GameHarness.<Boolean>field(GlobalData.batch, "drawing"))
						GlobalData.batch.end();
				}
			});
		} finally {
			// Removed in all cases, so no later exit is turned into an exception.
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
