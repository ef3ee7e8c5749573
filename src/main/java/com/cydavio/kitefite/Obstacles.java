/*
 * Holds one sprite taken from the shared atlas under "obstacle" plus its number, together with the
 * position, bounds and hit flags that game code reads and sets.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.cydavio.data.AssetsHelper;

public class Obstacles {
	
	public Sprite obstacle;
	private int oNum;
	public float X=0;
	public float Y=0;
	public boolean lessHealth;
	public boolean overlap;
	public Rectangle rect;
	
	public Obstacles(int i){
		oNum = i;
		lessHealth = false;
		overlap = false;
		rect = new Rectangle();
		obstacle = AssetsHelper.allTexture.createSprite("obstacle"+oNum);
	}

}
