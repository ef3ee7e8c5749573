/*
 * Boots the game by loading assets for the platform it was built for, then shows the splash screen
 * first. Game.render and Game.pause pass each frame and pause on to whichever screen is current.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.FPSLogger;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.IActivityRequestHandler;
import com.cydavio.screens.SplashScreen;

public class KiteFite extends Game implements ApplicationListener {

	private FPSLogger fpsLog;
	public IActivityRequestHandler myRequestHandler;	
	public boolean isAndroid;
	
	/**
	 * Android launch: keeps the handler and sets isAndroid, so create() takes the full
	 * AssetsHelper.load path.
	 */
	public KiteFite(IActivityRequestHandler ah) {
		myRequestHandler = ah;
		isAndroid = true;
	}
	
	/**
	 * Desktop launch: no handler is given, so myRequestHandler stays null and create() loads the
	 * defaults.
	 */
	public KiteFite() {
		isAndroid = false;
	}

	@Override
	public void create() {
		fpsLog = new FPSLogger();
		if(isAndroid) {
			AssetsHelper.load();
		}else {
			AssetsHelper.loadDefaults();
		}
		// Assets are loaded before the first screen is built.
		setScreen(new SplashScreen(this));
	}

	@Override
	public void dispose() {

	}

	@Override
	public void pause() {
		// Game.pause hands the pause on to the current screen, so a running round pauses.
		super.pause();
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}
}
