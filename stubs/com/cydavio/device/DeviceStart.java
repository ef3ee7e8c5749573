// Example of the device start: plays the part of a phone's launcher, which is not part of this
// project, on the desktop backend. It hands the game the stand-in platform bridge, so the game
// runs with isAndroid set, picks its screen bucket and draws FreeType fonts.
package com.cydavio.device;

import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.cydavio.kitefite.KiteFite;

public class DeviceStart {

	/** Optional arguments: the screen's width and height (default 320 480). */
	public static void main(String[] args) {
		int width = args.length > 1 ? Integer.parseInt(args[0]) : 320;
		int height = args.length > 1 ? Integer.parseInt(args[1]) : 480;
		new JoglApplication(new KiteFite(new StandInRequestHandler()), "Kite Fever_V0.5", width, height, false);
	}
}
