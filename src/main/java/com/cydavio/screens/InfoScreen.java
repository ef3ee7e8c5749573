/*
 * Shows a static help image with one back button; the screen returns to the main menu when that
 * button is released or when the back or delete key is released.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.OverlapTester;
import com.cydavio.kitefite.KiteFite;

public class InfoScreen extends GlobalData implements Screen {

	private Sprite infoBG;
	
	private FakeButton back;

	public InfoScreen(KiteFite kitegame) {
		super();
		game = kitegame;

		guiCam.position.set(AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2, 0);
		
		infoBG = AssetsHelper.allTexture.createSprite("gameinfobg");
		// The image is half a unit height taller than the assumed screen, and the back button is
		// raised by that same half height so it stays on the image.
		infoBG.setSize(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight+height/2);
		infoBG.setPosition(0, 0);
		
		back = new FakeButton(AssetsHelper.allTexture.findRegion("backbutton"));
		back.setPosition(width * 3 + tenW + fiveW, height - fortyH+height/2);

		batch = new SpriteBatch();
		
		Gdx.input.setCatchBackKey(true); //for back button in android
		backPressed = false;
		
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
		
		// back key acts on release
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) {
			
			backPressed = true;
		} else {

			if (backPressed) {
				backPressed = false;
				
				game.setScreen(new MenuScreen(game));
				return;
			}
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clearing GL buffer

		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();

		// Blending is off for the opaque background and turned back on for the button drawn over
		// it.
		batch.disableBlending();
		infoBG.draw(batch);

		batch.enableBlending();
		
		back.draw(batch);

		//-----------------------------checking touch in info window----------------------
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(back.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (!back.touched)
					back.switchTexture();
			}
			else if (back.touched) {
				back.switchTexture();
			}
		}
		else if (back.touched){
			back.switchTexture();
			game.setScreen(new MenuScreen(game));
			return;
		}
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}

}
