/*
 * Checks AssetsHelper's volume setters and getSound on the desktop game. Both the explicit volumes
 * and the no-argument forms, which take their values from Settings, must reach all twelve effect
 * players and the music player.
 */
package com.cydavio.data;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AssetsHelperSoundTest {

	@Test
	public void theVolumeCallsReachTheirPlayersAndGetSoundOpensANamedSound() throws Exception {
		startDesktop();
		// The music player is left out of this array because it has a volume of its own.
		Music[] effects = {AssetsHelper.buttonSound, AssetsHelper.bird, AssetsHelper.birdBL, AssetsHelper.birdBR,
				AssetsHelper.cloud, AssetsHelper.bgKite, AssetsHelper.gamewin, AssetsHelper.health,
				AssetsHelper.obstacle, AssetsHelper.tree, AssetsHelper.userKite, AssetsHelper.explode};
		glRun(() -> {
			AssetsHelper.setEffectsVolume(0.25f);
			AssetsHelper.setMusicVolume(0.75f);
		});
		for (Music effect : effects)
			assertEquals(0.25f, effect.getVolume(), 0.001f);
		assertEquals(0.75f, AssetsHelper.music.getVolume(), 0.001f);

		glRun(() -> {
			Settings.soundVolume = 0.4f;
			// With no argument the effects take Settings.soundVolume, here 0.4.
			AssetsHelper.setEffectsVolume();
			AssetsHelper.setMusicVolume();
		});
		for (Music effect : effects)
			assertEquals(0.4f, effect.getVolume(), 0.001f);
		// The test never sets Settings.musicVolume, so the player is only compared with whatever
		// that field holds.
		assertEquals(Settings.musicVolume, AssetsHelper.music.getVolume(), 0.001f);

		long id = gl(() -> {
			Sound button = AssetsHelper.getSound("button");
			return button.play();
		});
		// A libGDX Sound returns -1 when playing fails, so any other id shows the named sound
		// loaded and started.
		assertNotEquals(-1, id);
	}
}
