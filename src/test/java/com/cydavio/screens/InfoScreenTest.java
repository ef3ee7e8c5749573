/*
 * Checks that InfoScreen's back button and the back key, which the game reads as Keys.DEL, both
 * return to the menu.
 */
package com.cydavio.screens;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class InfoScreenTest {

	@Test
	public void theBackButtonAndTheBackKeyReturnToTheMenu() throws Exception {
		startDesktop();
		useMockInput();
		glRun(() -> game.setScreen(new InfoScreen(game)));
		tap(159, 52);
		assertTrue(screen() instanceof MenuScreen);

		// This taps the menu's info button, so the key is tried on a fresh InfoScreen.
		tap(160, 68);
		assertTrue(screen() instanceof InfoScreen);
		pressKey(Keys.DEL);
		assertTrue(screen() instanceof MenuScreen);
	}
}
