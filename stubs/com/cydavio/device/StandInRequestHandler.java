// Stand-in for the phone's platform bridge (the launcher activity with its Facebook, Twitter and ad
// services), which is not part of this project. It answers the game's calls on the desktop:
// connectivity from this machine's network interfaces, and posts and ads printed, not sent.
package com.cydavio.device;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.cydavio.data.IActivityRequestHandler;

public class StandInRequestHandler implements IActivityRequestHandler {

	private boolean fbPending, twitterPending;

	/** True while a network interface other than loopback is up. */
	public boolean hasInternetConnection() {
		try {
			for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces()))
				if (net.isUp() && !net.isLoopback())
					return true;
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void internetStatus() {
		System.out.println(hasInternetConnection() ? "Internet: connected" : "Internet: no connection");
	}

	public void postToFBfromMenu() {
		post("Facebook", "I am playing Kite Fever");
	}

	public void postToTwitterFromMenu() {
		post("Twitter", "I am playing Kite Fever");
	}

	public void postToFBfromGameWin(int distance, long score, String time) {
		post("Facebook", "I won Kite Fever" + figures(distance, score, time));
	}

	public void postToFBfromGameLoss(int distance, long score, String time) {
		post("Facebook", "I flew my kites in Kite Fever" + figures(distance, score, time));
	}

	public void postToTwitterFromGameWin(int distance, long score, String time) {
		post("Twitter", "I won Kite Fever" + figures(distance, score, time));
	}

	public void postToTwitterFromGameLoss(int distance, long score, String time) {
		post("Twitter", "I flew my kites in Kite Fever" + figures(distance, score, time));
	}

	private static String figures(int distance, long score, String time) {
		return ": " + distance + " mtr, score " + score + ", time " + time;
	}

	private void post(String service, String text) {
		System.out.println("Post to " + service + ": " + text);
		if (service.equals("Facebook"))
			fbPending = true;
		else
			twitterPending = true;
	}

	/** A post reads as pending once, then as finished. */
	public boolean getFBPostStatus() {
		boolean pending = fbPending;
		fbPending = false;
		return pending;
	}

	public boolean getTwitterPostStatus() {
		boolean pending = twitterPending;
		twitterPending = false;
		return pending;
	}

	public void loadAd() {
		System.out.println("Ad requested");
	}

	// What the game never calls keeps an empty body or a default answer.

	public FileInputStream getInputStream(String fname) {
		return null;
	}

	public void closeInputStream() {
	}

	public FileOutputStream getOutputStream(String fname) {
		return null;
	}

	public void closeOutputStream() {
	}

	public int getOrientation() {
		return 0;
	}

	public int getValue(String key) {
		return 0;
	}

	public int getTarget(String key) {
		return 0;
	}

	public void setValue(String key, int value) {
	}

	public boolean usesOpenFeint() {
		return false;
	}

	public boolean isAndroid() {
		return false;
	}

	public void openDashboard() {
	}

	public void openAchievements() {
	}

	public void openLeaderboards(boolean onGameOver) {
	}

	public void openLocalLeaderboard() {
	}

	public boolean isShaking() {
		return false;
	}

	public float[] getOrientationArray() {
		return null;
	}

	public boolean isTablet() {
		return false;
	}

	public void initADD() {
	}

	public void submitScore(double score) {
	}

	public void postToFB(String string) {
	}

	public void postToTwitter(String string) {
	}

	public void resetPostStatus() {
	}

	public void endGame() {
	}

	public void goForMoreLevels() {
	}

	public void goToCydavioSite() {
	}
}
