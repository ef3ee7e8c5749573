/*
 * Exercises GameScreen's flight, scoring and collisions on the desktop game with mock input. Each
 * test starts from newRound, which builds a round at kite 1 and lifts every other kite, bird,
 * cloud and rocket far out of reach. A test therefore meets only the objects it places. Tests move
 * objects or write the round's private fields on the GL thread, advance whole frames of 1/60 s,
 * and read fields back by reflection.
 */
package com.cydavio.screens;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.audio.Music;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.Settings;
import com.cydavio.kitefite.MoovingObject;
import com.cydavio.kitefite.Obstacles;
import com.cydavio.kitefite.PlatformBG;

public class GameScreenTest {

	/**
	 * A height far above anything a test places or checks, used to park objects out of play.
	 */
	static final float FAR = 100000;
	GameScreen round;
	PlatformBG bg;
	MoovingObject user;

	@BeforeClass
	public static void start() throws Exception {
		startDesktop();
		useMockInput();
	}

	/** A new round at kite 1 with the kite at its start and every other object out of reach. */
	@Before
	public void newRound() throws Exception {
		// accelX is static in the harness, so a tilt left over from an earlier test would steer
		// this round.
		tilt(0);
		round = gl(() -> {
			Settings.kiteNo = 1;
			// Setting the round as the screen is what makes later frames render it.
			GameScreen g = new GameScreen(game, 0, false);
			game.setScreen(g);
			PlatformBG p = field(g, "platformBg");
			for (String group : new String[] {"newRedKite", "newGreenKite", "newPinkKite", "gollaKite",
					"yellowKite", "deltaKite", "rokkakuKite", "tukalsKite"})
				for (MoovingObject k : kites(g, group))
					k.Y = FAR;
			for (MoovingObject k : new MoovingObject[] {p.killerKite, p.heartKite, p.birdB, p.birdBL, p.birdBR})
				k.Y = FAR;
			for (Obstacles c : p.cloud)
				c.Y = FAR;
			p.rocket1.Y = FAR;
			p.rocket2.Y = FAR;
			return g;
		});
		// Taken from the round just built; tests that call newRound again in mid-test get fresh
		// references this way.
		bg = field(round, "platformBg");
		user = field(round, "newKite");
	}

	static MoovingObject[] kites(GameScreen g, String group) throws Exception {
		return field(g, group);
	}

	/**
	 * Reads on the GL thread so the value is never taken in the middle of a frame.
	 */
	float value(String name) throws Exception {
		return gl(() -> field(round, name));
	}

	static void place(MoovingObject kite, float x, float y) throws Exception {
		glRun(() -> {
			kite.X = x;
			kite.Y = y;
		});
	}

	/** Holds the user's kite still and places a kite whose thread, from the left edge, runs through it. */
	void acrossTheThread(MoovingObject kite) throws Exception {
		glRun(() -> {
			user.ideal = false;
			kite.left = true;
			kite.X = 238;
			kite.Y = 268;
		});
	}

	@Test
	public void aSwipeUpClimbsThenScrollsTheWorldAndASwipeDownBringsItBackUntilItsSpeedRunsOut() throws Exception {
		float startY = value("Ypos");
		// Swipes up from height 60 to 160 at the middle of the screen.
		swipe(160, 60, 160);
		frames(60);
		assertTrue(value("Ypos") > startY);
		frames(120);
		// The kite stops near 240 and the world scrolls instead, which drives platformY below -20.
		assertEquals(240, value("Ypos"), 2);
		float scrolled = value("platformY");
		assertTrue(scrolled < -20);

		swipe(160, 160, 60);
		frames(30);
		// Swiping down makes the world scroll back, so platformY rises again.
		assertTrue(value("platformY") > scrolled);
		// its speed runs out after 7 s, and the kite idles on in the same round
		frames(420);
		float settled = value("platformY");
		frames(60);
		// After 450 frames the speed from the swipes is gone and platformY no longer changes,
		// while the round itself goes on.
		assertEquals(settled, value("platformY"), 0);
		assertSame(round, screen());
	}

	@Test
	public void thePhirkiQuartersAndTheTiltSteerAndAnIdleKiteSinksAndSways() throws Exception {
		float x = value("Xpos"), y = value("Ypos");
		frames(30);
		// Left alone, the kite sinks and its X drifts, so both values change within 30 frames.
		assertTrue(value("Ypos") < y);
		assertNotEquals(x, value("Xpos"), 1);

		// With the idle motion off, only the touches and the tilt move the kite.
		gl(() -> user.ideal = false);
		x = value("Xpos");
		// A hold at x 80 for 30 frames moves the kite about 15.5 to the left, and a hold at x 240
		// moves it as far to the right.
		touch(80, 60, 30);
		assertEquals(x - 15.5, value("Xpos"), 1);
		release();
		x = value("Xpos");
		touch(240, 60, 30);
		assertEquals(x + 15.5, value("Xpos"), 1);
		release();

		x = value("Xpos");
		tilt(3);
		frames(11);
		// A positive accelerometer X steers left, about 9 units over these frames, and the
		// opposite tilt brings the kite back.
		assertEquals(x - 9, value("Xpos"), 1);
		tilt(-3);
		frames(11);
		assertEquals(x, value("Xpos"), 1);
	}

	@Test
	public void aCrossedThreadCutsTheKiteAndScoresByItsKind() throws Exception {
		MoovingObject red = kites(round, "newRedKite")[0];
		acrossTheThread(red);
		frames(3);
		assertTrue(gl(() -> red.overlap));
		// A red kite scores 10 the moment it is cut.
		assertEquals(10, (int) gl(() -> field(round, "score")));

		newRound();
		MoovingObject delta = kites(round, "deltaKite")[0];
		acrossTheThread(delta);
		frames(3);
		assertTrue(gl(() -> delta.overlap));
		// A delta kite scores nothing on the cut and 50 once 130 more frames have passed.
		assertEquals(0, (int) gl(() -> field(round, "score")));
		frames(130);
		assertEquals(50, (int) gl(() -> field(round, "score")));

		newRound();
		MoovingObject rokkaku = kites(round, "rokkakuKite")[0];
		acrossTheThread(rokkaku);
		frames(3);
		// A rokkaku kite scores 100 at once, and totalKites then reads 50.
		assertEquals(100, (int) gl(() -> field(round, "score")));
		assertEquals(50, (int) gl(() -> field(round, "totalKites")));

		gl(() -> Settings.healthNum = 3);
		acrossTheThread(bg.heartKite);
		frames(3);
		// Cutting the heart kite raises health from 3 to 5.
		assertEquals(5, (int) gl(() -> Settings.healthNum));
	}

	@Test
	public void wallsBirdsCloudsAndTheCaughtTileTakeTheirHealth() throws Exception {
		// Putting the kite at X 40 runs it into the wall.
		glRun(() -> set(round, "Xpos", 40f));
		frames(30);
		assertEquals(5, (int) gl(() -> Settings.healthNum));
		assertTrue(gl(() -> user.wall));
		frames(100);
		assertFalse(gl(() -> user.wall));
		// The wall costs no health; the flag clears within 100 frames and the kite has moved back
		// to the right.
		assertTrue(value("Xpos") > 40);
		assertEquals(5, (int) gl(() -> Settings.healthNum));

		newRound();
		place(bg.birdB, 111, 192);
		frames(5);
		// A bird over the kite takes health down to 4.
		assertEquals(4, (int) gl(() -> Settings.healthNum));

		newRound();
		glRun(() -> {
			bg.cloud[0].X = 100;
			bg.cloud[0].Y = 195;
		});
		frames(5);
		// A cloud over the kite takes health down to 2.
		assertEquals(2, (int) gl(() -> Settings.healthNum));

		newRound();
		glRun(() -> {
			bg.platform[12].X = 110;
			bg.platform[12].obstacle.setY(200);
		});
		frames(5);
		// Tile 12 over the kite leaves health at 5.
		assertEquals(5, (int) gl(() -> Settings.healthNum));
	}

	@Test
	public void treesAndTheLockCutTheThreadAndTheBlackKiteEndsTheRound() throws Exception {
		glRun(() -> bg.treeR1.obstacle.setPosition(103, 195));
		frames(2);
		// A tree over the kite cuts the thread and takes all health at once.
		assertTrue(gl(() -> user.overlap && Settings.healthNum == 0));

		newRound();
		glRun(() -> bg.platform[4].obstacle.setPosition(103, 195));
		frames(2);
		// Tile 4 over the kite does the same as a tree.
		assertTrue(gl(() -> user.overlap && Settings.healthNum == 0));

		newRound();
		place(bg.killerKite, 111, 192);
		frames(2);
		// The black kite ends the round instead of taking health.
		assertTrue(gl(() -> user.overlap && user.gameEnd));

		newRound();
		MoovingObject onTheUsersThread = kites(round, "newRedKite")[1];
		place(onTheUsersThread, 127.5f, 106.5f);
		frames(2);
		// A kite placed on the user's own thread ends the round as well.
		assertTrue(gl(() -> user.overlap && user.gameEnd));
	}

	@Test
	public void aRocketGivesABoost() throws Exception {
		glRun(() -> {
			bg.rocket1.X = 120;
			bg.rocket1.Y = 195;
		});
		frames(2);
		assertTrue(gl(() -> field(round, "bostFly")));
		// A rocket switches on the boost and sets the fly speed to about 120.
		assertEquals(120, value("flySpeed"), 1);
	}

	@Test
	public void aKiteFallingOutStartsTheNextKite() throws Exception {
		// Height 40 puts the kite under the bottom edge, and one frame moves the game on.
		glRun(() -> set(round, "Ypos", 40f));
		frames(1);
		GameScreen next = (GameScreen) screen();
		assertNotSame(round, next);
		assertEquals(2, Settings.kiteNo);
		// The next kite starts with health 6.
		assertEquals(6, Settings.healthNum);
	}

	@Test
	public void eachBirdPlaysItsOwnSound() throws Exception {
		Music[] sounds = {AssetsHelper.bird, AssetsHelper.birdBL, AssetsHelper.birdBR, AssetsHelper.tree};
		Music[] mocks = {mock(Music.class), mock(Music.class), mock(Music.class), mock(Music.class)};
		// The real players are swapped for mocks so each play can be verified; the tree's mock
		// shows that no bird plays the tree sound.
		setBirdSounds(mocks);
		try {
			for (int b = 0; b < 3; b++) {
				newRound();
				MoovingObject bird = new MoovingObject[] {bg.birdB, bg.birdBL, bg.birdBR}[b];
				place(bird, 111, 192);
				frames(2);
				verify(mocks[b]).play();
			}
			verify(mocks[3], never()).play();
		} finally {
			// AssetsHelper's players are static and outlive this test, so the real ones are put
			// back even when a check fails.
			setBirdSounds(sounds);
		}
	}

	static void setBirdSounds(Music[] sounds) throws Exception {
		glRun(() -> {
			AssetsHelper.bird = sounds[0];
			AssetsHelper.birdBL = sounds[1];
			AssetsHelper.birdBR = sounds[2];
			AssetsHelper.tree = sounds[3];
		});
	}

	@Test
	public void aTukkalKiteEscapesTwoCrossingsAndIsCutAtTheThird() throws Exception {
		MoovingObject tukkal = kites(round, "tukalsKite")[0];
		for (int crossing = 1; crossing <= 2; crossing++) {
			acrossTheThread(tukkal);
			frames(60);
			// The first two crossings do not cut it: the kite climbs more than 100 above where it
			// was placed.
			assertTrue(gl(() -> tukkal.overlap && tukkal.Y > 268 + 100));
			frames(70);
			// Within 70 more frames the crossing is counted and the kite is free to be crossed
			// again.
			assertEquals(crossing, (int) gl(() -> tukkal.countTouch));
			assertFalse(gl(() -> tukkal.overlap));
		}
		acrossTheThread(tukkal);
		frames(3);
		assertTrue(gl(() -> tukkal.overlap && tukkal.Y < 268));
		// The third crossing cuts it, so it falls below where it was placed and scores 20.
		assertEquals(20, (int) gl(() -> field(round, "score")));
	}
}
