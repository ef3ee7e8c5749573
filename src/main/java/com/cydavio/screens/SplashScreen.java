/*
 * Shows one splash image for a fixed time, then starts the sound and hands the game to the menu
 * screen. The constructor centres the shared GUI camera on the assumed screen size and looks up
 * the image region. Each render adds the frame time, redraws the image at the origin, and switches
 * screens once the limit is passed. The other Screen callbacks do nothing.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.GlobalData;
import com.cydavio.kitefite.KiteFite;

public class SplashScreen extends GlobalData implements Screen {

	private float waitTime;
	/**
	 * Seconds the splash stays up, compared against the accumulated waitTime.
	 */
	private int totalWait;
	private TextureRegion defaultScreen;

	
	public SplashScreen(KiteFite kiteFite) {
		game = kiteFite;
	
		guiCam.position.set(AssetsHelper.assumedWidth / 2,	AssetsHelper.assumedHeight / 2, 0);
		defaultScreen = AssetsHelper.allTexture.findRegion("splashscreen");
		batch = new SpriteBatch();
		waitTime = 0;
		totalWait = 5;
		
	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		waitTime+=Gdx.graphics.getDeltaTime();
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);

		batch.begin();
		batch.disableBlending();
		batch.draw(defaultScreen, 0, 0);
		batch.enableBlending();
		batch.end();
		// The comparison is strict, so with totalWait 5 the switch happens on the first frame
		// after more than 5 seconds have accumulated.
		if(waitTime>totalWait){
			AssetsHelper.startSound();
			game.setScreen(new MenuScreen(game));
		}
	}

	@Override
	public void resize(int newWidth, int newHeight) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {

		
	}
	

}
