/*
 * Builds an animation's frames from the shared atlas, so AssetsHelper.load must run first.
 */
package com.cydavio.data;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ResourceManager {

	public static Sprite[] loadAnimSprites(String frameId, int totalFrames) {
		Sprite[] allFrames = new Sprite[totalFrames];
		String format;
		for (int i = 1; i <= totalFrames; i++) {
			format = frameId + i;
			// Regions are named frameId1 to frameIdN: for "bird" with 3 frames, bird1 to bird3
			// land in slots 0 to 2, and a missing name leaves that slot null.
			allFrames[i-1] = AssetsHelper.allTexture.createSprite(format);
		}
		return allFrames;
	}

}
