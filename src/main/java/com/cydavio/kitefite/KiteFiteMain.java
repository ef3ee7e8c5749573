/*
 * Desktop launcher that opens a 320 by 480 window running the game without a request handler.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class KiteFiteMain {

	public static void main(String[] args) {
		
		new JoglApplication(new KiteFite(), "Kite Fever_V0.5", 320, 480, false );
	}

}
