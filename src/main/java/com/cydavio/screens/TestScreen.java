/*
 * Runs a test flight of the player's kite over stacked, vertically scrolling backgrounds, and
 * moves to GameScreen when the flight leaves its bounds. Each render handles the back key, checks
 * the bounds, then draws the backgrounds, the tree platforms, a translucent quad fitted to the
 * kite, a tie line from the phirki button, the kite and the button. Touch input steers through
 * zones cut from the button and reads vertical swipes. fly() then integrates vertical motion, and
 * accelerometer tilt adds sideways steering. All of these steps share Xpos, Ypos, platformY,
 * flySpeed and rotateValue.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.OverlapTester;
import com.cydavio.kitefite.KiteFite;
import com.cydavio.kitefite.LevelLoader;
import com.cydavio.kitefite.MoovingObject;
import com.cydavio.kitefite.PlatformBG;

public class TestScreen extends GlobalData implements Screen {

	private float buildingL, buildingR;

	private LevelLoader level;

	private float camWidth;
	private float camHeight;
	private float accelX;
	private Sprite kite;
	private TextureRegion gameBG1;
	private TextureRegion distance;
	private TextureRegion helth;
	private TextureRegion scoreBox;
	private TextureRegion timeBox;
	private Rectangle up;
	private int i;
	private TextureRegion gameBG2;
	private TextureRegion gameBG3;
	private TextureRegion gameBG4;
	private MoovingObject newKite;
	private TextureRegion gameBackBG1;
	private TextureRegion gameBackBG2;
	private TextureRegion gameBackBG3;
	private TextureRegion gameBackBG4;
	private TextureRegion gameBackBG5;
	private TextureRegion platformbg;
	private PlatformBG platformBg;
	private int coinKiteNum;
	private int pid;

	private FakeButton phirki;

	private Rectangle left;
	private Rectangle right;
	private int j;

	private float diffX, diffY;

	private ShapeRenderer tie;
	/**
	 * Last unprojected touch in world units. It keeps its value after release, and render reads it
	 * then as the swipe end point.
	 */
	public static Vector3 swipPoint;
	/**
	 * Vertical offset added to every background and platform. A climb makes it negative, a
	 * downward swipe raises it, and render leaves the screen when it goes above zero or below
	 * -screenLimit.
	 */
	private float platformY;
	private Rectangle down;

	private float defaultSpeed;
	private float speed;
	private float gravity;
	private float flySpeed;
	private float idealSpeed;
	private boolean swipeDown;

	private boolean bostFly;
	private boolean swipeUp;
	private boolean fly;
	private boolean kiteDown;
	private boolean kiteUp;

	private boolean touch;
	private boolean touchScreen;
	private boolean move;

	private float rotateValue;
	private float absoluteY;
	private float absoluteX;
	private float XpointFinal;
	private float YpointFinal;

	private float Xpoint;
	private float Ypoint;
	private float touchaccelX;
	private float screenLimit;
	private float initWidth;
	private float kiteWidth;

	private float initHeight;
	private float kiteHeight;

	private float Xpos;
	private float Ypos;

	private Rectangle upAndDown;

	private Mesh mesh;
	/**
	 * Five floats per vertex (x, y, z, packed colour) for four vertices. The array is rewritten
	 * each frame to fit the kite.
	 */
	private float[] vertices;

	
	
	public TestScreen(KiteFite kitegame) {

		game = kitegame;

		// initialization of camera .......................................
		camWidth = AssetsHelper.assumedWidth;
		camHeight = AssetsHelper.assumedHeight;
		guiCam.position.set(camWidth / 2, camHeight / 2, 0);

		/* loading background images */
		gameBG1 = AssetsHelper.allTexture.findRegion("bg1");
		gameBackBG1 = AssetsHelper.allTexture.findRegion("bgg1");
		gameBackBG2 = AssetsHelper.allTexture.findRegion("bgg2");
		gameBackBG3 = AssetsHelper.allTexture.findRegion("bgg3");
		gameBackBG4 = AssetsHelper.allTexture.findRegion("bgg4");
		gameBackBG5 = AssetsHelper.allTexture.findRegion("bgg5");

		/* load kite from assets */
		kite = AssetsHelper.allTexture.createSprite("usermainkite");
		newKite = new MoovingObject(kite, 1);
		/* phirki button */
		phirki = new FakeButton(AssetsHelper.allTexture.createSprite("Phirki"));
		phirki.setPosition(width * 2, height
				- AssetsHelper.convertHeight(5));

		left = new Rectangle();
		right = new Rectangle();
		upAndDown = new Rectangle();
		tie = new ShapeRenderer();

		batch = new SpriteBatch();

		level = new LevelLoader();
		swipPoint = new Vector3();
		platformBg = new PlatformBG();

		/* ---------------------------------------------------------------- */
		level.loadLevels();
		level.getPlatform();
		platformBg.getPlatformBG();

		// The button is split into hit zones: its left quarter steers left and its right quarter
		// steers right.
		left.set(phirki.getX(), phirki.getY(), phirki.getWidth() / 4,
				phirki.getHeight());
	
		right.set(phirki.getX() + phirki.getWidth() - phirki.getWidth() / 4,
				phirki.getY(), phirki.getWidth() / 4, phirki.getHeight());
		
		// The swipe zone is the middle half of the button, from one button height below it to one
		// height above it. For example, with the button at y 100 and 40 tall, the zone covers y 60
		// to 180.
		upAndDown.set(phirki.getX() + phirki.getWidth() / 4, phirki.getY()
				- phirki.getHeight(), phirki.getWidth() / 2,
				phirki.getHeight() + phirki.getHeight() * 2);
		
		// initialize the values of the game
		platformY = 0;
		// A swipe up restores flySpeed to defaultSpeed, and gravity lowers it per second in fly().
		// idealSpeed is the starting speed of the slow drift down.
		defaultSpeed = AssetsHelper.convertHeight(50);
		speed = AssetsHelper.convertWidth(15);
		gravity = AssetsHelper.convertHeight(10);
		flySpeed = defaultSpeed;
		idealSpeed = AssetsHelper.convertHeight(5);

		swipeDown = false;

		bostFly = false;
		swipeUp = false;
		fly = false;

		kiteDown = false;
		kiteUp = false;

		touch = false;
		touchScreen = false;

		move = true;
		rotateValue = 0;
		absoluteY = 0;
		absoluteX = 0;

		YpointFinal = 0;
		XpointFinal = 0;
		Ypoint = 0;
		Xpoint = 0;

		// Once platformY falls below -screenLimit, the climb counts as finished and render
		// switches to GameScreen.
		screenLimit = height * 40;

		/* kite drawn at half its sprite size */
		initWidth = newKite.sprite.getWidth() / 2;
		kiteWidth = initWidth;
		initHeight = newKite.sprite.getHeight() / 2;
		kiteHeight = initHeight;
		newKite.sprite.setSize(kiteWidth, kiteHeight);

		Xpos = (width * 5) - AssetsHelper.convertWidth(20);
		Ypos = (height * 4);
		newKite.sprite.setOrigin(newKite.sprite.getWidth() / 2, newKite.sprite
				.getHeight() / 2);

		// catch the back key
		Gdx.input.setCatchBackKey(true);
		backPressed = false;
		
		// Room for 4 vertices and 5 indices. The index order 0,1,2,3,0 closes the strip back on
		// the first vertex.
		mesh = new Mesh(true, 4, 5, new VertexAttribute(Usage.Position, 3, "a_position"), 
				  new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
				vertices = new float[] { 
		                0, 0, 0,         Color.toFloatBits(255, 0, 0, 125),    // 0 bottom-left
		                width, 0, 0,   Color.toFloatBits(255, 0, 0, 125),         // 1 bottom-right 
		                width, height, 0,  Color.toFloatBits(255, 0, 0, 255), // 2 top-right
		                0,  height,  0, Color.toFloatBits(255, 0, 0, 125)     // 3 top-left 
		        };
				mesh.setVertices(vertices);
		        mesh.setIndices(new short[] { 0, 1, 2, 3, 0 });

	}

	@Override
	public void dispose() {
		tie.dispose();
		mesh.dispose();
	}

	// A screen left for another is never shown again.
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		
		// Back is acted on at release. While the key is held the flag is set; on the first frame
		// without it, the screen returns to the menu and the frame ends.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				|| Gdx.input.isKeyPressed(Keys.DEL)) {
			backPressed = true;

		} else if (backPressed) {

			backPressed = false;
			game.setScreen(new MenuScreen(game));
			return;
		}
	
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);

		// The kite falling below the bottom (Ypos < 0), or the world scrolling above its start
		// after a downward swipe, ends the test.
		if ((platformY > 0) || (Ypos < 0)) {
			game.setScreen(new GameScreen(game, 0, false));

		} else if(platformY < -screenLimit){
			game.setScreen(new GameScreen(game, 0, false));
		}
			else {

		
			batch.begin();

			batch.disableBlending();
			// The five back layers are stacked one assumed height apart and drawn opaque. With
			// platformY equal to -assumedHeight, for example, bgg2 sits at 0 and fills the view.
			batch.draw(gameBackBG1, 0, 0 + platformY);
			batch.draw(gameBackBG2, 0, AssetsHelper.assumedHeight + platformY);
			batch.draw(gameBackBG3, 0,
					AssetsHelper.assumedHeight * 2 + platformY);
			batch.draw(gameBackBG4, 0,
					AssetsHelper.assumedHeight * 3 + platformY);
			batch.draw(gameBackBG5, 0,
					AssetsHelper.assumedHeight * 4 + platformY);
			batch.enableBlending();
			batch.draw(gameBG1, 0, 0 + platformY);

			batch.enableBlending();

			drawPlatforms();

			// Position and rotation are set here, but the sprite is drawn later, after the quad
			// and tie line, so it appears on top of them.
			newKite.sprite.setPosition(Xpos, Ypos);
			newKite.sprite.setRotation(rotateValue);
			
		
			batch.end();
			
			// Indices 0, 4, 8 and 12 are x values, and 1, 5, 9 and 13 are y values. The quad
			// matches the kite's unrotated bounding box.
			vertices[0] = newKite.sprite.getX();
			vertices[1] = Ypos;
			vertices[4] = vertices[0] + newKite.sprite.getWidth();
			vertices[5] = vertices[1];
			vertices[8] = vertices[4];
			vertices[9] = vertices[1] + newKite.sprite.getHeight();;
			vertices[12] = vertices[0];
			vertices[13] = vertices[9];
			mesh.setVertices(vertices);
			Gdx.gl.glEnable(GL20.GL_BLEND);
	        // The strip over 0,1,2,3,0 forms triangles 0-1-2, 1-2-3 and 2-3-0, covering the quad.
	        // Blending is on so the alpha of 125 shows through.
	        mesh.render(GL20.GL_TRIANGLE_STRIP, 0, 5);
	        Gdx.gl.glDisable(GL20.GL_BLEND);
	        
			batch.begin();
			batch.end();
			
			tie.setProjectionMatrix(guiCam.combined);
			tie.begin(ShapeType.Line);
			tie.setColor(Color.BLUE);
			// Runs from the button centre to the kite centre. kiteWidth and kiteHeight equal the
			// size set on the sprite.
			tie.line(phirki.getX() + phirki.getWidth() / 2, phirki.getY()
					+ phirki.getHeight() / 2, newKite.sprite.getX()
					+ kiteWidth / 2, newKite.sprite.getY() + kiteHeight / 2);
			tie.end();
			

			batch.begin();
			newKite.sprite.draw(batch);
			batch.enableBlending();
			phirki.draw(batch);

			
			if (newKite.overlap) {
				game.setScreen(new GameScreen(game, 0, false));
			} else {

				/************ KITE TOUCH CONTROLS *********/

				if (Gdx.input.isTouched()) {
					// The touch is unprojected twice: into swipPoint for the swipe, and into the
					// inherited touchPoint for steering.
					guiCam.unproject(swipPoint.set(Gdx.input.getX(), Gdx.input
							.getY(), 0));
					if (OverlapTester.pointInRectangle(upAndDown,
							swipPoint.x, swipPoint.y)) {
						touchScreen = true;
						// Only the first frame of a touch inside the zone records the swipe start.
						if (!touch) {
							Xpoint = swipPoint.x;
							Ypoint = swipPoint.y;
							touch = true;
						}
					}

					else {
						touchScreen = false;
					}

					// phirki button
					guiCam.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					if (OverlapTester.pointInRectangle(left, touchPoint.x,
							touchPoint.y)) {

						// Steering speeds up by one each held frame. After 10 frames Xpos moves by
						// 20 times delta, and the tilt grows up to 20 degrees.
						touchaccelX += 1;
						Xpos -= ((touchaccelX * 2) * delta);
						if (rotateValue < 20)
							rotateValue += 1;
					} else if (OverlapTester.pointInRectangle(right,
							touchPoint.x, touchPoint.y)) {
						touchaccelX += 1;
						Xpos += ((touchaccelX * 2) * delta);

						if (rotateValue > -20)
							rotateValue -= 1;
					}

				}

				else {
					// On release the steering build-up resets. If the last touch was in the swipe
					// zone, the swipe is measured from its start to the last touched point.
					touchaccelX = 0;
					if (touchScreen) {
						touchScreen = false;
						touch = false;
						XpointFinal = swipPoint.x;
						YpointFinal = swipPoint.y;
						diffY = Ypoint - YpointFinal;
						diffX = Xpoint - XpointFinal;
						absoluteX = Math.abs(diffX);
						absoluteY = Math.abs(diffY);

						// A swipe counts only if it is mostly vertical and longer than one
						// inherited height unit. For example, a start at y 100 and an end at y 400
						// give diffY -300, which is an upward drag.
						if (absoluteY > absoluteX) {
							if (absoluteY > height) {
								// dragged upside
								if (diffY < 0) {

									swipeUp = true;
									newKite.ideal = false;
									swipeDown = false;
									flySpeed = defaultSpeed;
								} else {
									// dragged downside
									swipeDown = true;
									newKite.ideal = false;
									swipeUp = false;
								}
							}
						}
					}
					// With no touch, the tilt eases back toward zero by one degree per frame.
					if (rotateValue > 0) {
						rotateValue -= 1;
					} else if (rotateValue < 0) {
						rotateValue += 1;
					}

				}

				fly(delta);
				/* sensor controls */
				accelX = Gdx.input.getAccelerometerX();
				// Truncating to int ignores tilt below one unit. A positive reading moves the kite
				// left, with the tilt capped at 15 degrees.
				accelX = (int) accelX;
				if (accelX != 0) {
					if (0 < accelX) {
						Xpos -= (Math.abs(accelX) * speed) * delta;
						if (rotateValue < 15)
							rotateValue += 1;
					} else {
						Xpos += (Math.abs(accelX) * speed) * delta;
						if (rotateValue > -15)
							rotateValue -= 1;
					}
				}

				batch.end();

			}
		}
	}

	/**
	 * On a swipe up, flySpeed falls by gravity each second. The kite rises until half the assumed
	 * height, and after that the world scrolls down instead. When flySpeed reaches zero, the kite
	 * switches to drifting. For example, flySpeed 50 with gravity 10 climbs for about 5 seconds.
	 * On a swipe down, flySpeed grows and platformY rises.
	 */
	private void fly(float delta) {

		if (swipeUp == true) {
			if (flySpeed > 0) {
				if (Ypos < AssetsHelper.assumedHeight / 2) {
					flySpeed -= gravity * delta;
					Ypos += flySpeed * delta;

				}

				else {
					flySpeed -= gravity * delta;
					platformY -= flySpeed * delta;

				}
			} else {
				newKite.ideal = true;
				swipeUp = false;
			}
		}

		else if (swipeDown == true) {
			flySpeed += gravity * delta;
			platformY += flySpeed * delta;

		}

		if (newKite.ideal == true) {
			// The drift speed grows by 2 per second and is not reset here, so the fall keeps
			// speeding up until Ypos drops below zero.
			idealSpeed += 2 * delta;
			Ypos -= idealSpeed * delta;
		}

	}

	@Override
	public void resize(int newWidth, int newHeight) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {

	}

	
	
	/**
	 * Draws both tree obstacles at their own coordinates shifted by platformY, so they scroll with
	 * the backgrounds.
	 */
	private void drawPlatforms() {
			

		batch.draw(platformBg.treeR1.obstacle,platformBg.treeR1.obstacle.getX(),platformBg.treeR1.obstacle.getY()+platformY);
		batch.draw(platformBg.treeR2.obstacle,platformBg.treeR2.obstacle.getX(),platformBg.treeR2.obstacle.getY()+platformY);

		
	}

}
