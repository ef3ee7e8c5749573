/*
 * Holds the state of one moving game object, such as a kite, a bird or a player kite, plus a set
 * of movement formulas. A constructor picks the sprite from the shared atlas by the type number.
 * Callers feed a coordinate and the frame delta into one of the move methods and store the value
 * it returns. All move methods advance the same timeElapsed clock.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.GlobalData;
import com.cydavio.data.ResourceManager;

public class MoovingObject {
	/**
	 * Size is copied from GlobalData once, when the object is made, and each sprite below is sized
	 * from these copies.
	 */
	public float width = GlobalData.width;
	public float height = GlobalData.height;
	public float X = 0;
	public float Y = 0;
	/**
	 * One clock is shared by every move method. Each call adds its delta, so calling two move
	 * methods in one frame, for example CircularX and then CircularY, advances it twice.
	 */
	public float timeElapsed = 0;
	/**
	 * Motion constants are screen-converted widths, so swing sizes follow the display width.
	 */
	public float sin = AssetsHelper.convertWidth(1.5f);
	public float value = AssetsHelper.convertWidth(8f);
	public float valueH = AssetsHelper.convertWidth(12f);
	public float valueFast = AssetsHelper.convertWidth(15f);
	public float circular = AssetsHelper.convertWidth(3f);
	public Sprite sprite;
	public int type;
	public int kiteType;
	public int countTouch=0;
	public Animation spriteAnimation;
	/**
	 * In the code here this serves only as a size reference: the cut and particle sprites are one
	 * third of an object's width and height smaller than it.
	 */
	public Sprite kitecut = AssetsHelper.allTexture.createSprite("kitecut");
	public Rectangle rect;
	public Rectangle threadRect;
	public Vector2 threadPoint;
	public Vector2 kitePoint;
	public float cutBost = 0;
	public float kiteToUserThread =0;
	public float threadToUser = 0;
	public float kiteToUser = 0;
	public float threadLenght = 0;
	public float birdMovetime = 0;
	public boolean played = false;
	public Sprite[] spriteFrames;
	public boolean wall = false;
	public boolean gameEnd = false;
	public boolean left = false;
	public boolean flyDown = false;
	public boolean flyUp = false;
	public boolean overlapTree = false;
	public Sprite usetKiteCut;
	public boolean overlap = false;
	public float fontTime=0;
	public boolean ideal = true;
	public Sprite buildingParticle;
	
	/**
	 * Builds an AI kite, a bird or an obstacle from a type number from 1 to 30. Any other number
	 * leaves sprite null. buildingParticle is set only by the other constructor, so here it stays
	 * null.
	 */
	public MoovingObject(int i) {
		type = i;
		fontTime = 0;
		X=0;
		Y=0;
		countTouch=0;
		cutBost = 0;
		kiteToUserThread =0;
		threadToUser = 0;
		kiteToUser = 0;
		threadLenght = 0;
		birdMovetime = 0;
		played = false;
		left = false;
		overlapTree = false;
		overlap = false;
		rect = new Rectangle();
		threadRect = new Rectangle();
		threadPoint = new Vector2();
		kitePoint = new Vector2();
		usetKiteCut = AssetsHelper.allTexture.createSprite("09");
		usetKiteCut.setSize(kitecut.getWidth() - width / 3, kitecut.getHeight() - height / 3);
		// kiteType groups the kites as follows. Types 1, 2, 3, 7, 9 and 11 get 1. Types 13 to 18
		// get 2. Types 10 and 25 to 30 get 3. Types 19 to 24 get 4. Birds (4 to 6), the killer
		// kite (8) and the obstacle (12) keep 0.
		switch (type) {
		case 1:
			sprite = AssetsHelper.allTexture.createSprite("bgredkite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 2:
			sprite = AssetsHelper.allTexture.createSprite("bgpinkkite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 3:
			sprite = AssetsHelper.allTexture.createSprite("bggreenkite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 4:
			sprite = AssetsHelper.allTexture.createSprite("BirdB1");
			sprite.setSize(width, height);
			spriteFrames = ResourceManager.loadAnimSprites("BirdB", 3);
			// Each bird loops three frames at 0.15 s per frame, so one flap cycle takes 0.45 s.
			spriteAnimation = new Animation(0.15f, spriteFrames);
			break;
		case 5:
			sprite = AssetsHelper.allTexture.createSprite("BirdBL1");
			sprite.setSize(width, height);
			spriteFrames = ResourceManager.loadAnimSprites("BirdBL", 3);
			spriteAnimation = new Animation(0.15f, spriteFrames);
			break;
		case 6:
			sprite = AssetsHelper.allTexture.createSprite("BirdBR1");
			sprite.setSize(width, height);
			spriteFrames = ResourceManager.loadAnimSprites("BirdBR", 3);
			spriteAnimation = new Animation(0.15f, spriteFrames);
			break;
		
		case 7:
			sprite = AssetsHelper.allTexture.createSprite("heartkite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 8:
			sprite = AssetsHelper.allTexture.createSprite("killerkite");
			// The killer kite is one quarter larger in each direction. For example, a 40 by 40
			// object becomes 50 by 50.
			sprite.setSize(width + width / 4, height + height / 4);
			break;
		case 9:
			sprite = AssetsHelper.allTexture.createSprite("bggollakite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 10:
			sprite = AssetsHelper.allTexture.createSprite("deltakite01");
			sprite.setSize(width, height);
			kiteType = 3;
			break;
		case 11:
			sprite = AssetsHelper.allTexture.createSprite("bgyellowkite");
			sprite.setSize(width, height);
			kiteType = 1;
			break;
		case 12:
			sprite = AssetsHelper.allTexture.createSprite("obstacle20");
			sprite.setSize(width, height);
			break;
		case 13:
			sprite = AssetsHelper.allTexture.createSprite("tukkals01");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 14:
			sprite = AssetsHelper.allTexture.createSprite("tukkals02");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 15:
			sprite = AssetsHelper.allTexture.createSprite("tukkals03");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 16:
			sprite = AssetsHelper.allTexture.createSprite("tukkals04");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 17:
			sprite = AssetsHelper.allTexture.createSprite("tukkals05");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 18:
			sprite = AssetsHelper.allTexture.createSprite("tukkals06");
			sprite.setSize(width, height);
			kiteType = 2;
			break;
		case 19:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite01");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 20:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite02");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 21:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite03");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 22:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite04");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 23:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite05");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 24:
			sprite = AssetsHelper.allTexture.createSprite("rokkakukite06");
			sprite.setSize(width, height);
			kiteType = 4;
			break;
		case 25:
			sprite = AssetsHelper.allTexture.createSprite("deltakite01");
			// Types 25 to 30 take half the atlas region's own size, while type 10 uses the same
			// region at the object's width and height.
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		case 26:
			sprite = AssetsHelper.allTexture.createSprite("deltakite02");
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		case 27:
			sprite = AssetsHelper.allTexture.createSprite("deltakite03");
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		case 28:
			sprite = AssetsHelper.allTexture.createSprite("deltakite04");
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		case 29:
			sprite = AssetsHelper.allTexture.createSprite("deltakite05");
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		case 30:
			sprite = AssetsHelper.allTexture.createSprite("deltakite06");
			sprite.setSize(sprite.getWidth()/2, sprite.getHeight()/2);
			kiteType = 3;
			break;
		}
	}

	/**
	 * Builds a player kite that also has a building-particle sprite. The sprite passed in is kept
	 * only when the type is outside 1 to 5. Types 1 to 5 replace it with an atlas sprite and do
	 * not resize it.
	 */
	public MoovingObject(Sprite s, int i) {
		
		fontTime = 0;
		X=0;
		countTouch=0;
		Y=0;
		kiteToUserThread =0;
		threadToUser = 0;
		kiteToUser = 0;
		threadLenght = 0;
		wall = false;
		gameEnd = false;
		played = false;
		left = false;
		flyDown = false;
		flyUp = false;
		overlap = false;
		ideal=true;
		sprite = s;
		rect = new Rectangle();
		threadRect = new Rectangle();
		threadPoint = new Vector2();
		kitePoint = new Vector2();
		type = i;
		usetKiteCut = AssetsHelper.allTexture.createSprite("09");
		usetKiteCut.setSize(kitecut.getWidth() - width / 3, kitecut.getHeight() - height / 3);
		buildingParticle = AssetsHelper.allTexture.createSprite("05");
		buildingParticle.setSize(kitecut.getWidth() - width / 3, kitecut.getHeight() - height / 3);
		switch (type){
			case 1:
				sprite = AssetsHelper.allTexture.createSprite("usermainkite");
				break;
							
			case 2:
				sprite = AssetsHelper.allTexture.createSprite("userredkite");
				break;
	
			case 3:
				sprite = AssetsHelper.allTexture.createSprite("userkitegreen");
				break;
	
			case 4:
				sprite = AssetsHelper.allTexture.createSprite("Userblueredkite");
				break;
	
			case 5:
				sprite = AssetsHelper.allTexture.createSprite("userbluekite");
				break;				
		}
	}

	/**
	 * Each call moves f by sin(t) × value / width × sin. The step depends on elapsed time but not
	 * on the size of delta, so the distance covered per second follows how often it is called. At
	 * t = π/2 the step is its largest downward shift, at t = 3π/2 it is upward, and together the
	 * steps make f sway back and forth.
	 */
	public float moveBgKites(float f, float delta) {
		timeElapsed += delta;
		f = f - (float) (Math.sin(timeElapsed) * value / width) * sin;
		return f;
	}
	
	/**
	 * Steady drift: f falls by sin × delta, so a 0.5 s frame lowers it by half of sin.
	 */
	public float moveBgKiteRandom(float f, float delta) {
		timeElapsed += delta;
		f = f - sin*delta;
		return f;
	}

	/**
	 * Same sway as moveBgKites with valueH in place of value, so each step is 12/8 = 1.5 times
	 * larger.
	 */
	public float moveHeartKites(float f, float delta) {
		timeElapsed += delta;
		f = f - (float) (Math.sin(timeElapsed) * valueH / width) * sin;
		return f;
	}
	
	public float moveKillerKites(float f, float delta) {
		timeElapsed += delta;
		// Dividing by width / 3 makes each step three times the moveBgKites step.
		f = f - (float) (Math.sin(timeElapsed) * value / (width/3)) * sin;
		return f;
	}

	public float moveBgKitesFast(float f, float delta) {
		timeElapsed += delta;
		f = f - (float) (Math.sin(timeElapsed) * valueFast / width) * circular;
		return f;
	}
	
	/**
	 * X and Y use sine and cosine of the same clock, so updating both traces an ellipse. The step
	 * size is speed / range × dist.
	 */
	public float moveBgKitesCircularX(float f, float delta,float speed,float range,float dist) {
		timeElapsed += delta;
		f = f - (float) (Math.sin(timeElapsed) * speed / range) * dist;
		return f;
	}

	public float moveBgKitesCircularY(float f, float delta,float speed,float range,float dist) {
		timeElapsed += delta;
		f=f-(float)(Math.cos(timeElapsed)*speed/range)* dist;
		return f;
	}
	
	public float moveBgKitesAway(float f, float delta) {
		timeElapsed += delta;
		// The object moves three times its own height per second. For example, delta 0.1 adds 0.3
		// × height.
		f = f + height * 3 * delta;
		return f;
	}
	
	public float moveDown(float f, float delta) {
		timeElapsed += delta;
		// The formula is the same as moveKillerKites, so this is an equally large sway, not a
		// one-way descent.
		f = f - (float) (Math.sin(timeElapsed) * value / (width/3)) * sin;
		return f;
	}
}
