/*
 * Starts the game through KiteFiteMain and checks the window's title and size and that it is not
 * running as Android. The game opens on the splash with assets loaded and music silent. The menu
 * follows after more than five seconds, with music playing and looping.
 */
package com.cydavio.kitefite;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import com.badlogic.gdx.Gdx;
import com.cydavio.data.AssetsHelper;
import com.cydavio.screens.MenuScreen;
import com.cydavio.screens.SplashScreen;

public class DesktopStartTest {

	@Test
	public void mainOpensTheWindowShowsTheSplashThenTheMenuWithMusic() throws Exception {
		// Timed from before the start, so the five-second check covers the whole splash.
		long start = System.nanoTime();
		startDesktop();
		assertEquals("Kite Fever_V0.5", Display.getTitle());
		assertEquals(320, Gdx.graphics.getWidth());
		assertEquals(480, Gdx.graphics.getHeight());
		assertFalse(game.isAndroid);
		assertTrue(screen() instanceof SplashScreen);
		assertNotNull(AssetsHelper.allTexture.findRegion("mainmenubg"));
		assertFalse(AssetsHelper.music.isPlaying());

		waitFor(() -> screen() instanceof MenuScreen, 20);
		assertTrue((System.nanoTime() - start) / 1e9 > 5);
		assertTrue(AssetsHelper.music.isPlaying());
		assertTrue(AssetsHelper.music.isLooping());
	}
}
