/*
 * Platform bridge that the shared game code calls through GlobalData.handler for platform
 * services. These cover files, stored integer values, orientation and motion sensors, ads, score
 * submission, social posting, dashboards and leaderboards, connectivity, ending the game and
 * opening external pages.
 */
package com.cydavio.data;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public interface IActivityRequestHandler {

	public FileInputStream getInputStream(String fname);
	/**
	 * Takes no argument, so an implementation must keep the stream it handed out in order to close
	 * it.
	 */
	public void closeInputStream();
	
	public FileOutputStream getOutputStream(String fname);
	/**
	 * Like closeInputStream, this closes whichever output stream the implementation is holding.
	 */
	public void closeOutputStream();
	
	public int getOrientation();
	public int getValue(String key);
	public int getTarget(String key);
	public void setValue(String key, int value);
	public boolean usesOpenFeint();
	public boolean isAndroid();
	public void internetStatus();
	public void openDashboard();
	public void openAchievements();
	public void openLeaderboards(boolean onGameOver);
	public void openLocalLeaderboard();
	
	public boolean isShaking();
	public float[] getOrientationArray();
	public boolean isTablet();
	
	public void initADD();
	public void loadAd();
	
	public void submitScore(double score);
	
	public void postToFB(String string);
	public void postToFBfromGameLoss(int i, long l, String string);
	public void postToFBfromGameWin(int i, long l, String string);
	public void postToFBfromMenu();
	public void postToTwitter(String string);
	public void postToTwitterFromGameLoss( int i, long l,String string);
	public void postToTwitterFromGameWin( int i, long l,String string);
	public void postToTwitterFromMenu();
	public boolean hasInternetConnection();

	/**
	 * These status getters take no arguments, so the implementation keeps each post's outcome
	 * between calls.
	 */
	boolean getFBPostStatus();
	boolean getTwitterPostStatus();
	public void resetPostStatus();

	public void endGame();

	public void goForMoreLevels();

	public void goToCydavioSite();

}
