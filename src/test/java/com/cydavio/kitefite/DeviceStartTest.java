/*
 * Runs the game as a phone launcher would, handing it a Mockito IActivityRequestHandler. The
 * checks: the share buttons on the menu and results screens call the handler only while it reports
 * a connection, and leaving a results screen or a paused round for the menu asks for an ad. Before
 * each test the handler is reset, so hasInternetConnection answers false and verification counts
 * start at zero.
 */
package com.cydavio.kitefite;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.cydavio.GameHarness;
import com.cydavio.data.FakeButton;
import com.cydavio.data.IActivityRequestHandler;
import com.cydavio.data.Settings;
import com.cydavio.screens.GameLostScreen;
import com.cydavio.screens.GameScreen;
import com.cydavio.screens.MenuScreen;

public class DeviceStartTest {

	/**
	 * Static because the game is started once for the class and keeps this instance for every
	 * test.
	 */
	static IActivityRequestHandler handler = mock(IActivityRequestHandler.class);

	@BeforeClass
	public static void startWithTheHandler() throws Exception {
		startDevice(handler);
		useMockInput();
	}

	@Before
	public void offline() throws Exception {
		// Runs on the GL thread, where the game calls the handler, so a reset never races a frame.
		glRun(() -> reset(handler));
	}

	/**
	 * Reads the screen's private FakeButton field by name and taps by its bounds, so tests follow
	 * the buttons wherever they are laid out.
	 */
	static Rectangle bounds(Object screen, String button) throws Exception {
		return GameHarness.<FakeButton>field(screen, button).getBounds();
	}

	static MenuScreen menu() throws Exception {
		return gl(() -> {
			MenuScreen menu = new MenuScreen(game);
			game.setScreen(menu);
			return menu;
		});
	}

	static GameLostScreen results() throws Exception {
		return gl(() -> {
			// Fixing the kite number and distance in Settings makes the figures posted from this
			// screen predictable.
			Settings.kiteNo = 4;
			Settings.distance = 300;
			GameLostScreen results = new GameLostScreen(game, 70, 125.5f, 5.5f, false);
			game.setScreen(results);
			return results;
		});
	}

	@Test
	public void sharesPostTheRoundsFiguresThroughTheHandlerAndLeavingForTheMenuAsksForAnAd() throws Exception {
		assertTrue(game.isAndroid);
		glRun(() -> {
			when(handler.hasInternetConnection()).thenReturn(true);
			when(handler.getFBPostStatus()).thenReturn(true);
		});
		MenuScreen menu = menu();
		tap(bounds(menu, "fb"));
		// The first tap posts, since the stubs report a connection and a post in progress.
		glRun(() -> verify(handler).postToFBfromMenu());
		tap(bounds(menu, "fb"));
		// While getFBPostStatus stays true a second tap does not post again and the button is
		// drawn at half alpha.
		assertEquals(0.5f, (Float) gl(() -> field(menu, "fbalpha")), 0);
		gl(() -> when(handler.getFBPostStatus()).thenReturn(false));
		// One frame after the status turns false the button is back at full alpha, and only the
		// first tap reached the handler.
		frames(1);
		assertEquals(1f, (Float) gl(() -> field(menu, "fbalpha")), 0);
		glRun(() -> verify(handler, times(1)).postToFBfromMenu());

		GameLostScreen results = results();
		tap(bounds(results, "twitter"));
		// The handler receives Settings.distance, the 70 passed to the screen and the text "2 :
		// 5".
		glRun(() -> verify(handler).postToTwitterFromGameLoss(300, 70, "2 : 5"));
		tap(bounds(results, "menu"));
		assertTrue(screen() instanceof MenuScreen);
		glRun(() -> verify(handler).loadAd());

		GameScreen round = gl(() -> {
			GameScreen screen = new GameScreen(game, 0, false);
			game.setScreen(screen);
			return screen;
		});
		// The menu button only exists on the pause popup, so the round is paused first.
		tap(bounds(round, "pause"));
		tap(bounds(round, "menu"));
		assertTrue(screen() instanceof MenuScreen);
		// Two ads in total: one on leaving the results and one on leaving the paused round.
		glRun(() -> verify(handler, times(2)).loadAd());
	}

	@Test
	public void offlineTheShareButtonsAreDimmedAndIgnorePressesUntilTheConnectionReturns() throws Exception {
		MenuScreen menu = menu();
		// Offline from the first frame, the button is dimmed to half alpha.
		assertEquals(0.5f, (Float) gl(() -> field(menu, "fbalpha")), 0);
		tap(bounds(menu, "fb"));
		tap(bounds(menu, "twitter"));
		GameLostScreen results = results();
		tap(bounds(results, "fb"));
		tap(bounds(results, "twitter"));
		gl(() -> {
			// The screens ask the handler for the connection state, yet none of the eight taps
			// posts.
			verify(handler, atLeastOnce()).internetStatus();
			verify(handler, never()).postToFBfromMenu();
			verify(handler, never()).postToTwitterFromMenu();
			verify(handler, never()).postToFBfromGameLoss(anyInt(), anyLong(), anyString());
			verify(handler, never()).postToTwitterFromGameLoss(anyInt(), anyLong(), anyString());
			// The stubbing is returned only because gl needs a value; the connection comes back
			// from here on.
			return when(handler.hasInternetConnection()).thenReturn(true);
		});
		frames(1);
		// One frame is enough for the results screen to undim its buttons.
		assertEquals(1f, (Float) gl(() -> field(results, "twitteralpha")), 0);
	}
}
