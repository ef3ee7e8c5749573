/*
 * Shows the end-of-run screen. The constructor settles the final Settings.score, lays out sprites
 * and buttons and checks connectivity. render then runs every frame: it polls network and share
 * status, draws either a timed trophy sequence or the result panel, and handles touches. A button
 * is armed while a finger is over it and acts when the touch ends, leading to the menu, a new
 * GameScreen or a social post. The firework state (X, Y, newX, newY, played) is shared only by
 * render and showFirework, which gets new burst positions from random.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.OverlapTester;
import com.cydavio.data.Settings;
import com.cydavio.kitefite.KiteFite;

import java.util.Random;

public class GameLostScreen extends GlobalData implements Screen {
	
	private boolean FBDisabled;
	private boolean twitterdisabled;
	/**
	 * score is the raw run score before any bonus. time gives the whole minutes through time / 60,
	 * sec holds the leftover seconds, and cupTime counts the seconds spent on the trophy view.
	 */
	private float score, time, sec, cupTime;
	private boolean gameWin, played;

	private TextureRegion BG;
	private TextureRegion BGG;
	private TextureRegion gameLost;
	private TextureRegion phirki;
	private Sprite gameWinCup,fireWorks;
	private float X,Y,newX,newY;
	private Random ran;
	
	private FakeButton menu;
	private FakeButton retry;
	private FakeButton fb;
	private FakeButton twitter;
	
	private boolean netConnectOk;
	
	/**
	 * Draw alphas for the share buttons: 1 when a button is usable, 0.5 while offline or while a
	 * post is pending.
	 */
	private float fbalpha, twitteralpha;
	private String timeMS;

	public GameLostScreen(KiteFite kitegame, float Score, float Time,
			float Sec, boolean gamewin) {

		game = kitegame;
		score = Score;
		time = Time;
		sec = Sec;
		cupTime = 0;
		gameWin = gamewin;
		played=false;

		guiCam.position.set(AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2, 0);
		

		BG = AssetsHelper.allTexture.findRegion("bg1");
		BGG = AssetsHelper.allTexture.findRegion("bgg1");
		gameLost = AssetsHelper.allTexture.findRegion("game lose bg");
		phirki = AssetsHelper.allTexture.findRegion("Phirki");
		gameWinCup = AssetsHelper.allTexture.createSprite("gameWin");
		fireWorks = AssetsHelper.allTexture.createSprite("09");
		X=oneW;
		Y=oneH;
		newX=width;
		newY=height;
		ran = new Random();
		gameWinCup.setSize(width * 3, height * 4);
		gameWinCup.setPosition(width * 4 - tenW, height * 3);

		menu = new FakeButton(AssetsHelper.allTexture.findRegion("menubutton"));
		menu.setPosition(width * 3 + fiveW + tenW, height * 3 - twentyH);

		retry = new FakeButton(AssetsHelper.allTexture.findRegion("retrybutton"));
		retry.setPosition(width * 3 + fiveW + tenW, height * 2 - twentyH);

		fb = new FakeButton(AssetsHelper.allTexture.findRegion("fbbutton"));
		fb.setPosition(width * 7 - fiveW, height * 2 - tenH);
		
		twitter = new FakeButton(AssetsHelper.allTexture.findRegion("twitterbutton"));
		twitter.setPosition(width * 1 + fiveW, height * 2 - tenH);

		batch = new SpriteBatch();
		
		// A win adds a bonus that depends on Settings.kiteNo. For example, a score of 2345.7 gives
		// 2345 + 1000 = 3345 with kiteNo 1, gives 2845 with kiteNo 2, and stores just 2345 on a
		// loss.
		if (Settings.kiteNo == 1 && gameWin)
			Settings.score = (int) score + 1000;
		else if (Settings.kiteNo == 2 && gameWin)
			Settings.score = (int) score + 500;
		else
			Settings.score = (int) score;

		Gdx.input.setCatchBackKey(true); // for back button in android
		backPressed = false;

		// Connectivity is checked only on Android. While offline the share buttons are drawn at
		// half alpha, and render polls until a connection appears. Elsewhere netConnectOk stays
		// false and both alphas 0, so the share buttons are not seen and ignore presses.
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
		
		// (int)time is divided by 60 in integer arithmetic, so time 135.4 with sec 15.9 gives "2 :
		// 15"; this text is sent with every share post.
		timeMS = String.valueOf((int)time/60 + " : " + (int)sec);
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
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)){

			backPressed = true;
		}  else {

			if (backPressed) {
				backPressed = false;
				// Back resets the whole run state, score included, and starts a new game directly
				// instead of going to the menu.
				Settings.healthNum = 6;
				Settings.timer = 0;
				Settings.kiteNo = 1;
				Settings.distance = 0;
				Settings.score = 0;
				game.setScreen(new GameScreen(game,0,false));
				return;
			}
		}
		
		// On Android connectivity is polled every frame until it comes back, then the share buttons
		// return to full alpha.
		if (game.isAndroid && !netConnectOk) {
			netConnectOk = game.myRequestHandler.hasInternetConnection();
			if (netConnectOk) {
				game.myRequestHandler.internetStatus();
				fbalpha = 1;
				twitteralpha = 1;
			}
		}
		
		// Once a post is made, the button stays disabled until getFBPostStatus returns false in a
		// later frame, and then it is drawn at full alpha again; Twitter works the same way below.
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
		

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clearing GL buffer

		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();

		batch.disableBlending();
		batch.draw(BGG, 0, 0);

		batch.enableBlending();
		batch.draw(BG, 0, 0);

		batch.enableBlending();

		// The trophy sequence is only for a win with kiteNo below 2. cupTime grows by each frame's
		// delta, so the large cup and fireworks fill the first 5 seconds before the result panel
		// shows.
		if (gameWin && Settings.kiteNo<2) {
			cupTime+=delta;
			
			if (cupTime < 5) {
				
				batch.draw(gameLost, width - AssetsHelper.convertWidth(5),
						height + AssetsHelper.convertHeight(10));

				batch.enableBlending();
				batch.draw(phirki, width * 2, 0);

				batch.enableBlending();
				gameWinCup.draw(batch);
				
				//fireworks
				if(!AssetsHelper.explode.isPlaying()){
					showFirework(delta);
				}
				
			} else {

				batch.draw(gameLost, width - AssetsHelper.convertWidth(5),
						height + AssetsHelper.convertHeight(10));

				batch.enableBlending();
				batch.draw(phirki, width * 2, 0);

				batch.enableBlending();
				
				// After 5 seconds the cup is made smaller and moved up and to the left so the
				// stats fit below it.
				gameWinCup.setSize(width * 2, height * 3);
				gameWinCup.setPosition(width-tenW, height * 7 - tenH-fiveH);
				gameWinCup.draw(batch);
				
				AssetsHelper.fontNorm.setColor(Color.BLACK);
				AssetsHelper.fontNorm.draw(batch, "Kite score:", width * 2, height * 7
						- (twentyH+fiveH));
				AssetsHelper.fontNorm.draw(batch, String.valueOf(Settings.score),
						width * 6 - twentyW, height * 7 - (twentyH+fiveH));
				AssetsHelper.fontNorm.draw(batch, "Time:", width * 2, height * 6
						- (twentyH+fiveH));
				AssetsHelper.fontNorm.draw(
						batch,
						String.valueOf((int) time / 60 + " min "
								+ (int) sec) + " sec", width * 6
								- twentyW, height * 6 - (twentyH+fiveH));
				AssetsHelper.fontNorm.draw(batch, "Distance:", width * 2, height * 5
						- AssetsHelper.convertHeight(25));
				AssetsHelper.fontNorm.draw(batch,
						String.valueOf((int) Settings.distance)
								+ " mtr", width * 6 - twentyW, height * 5
								- (twentyH+fiveH));

				menu.draw(batch);
				retry.draw(batch);

				fb.draw(batch, fbalpha);
				twitter.draw(batch, twitteralpha);
				
				//fireworks
				if(!AssetsHelper.explode.isPlaying()){
					showFirework(delta);
				}
			}
		} else {

			batch.draw(gameLost, width - AssetsHelper.convertWidth(5),
					height + AssetsHelper.convertHeight(10));

			batch.enableBlending();
			batch.draw(phirki, width * 2, 0);

			batch.enableBlending();
			AssetsHelper.fontNorm.setColor(Color.BLACK);
			AssetsHelper.fontNorm.draw(batch, "Kite score:", width * 2, height * 7
					- (twentyH+fiveH));
			AssetsHelper.fontNorm.draw(batch, String.valueOf(Settings.score),
					width * 6 - twentyW, height * 7 - (twentyH+fiveH));
			AssetsHelper.fontNorm.draw(batch, "Time:", width * 2, height * 6
					- (twentyH+fiveH));
			
			AssetsHelper.fontNorm.draw(
					batch,
					String.valueOf((int) time / 60 + " min "
							+ (int) sec) + " sec", width * 6
							- twentyW, height * 6 - (twentyH+fiveH));
			AssetsHelper.fontNorm.draw(batch, "Distance:", width * 2, height * 5
					- AssetsHelper.convertHeight(25));
			AssetsHelper.fontNorm.draw(batch, String.valueOf((int) Settings.distance)
					+ " mtr", width * 6 - twentyW, height * 5
					- (twentyH+fiveH));

			menu.draw(batch);
			retry.draw(batch);

			fb.draw(batch, fbalpha);
			twitter.draw(batch, twitteralpha);
		}
		//-----------------------------checking touch in game window----------------------
		
		
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(menu.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (!menu.touched)
					menu.switchTexture();
			} else if (OverlapTester.pointInRectangle(retry.getBounds(),
					touchPoint.x, touchPoint.y)) {
				if (!retry.touched)
					retry.switchTexture();
			}
			else if (OverlapTester.pointInRectangle(fb.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (netConnectOk && !fb.touched && !FBDisabled)
					fb.switchTexture();
			}
			else if (OverlapTester.pointInRectangle(twitter.getBounds(), touchPoint.x,
					touchPoint.y)) {
				if (netConnectOk && !twitter.touched&&!twitterdisabled)
					twitter.switchTexture();
			}
			else if (menu.touched) {
				if(game.isAndroid)
					game.myRequestHandler.loadAd();
				menu.switchTexture();
			}
			else if (retry.touched){
				retry.switchTexture();
			}
			else if (netConnectOk && fb.touched && !FBDisabled) {
				fb.switchTexture();
			}
			else if (netConnectOk && twitter.touched && !twitterdisabled) {
				twitter.switchTexture();
			}
		}

		else {

			// menu button
			if (menu.touched) {
				// On the frame the touch ends, the armed button acts; leaving the menu also asks
				// for an ad on Android.
				if(game.isAndroid)
					game.myRequestHandler.loadAd();
				menu.switchTexture();
				game.setScreen(new MenuScreen(game));
				return;
			}

			// retry button
			else if (retry.touched) {
				// Retry resets health, timer, kite and distance, but unlike the back key it keeps
				// Settings.score.
				retry.switchTexture();
				Settings.healthNum = 6;
				Settings.timer = 0;
				Settings.kiteNo = 1;
				Settings.distance = 0;
				game.setScreen(new GameScreen(game,0,false));
				return;
			}
			// fb status button
			else if (netConnectOk && fb.touched && !FBDisabled) {
				fb.switchTexture();
				// The win or loss variant is picked with the same test as the trophy view. Each
				// post sends the whole distance, the final score and timeMS.
				if(gameWin && Settings.kiteNo<2)
					game.myRequestHandler.postToFBfromGameWin((int)Settings.distance,(int)Settings.score, timeMS);
				else
					game.myRequestHandler.postToFBfromGameLoss((int)Settings.distance,(int)Settings.score, timeMS);
				FBDisabled = true;
				fbalpha = 0.5f;
			}
			else if (netConnectOk && twitter.touched && !twitterdisabled) {
				twitter.switchTexture();
				if(gameWin && Settings.kiteNo<2)
					game.myRequestHandler.postToTwitterFromGameWin((int)Settings.distance,(int)Settings.score, timeMS);
				else
					game.myRequestHandler.postToTwitterFromGameLoss((int)Settings.distance,(int)Settings.score, timeMS);
				twitterdisabled = true;
				twitteralpha = 0.5f;
			}
		}
		batch.end();
	}
	
	/**
	 * Each call draws the burst at (newX, newY) and grows it by twice width and height per second
	 * while moving it up by three heights per second. It plays the explode sound once per burst if
	 * sound is on. When X reaches width * 2, the burst resets to oneW by oneH at a random spot.
	 */
	private void showFirework(float delta) {
		if(X<width*2){
			fireWorks.setPosition(newX, newY);
			fireWorks.setSize(X, Y);
			fireWorks.draw(batch);

			X +=width*2*delta; Y +=height*2*delta; newY += height*3*delta;
			
			if(!played && Settings.soundEnabled){
				AssetsHelper.explode.play();
				played = true;
			}
		}
		else{
			X = oneW; Y = oneH;
			played = false;
			newX = random(width*8, width); newY = random(height*5, height*2);
		}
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
	
	/**
	 * Returns a whole number from min to max inclusive, worked in integers. With width 80,
	 * random(width * 8, width) gets range 561 and gives 80 to 640. A range below one throws,
	 * because nextInt needs a positive bound.
	 */
	public float random(float max, float min) {

		int range = (int) (((max - min) + 1));
		float rand = ran.nextInt(range) + ((int) min);

		return rand;

	}

}
