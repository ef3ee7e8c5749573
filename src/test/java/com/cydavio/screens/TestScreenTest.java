/*
 * Checks TestScreen, a flight screen that draws a translucent red quad over the kite's box. A
 * pixel read after a render shows the red over the sky, a swipe lifts the kite and a left touch
 * moves it left. A negative Ypos hands over to a GameScreen.
 */
package com.cydavio.screens;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.utils.ScreenUtils;

public class TestScreenTest {

	@Test
	public void theKiteFliesAndSteersUnderItsQuadAndLeavingHandsOverToTheGame() throws Exception {
		startDesktop();
		useMockInput();
		TestScreen test = gl(() -> {
			TestScreen screen = new TestScreen(game);
			game.setScreen(screen);
			return screen;
		});
		// the translucent red quad lies over the kite's box, the sky shows through it at a corner
		byte[] corner = gl(() -> {
			// Rendered inside the runnable so the read that follows sees the frame just drawn.
			test.render(FRAME);
			return ScreenUtils.getFrameBufferPixels(141, 193, 1, 1, false);
		});
		// Java bytes are signed, so each channel is masked to 0–255; red must exceed green by more
		// than 50.
		assertTrue((corner[0] & 0xff) > (corner[1] & 0xff) + 50);

		float y = gl(() -> field(test, "Ypos"));
		swipe(160, 60, 130);
		frames(30);
		assertTrue((Float) gl(() -> field(test, "Ypos")) > y + 10);

		float x = gl(() -> field(test, "Xpos"));
		// A hold at x 80 for 30 frames moves the kite more than 10 to the left.
		touch(80, 60, 30);
		assertTrue((Float) gl(() -> field(test, "Xpos")) < x - 10);
		release();

		// The frame rendered after this runnable sees the kite below zero and switches screens.
		glRun(() -> set(test, "Ypos", -1f));
		assertTrue(screen() instanceof GameScreen);
	}
}
