/*
 * Runs the main menu. The constructor places the buttons, resets the run fields in Settings and,
 * on Android, checks connectivity. render then polls network and share status, draws the menu and
 * turns touches into actions. A button is armed while a touch is over it and acts when the touch
 * ends: starting a game, opening the info screen, posting to a social network, toggling sound or
 * quitting.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.OverlapTester;
import com.cydavio.data.Settings;
import com.cydavio.kitefite.KiteFite;

public class MenuScreen extends GlobalData implements Screen {

	private boolean FBDisabled;
	private boolean twitterdisabled;

	private TextureRegion menuBG;

	private FakeButton play;
	private FakeButton info;
	private FakeButton sound;
	private FakeButton exit;
	private FakeButton fb;
	private FakeButton twitter;
	
	private boolean toCheckADD;
	
	/**
	 * Only set on Android. Elsewhere it stays false, so the share buttons are drawn at full alpha
	 * but never arm.
	 */
	private boolean netConnectOk;
	
	private float fbalpha, twitteralpha;

	public MenuScreen(KiteFite kitegame) {
		super();
		game = kitegame;
		

		guiCam.position.set(AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2, 0);

		menuBG = AssetsHelper.allTexture.findRegion("mainmenubg");

		play = new FakeButton(AssetsHelper.allTexture.findRegion("play"));
		play.setPosition(width * 3, height * 2);

		info = new FakeButton(AssetsHelper.allTexture.findRegion("info"));
		info.setPosition(width * 3, height);

		sound = new FakeButton(AssetsHelper.allTexture.findRegion("soundOn"),
				AssetsHelper.allTexture.findRegion("soundBack"));
		sound.setPosition(width - tenW, height * 9 + tenH);

		exit = new FakeButton(AssetsHelper.allTexture.findRegion("close"));
		exit.setPosition(width * 9 - tenH, height * 9 + tenH);

		fb = new FakeButton(AssetsHelper.allTexture.findRegion("fbbutton"));
		fb.setPosition(width * 8 - tenW, height - twentyH + 10);
		
		twitter = new FakeButton(AssetsHelper.allTexture.findRegion("twitterbutton"));
		twitter.setPosition(width - tenW, height - twentyH + 10);

		batch = new SpriteBatch();
		
		// Each visit to the menu resets kite, health, timer and distance, so a game started from
		// here begins with those values; Settings.score is not changed here.
		Settings.kiteNo = 1;
		Settings.healthNum = 6;
		Settings.timer = 0;
		Settings.distance = 0;

		
		toCheckADD = false;
		
		Gdx.input.setCatchBackKey(true); //for back button in android
		backPressed = false;
		    
		// GameScreen receives this flag when Play is released.
		infoScreen = true;
		
		if(game.isAndroid){
			if (game.myRequestHandler.hasInternetConnection()) {
				netConnectOk = true;
				fbalpha = 1;
				twitteralpha = 1;
			}
			else {
				game.myRequestHandler.internetStatus();
				netConnectOk = false;
				fbalpha = 0.5f;
				twitteralpha = 0.5f;
			}
		}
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
		
		// back key acts on release and quits the game
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) {
			
			backPressed = true;
		} else {

			if (backPressed) {
				
				backPressed = false;
				// Releasing back on the menu quits: assets are disposed before the process exits.
				AssetsHelper.dispose();
				System.gc();
				System.exit(0);
			}
		}
		
		// Status polling runs only on Android. Connectivity is polled until it comes back, and
		// each share button until its post status reads false, which restores full alpha.
		if(game.isAndroid){
			if (!netConnectOk) {
				netConnectOk = game.myRequestHandler.hasInternetConnection();
				if (netConnectOk) {
					game.myRequestHandler.internetStatus();
					fbalpha = 1;
					twitteralpha = 1;
				}
			}
			
			if (FBDisabled) {
				FBDisabled = game.myRequestHandler.getFBPostStatus();
				if(!FBDisabled)
					fbalpha = 1;
			}
			
			if (twitterdisabled) {
				twitterdisabled = game.myRequestHandler.getTwitterPostStatus();
				if (!twitterdisabled)
					twitteralpha = 1;
			}
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clearing GL buffer

		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();

		batch.disableBlending();
		batch.draw(menuBG, 0, 0);

		batch.enableBlending();
		if(game.isAndroid){
			fb.draw(batch, fbalpha);
			twitter.draw(batch, twitteralpha);
		}
		else
		{
			fb.draw(batch);
			twitter.draw(batch);
		}
		play.draw(batch);
		info.draw(batch);
		
		sound.draw(batch);
		exit.draw(batch);

		//-----------------------------checking touch in menu window----------------------
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(play.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (!play.touched)
					play.switchTexture();
			} else if (OverlapTester.pointInRectangle(info.getBounds(),
					touchPoint.x, touchPoint.y)) {
				if (!info.touched)
					info.switchTexture();
			} else if (OverlapTester.pointInRectangle(fb.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (netConnectOk && !fb.touched && !FBDisabled)
					fb.switchTexture();
			}
			else if (OverlapTester.pointInRectangle(twitter.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (netConnectOk && !twitter.touched&&!twitterdisabled)
					twitter.switchTexture();
			}
			else if (OverlapTester.pointInRectangle(sound.getBounds(),
					touchPoint.x, touchPoint.y)) {
				if (!sound.touched)
					sound.switchTexture();
			}
			else if (OverlapTester.pointInRectangle(exit.getBounds(),
					touchPoint.x, touchPoint.y)) {
				if (!exit.touched)
					exit.switchTexture();
			}
			
			else if(play.touched){
				play.switchTexture();
			}
			else if (info.touched) {
				info.switchTexture();
			}
			else if (sound.touched) {
				sound.switchTexture();
			}
			else if (exit.touched) {
				exit.switchTexture();
			}
			else if (netConnectOk && fb.touched && !FBDisabled) {
				fb.switchTexture();
			}
			else if (netConnectOk && twitter.touched && !twitterdisabled) {
				twitter.switchTexture();
			}
		}

		else {
			// play button
			if(play.touched){
				play.switchTexture();
				game.setScreen(new GameScreen(game,0,infoScreen));
				return;
			}
			// info button
			else if (info.touched) {
				info.switchTexture();
				game.setScreen(new InfoScreen(game));
				return;
			}
			else if (netConnectOk && fb.touched && !FBDisabled) {
				fb.switchTexture();
				game.myRequestHandler.postToFBfromMenu();
				// The Facebook button stays dimmed and cannot be pressed until getFBPostStatus
				// returns false in a later frame.
				FBDisabled = true;
				fbalpha = 0.5f;
			}
			else if (netConnectOk && twitter.touched && !twitterdisabled) {
				twitter.switchTexture();
				game.myRequestHandler.postToTwitterFromMenu();
				twitterdisabled = true;
				twitteralpha = 0.5f;
			}
			
			//sound button
			if (sound.touched) {
				sound.switchTexture();
				AssetsHelper.toggleSound();
			}

			// exit button
			if (exit.touched) {
				exit.switchTexture();
				AssetsHelper.dispose();
				System.gc();
				System.exit(0);
			}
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
