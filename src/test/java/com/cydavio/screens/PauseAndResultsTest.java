/*
 * Drives rounds from the outside to check the results screen, the win bonus, retry and the pause
 * popup. The helpers write GameScreen's private fields on the GL thread, and the frame that
 * follows reacts. fallOut adds score and 15 s and drops the kite under the bottom edge, which
 * starts the next kite or opens GameLostScreen. win scrolls past the top with no kites left.
 */
package com.cydavio.screens;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Mesh;
import com.cydavio.data.GlobalData;
import com.cydavio.data.Settings;

public class PauseAndResultsTest {

	@BeforeClass
	public static void start() throws Exception {
		startDesktop();
		useMockInput();
	}

	static GameScreen newRound(final int kiteNo) throws Exception {
		return gl(() -> {
			// Both are static Settings, so they are reset or they would carry over from the
			// previous test.
			Settings.kiteNo = kiteNo;
			Settings.timer = 0;
			GameScreen round = new GameScreen(game, 0, false);
			game.setScreen(round);
			return round;
		});
	}

	/** Puts the running round's kite under the bottom edge, after it scored, climbed and flew 15 s. */
	static void fallOut(final GameScreen round, final int score, final float platformY) throws Exception {
		glRun(() -> {
			set(round, "score", (Integer) field(round, "score") + score);
			set(round, "timer", (Float) field(round, "timer") + 15);
			set(round, "sec", (Float) field(round, "sec") + 15);
			set(round, "platformY", platformY);
			set(round, "Ypos", 40f);
		});
	}

	/** Takes the running round past the top with every kite cut. */
	static GameLostScreen win(final int kiteNo, final int score) throws Exception {
		GameScreen round = newRound(kiteNo);
		glRun(() -> {
			set(round, "score", score);
			set(round, "totalKites", 0);
			set(round, "platformY", -4300f);
		});
		// The frame after the runnable has already switched to the results.
		return (GameLostScreen) screen();
	}

	@Test
	public void threeKitesFallingOutOpenTheResultsWithTheFiguresOfAllThree() throws Exception {
		GameScreen round = newRound(1);
		for (int kite = 1; kite <= 3; kite++) {
			assertEquals(kite, Settings.kiteNo);
			// Only the first kite is given a climb; after all three the distance reads 250.
			fallOut(round, 10, kite == 1 ? -480 : 0);
			if (kite < 3)
				round = (GameScreen) screen();
		}
		GameLostScreen results = (GameLostScreen) screen();
		// Three kites at 10 points each, and 3 × 15 s each for the time and the seconds.
		assertEquals(30, Settings.score);
		assertEquals(250, Settings.distance, 0.01);
		assertEquals(45, (Float) gl(() -> field(results, "time")), 1);
		assertEquals(45, (Float) gl(() -> field(results, "sec")), 1);

		// This taps the results screen's menu button.
		tap(159, 144);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void aWonRoundAddsTheBonusOfItsKite() throws Exception {
		win(1, 120);
		// The bonus is the score minus 120: 1000 for kite 1, 500 for kite 2 and 0 for kite 3.
		assertEquals(1120, Settings.score);
		win(2, 120);
		assertEquals(620, Settings.score);
		win(3, 120);
		assertEquals(120, Settings.score);
	}

	@Test
	public void retryStartsAtKiteOneWithFullHealthAndTheBackKeyStartsANewGame() throws Exception {
		GameScreen round = newRound(3);
		gl(() -> Settings.healthNum = 1);
		// With one health point left on kite 3, the fall ends the game and opens the results.
		fallOut(round, 40, 0);
		assertTrue(screen() instanceof GameLostScreen);
		// Recorded while on the results screen and compared after one more round-and-results
		// cycle, so any mesh left over from the screens in between would show as a difference.
		String meshes = gl(Mesh::getManagedStatus);
		// Retry starts at kite 1 with health 6, and Settings.score still reads 40.
		tap(159, 96);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(1, Settings.kiteNo);
		assertEquals(6, Settings.healthNum);
		assertEquals(40, Settings.score);

		fallOut(newRound(3), 40, 0);
		// the screens left on the way released what they drew with
		assertEquals(meshes, gl(Mesh::getManagedStatus));
		// The back key on the results starts a new game at kite 1 with the score at 0.
		pressKey(Keys.DEL);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(1, Settings.kiteNo);
		assertEquals(0, Settings.score);
	}

	@Test
	public void thePauseButtonOpensThePopupWhoseResumeGoesOnAndMenuOpensTheMenu() throws Exception {
		GameScreen round = newRound(1);
		// The pause button; over the next 10 frames the kite's height does not change.
		tap(284, 48);
		assertEquals(GameScreen.GAME_PAUSED, (int) gl(() -> GlobalData.gameState));
		float y = gl(() -> field(round, "Ypos"));
		frames(10);
		assertEquals(y, (Float) gl(() -> field(round, "Ypos")), 0);

		// The popup's resume button, after which the kite moves again.
		tap(230, 222);
		assertEquals(GameScreen.GAME_RUNNING, (int) gl(() -> GlobalData.gameState));
		frames(10);
		assertNotEquals(y, (Float) gl(() -> field(round, "Ypos")), 0);

		// The back key pauses too, and the popup's menu button leaves the round.
		pressKey(Keys.DEL);
		assertEquals(GameScreen.GAME_PAUSED, (int) gl(() -> GlobalData.gameState));
		tap(94, 222);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void theSystemPausingTheAppPausesARunningRound() throws Exception {
		newRound(1);
		// Called as the platform would call it when the app goes to the background.
		glRun(() -> game.pause());
		assertEquals(GameScreen.GAME_PAUSED, (int) gl(() -> GlobalData.gameState));
		tap(230, 222);
		assertEquals(GameScreen.GAME_RUNNING, (int) gl(() -> GlobalData.gameState));
	}
}
