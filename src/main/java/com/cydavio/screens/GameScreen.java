/*
 * Runs one kite-flying attempt: the constructor builds every sprite, places the background kites
 * in bands of rising height, picks the user kite and sets its speeds from Settings.kiteNo. Each
 * frame, render clears the screen, shows the info screen for its first 3 seconds when asked, and
 * otherwise sends the frame to gameRunningRender or gamePausedRender by gameState.
 * gameRunningRender scrolls the world through platformY, places the user kite at Xpos and Ypos,
 * tests collisions in one priority chain, reads swipes, side buttons and tilt, and then calls fly
 * to move the kite. drawPlatforms moves and draws every background object, while drawThread and
 * cutTheRope decide which threads are cut and score them through the shared flags updateScore,
 * overlap and gameEnd. When the user kite drops below one height unit, the screen replaces itself
 * with a new GameScreen for the next kite or with GameLostScreen.
 */
package com.cydavio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.cydavio.data.AssetsHelper;
import com.cydavio.data.FakeButton;
import com.cydavio.data.GlobalData;
import com.cydavio.data.OverlapTester;
import com.cydavio.data.Settings;
import com.cydavio.kitefite.KiteFite;
import com.cydavio.kitefite.LevelLoader;
import com.cydavio.kitefite.MoovingObject;
import com.cydavio.kitefite.PlatformBG;

import java.util.Random;

/**
 * Fields used here but not declared, such as game, guiCam, batch, touchPoint, backPressed,
 * gameState, infoScreen, width, height and the tenW or twentyH style units, are inherited through
 * GlobalData. Positions throughout are in camera units, with width and height acting as grid
 * steps.
 */
public class GameScreen extends GlobalData implements Screen {
    /**
     * render dispatches only on these two values. The constructor ends in GAME_RUNNING, and
     * pause(), the back key and the pause button move between the two states.
     */
    static final int GAME_RUNNING = 1;// main game playing
    static final int GAME_PAUSED = 2;// game paused

    // ints
    private final int INDIAN = 1; // all the kite constants
    private final int PAK = 2;
    private final int DELTA = 3;
    private final int ROKKAKU = 4;

    // all textures
    private float camWidth, camHeight;
    /**
     * The gameBack layers are the far parallax drawn in gameRunningRender before anything else.
     * The gameBG layers are the near foreground drawn at the end of drawPlatforms, so they cover
     * the kites.
     */
    private TextureRegion gameBG1, gameBG2, gameBG3, gameBG4, gameBackBG1, gameBackBG2, gameBackBG3, gameBackBG4, gameBackBG5,
            gameBackBG8, gameBackBG9, info, popUp;
    /**
     * K1 to K3 are the icons for kites left. kitecut is drawn under the user kite once its thread
     * is cut. distanceBtn and distanceFill form the moving marker and fill of the height bar.
     */
    private Sprite K1, K2, K3, distanceFill, kite, kitecut, userKiteCut, distanceBtn;
    /**
     * healthRed, healthGreen and healthBlue are the three segments of the health bar, each worth
     * two points, drawn inside the health frame.
     */
    private TextureRegion timeBox, scoreBox, health, healthRed, healthGreen, healthBlue, distance, koolkart, likenOneAdd;
    /**
     * FakeButton's touched flag and switchTexture act as the pressed state: the texture flips when
     * a finger arrives over a button and flips back when it leaves or lifts.
     */
    private FakeButton phirki, pause, resume, menu;

    // variables
    private float infoTime, timeElapsed, currentDistance, timer, sec;
    /**
     * Running score, seeded from the constructor argument so that it carries over from the
     * previous kite's screen.
     */
    private int score;
    /**
     * Draws every thread as a line. It is the only object this screen releases in dispose.
     */
    private ShapeRenderer tie;
    /**
     * Holds the obstacles, clouds, birds, rockets, trees, the killer kite and the heart kite.
     * Their stored Y values are world heights, and platformY is added when they are drawn.
     */
    private PlatformBG platformBg;
    private LevelLoader level;
    /**
     * Touch zones cut from the phirki button in the constructor: left and right steer, and
     * upAndDown covers the middle strip.
     */
    private Rectangle left, right, upAndDown;
    private Random randomValue;

    // user kite
    private int range, userKiteNum;
    /**
     * The player's kite. Its rect, kitePoint, threadPoint and threadLenght are refreshed each
     * running frame and read by drawThread.
     */
    private MoovingObject newKite;

    // boarder and building x corrdinates
    private float buildingL, buildingR, buildingLy, buildingRy, objectApear;

    // kites initialization
    private int totalKites, KiteNums, randamHeight, i;
    private MoovingObject newRedKite[], newGreenKite[], newPinkKite[],
            gollaKite[], yellowKite[], deltaKite[], rokkakuKite[], tukalsKite[];

    // speed and basic calculation variables
    private float defaultSpeed, bostSpeed, gravity, platformY, speed, flySpeed, idealSpeed, BGkiteSpeed;
    /**
     * swipeUp and swipeDown pick the fly branch. bostFly marks an active rocket boost. touch
     * latches the first touched frame of a swipe, and touchScreen marks that a swipe is in
     * progress and must be judged on release.
     */
    private boolean setDistance, updateScore, swipeDown, bostFly, swipeUp, fly, kiteDown, kiteUp, touch,
            touchScreen, cloudDisapear, move;

    // variables used in calculation
    private float rotateValue, absoluteY, absoluteX, YpointFinal, XpointFinal, Ypoint, Xpoint,
            screenLimit, kiteWidth, kiteHeight, Xpos, distanceY, Ypos, sin;
    private int healthWidth;

    // points
    public static Vector3 swipPoint, idealMove;
    private float[] vertices;
    private int pid, j;

    /**
     * touchaccelX grows by 1 each frame a side zone is held, so steering speeds up. For example,
     * after 60 frames at 1/60 s the kite moves 60×2/60 = 2 units per frame. It returns to 0 on
     * release.
     */
    private float diffX, diffY, touchaccelX, accelX;
    private Mesh mesh;

    private Sprite currentFrame;

    /**
     * Score is the running score handed on from the previous kite, and infoStatus asks for the
     * 3-second info screen. Every field that render reads is set here, and the constructor ends
     * with gameState set to running.
     */
    public GameScreen(KiteFite kitegame, int Score, boolean infoStatus) {
        game = kitegame;
        infoScreen = infoStatus;

        // all the textures assigned
        camWidth = AssetsHelper.assumedWidth;
        camHeight = AssetsHelper.assumedHeight;

        // Centres the camera on the assumed screen size, so world coordinates run from 0 to
        // camWidth and from 0 to camHeight.
        guiCam.position.set(camWidth / 2, camHeight / 2, 0);

        gameBG1 = AssetsHelper.allTexture.findRegion("bg1");
        gameBG2 = AssetsHelper.allTexture.findRegion("bg2");
        gameBG3 = AssetsHelper.allTexture.findRegion("bg3");
        gameBG4 = AssetsHelper.allTexture.findRegion("bg4");

        gameBackBG1 = AssetsHelper.allTexture.findRegion("bgg1");
        gameBackBG2 = AssetsHelper.allTexture.findRegion("bgg2");
        gameBackBG3 = AssetsHelper.allTexture.findRegion("bgg3");
        gameBackBG4 = AssetsHelper.allTexture.findRegion("bgg4");
        gameBackBG5 = AssetsHelper.allTexture.findRegion("bgg5");
        gameBackBG8 = AssetsHelper.allTexture.findRegion("bgg8");
        gameBackBG9 = AssetsHelper.allTexture.findRegion("bgg9");

        info = AssetsHelper.allTexture.findRegion("gameinfo02");
        popUp = AssetsHelper.allTexture.findRegion("popup");// pause
                                                            // popup

        K1 = AssetsHelper.allTexture.createSprite("kite1");// level
                                                           // Kites
        K2 = AssetsHelper.allTexture.createSprite("kite2");
        K3 = AssetsHelper.allTexture.createSprite("kite3");
        distanceFill = AssetsHelper.allTexture.createSprite("distance fill");
        kite = AssetsHelper.allTexture.createSprite("usermainkite");
        kitecut = AssetsHelper.allTexture.createSprite("kitecut");
        userKiteCut = AssetsHelper.allTexture.createSprite("09");// user
                                                                 // kite
                                                                 // cut
        distanceBtn = AssetsHelper.allTexture.createSprite("distancebutton");// distance
                                                                             // rect

        // box for health and timing and all
        timeBox = AssetsHelper.allTexture.findRegion("timebox");
        scoreBox = AssetsHelper.allTexture.findRegion("scorebox");
        health = AssetsHelper.allTexture.findRegion("healthbar");
        healthRed = AssetsHelper.allTexture.findRegion("healthred");// health
                                                                    // number
                                                                    // 1
        healthGreen = AssetsHelper.allTexture.findRegion("healthgreen");// health
                                                                        // number
                                                                        // 2
        healthBlue = AssetsHelper.allTexture.findRegion("healthblue");// health
                                                                      // number
                                                                      // 3
        distance = AssetsHelper.allTexture.findRegion("distancebar");
        koolkart = AssetsHelper.allTexture.findRegion("hoardingkoolkart");
        likenOneAdd = AssetsHelper.allTexture.findRegion("hoardinglikenone");

        phirki = new FakeButton(
                AssetsHelper.allTexture.createSprite("Phirki"));
        // The phirki position must be set before the touch zones are built from its bounds further
        // down.
        phirki.setPosition(width * 2, height - AssetsHelper.convertHeight(5));

        pause = new FakeButton(
                AssetsHelper.allTexture.createSprite("pausebutton"));
        pause.setPosition(width * 9 - twentyW,height - fortyH + height / 2);

        resume = new FakeButton(
                AssetsHelper.allTexture.createSprite("resume"));
        resume.setPosition(width * 5 + twentyW, height * 4 + tenH);

        menu = new FakeButton(
                AssetsHelper.allTexture.createSprite("gamepaused"));//menu
        menu.setPosition(width * 2 - twentyW, height * 4 + tenH);

        K1.setPosition(width - twentyW, height * 8 + tenH);
        K2.setPosition(width * 2 - twentyW, height * 8 + tenH);
        K3.setPosition(width * 3 - twentyW, height * 8 + tenH);

        infoTime = 0;
        timeElapsed = 0;
        currentDistance = 0;
        // The clock goes on from where the last kite stopped. sec is its seconds part; a carried
        // timer of 125 gives sec = 5, shown as "2 : 5".
        timer = Settings.timer;
        sec = timer % 60;
        score = Score;

        swipPoint = new Vector3();
        tie = new ShapeRenderer();
        platformBg = new PlatformBG();
        // A new SpriteBatch is made for each screen, which is why the ShapeRenderer calls below
        // can share its projection each frame.
        batch = new SpriteBatch();
        level = new LevelLoader();
        left = new Rectangle();
        right = new Rectangle();
        upAndDown = new Rectangle();
        idealMove = new Vector3();
        randomValue = new Random();

        // Loads the level data and the platform layout before any kite placement below reads
        // platformBg.
        level.loadLevels();
        level.getPlatform();
        platformBg.getPlatformBG();

        // creates user kite and gets its type
        range = 5;
        // Draws a kite type from 1 to 5 and redraws up to twice while it equals Settings.usedKite,
        // the type of the previous kite. render writes userKiteNum back to usedKite, so the next
        // screen avoids it. The third draw is kept whatever it is.
        userKiteNum = randomValue.nextInt(range) + 1;
        if (Settings.usedKite != userKiteNum) {
            newKite = new MoovingObject(kite, userKiteNum);
        } else {
            userKiteNum = randomValue.nextInt(range) + 1;
            if (Settings.usedKite != userKiteNum)
                newKite = new MoovingObject(kite, userKiteNum);
            else {
                userKiteNum = randomValue.nextInt(range) + 1;
                newKite = new MoovingObject(kite, userKiteNum);
            }
        }

        // side building positions
        buildingL = width * 2;
        buildingR = width * 7;
        buildingLy = height * 36;
        buildingRy = height * 29;
        objectApear = height * 15;

        // kites creation and their types setting
        totalKites = 51;
        KiteNums = 4;
        System.out.println(" total kites  " + totalKites);
        // Each group starts its height band at 10 and moves it up by 5 per kite, so with r = 10,
        // 15, 20 and 25 randomY receives r and 2r height units. Groups reset r to 10, so their
        // bands overlap.
        randamHeight = 10;

        newRedKite = new MoovingObject[KiteNums];
        for (i = 0; i < KiteNums; i++) {
            newRedKite[i] = new MoovingObject(INDIAN);
            newRedKite[i].X = platformBg.randomX(buildingR, buildingL + width);
            // left is decided from the random X before checkForTree may move the kite. It picks
            // which screen edge the kite's thread is tied to in drawThread: x = 0 for left,
            // camWidth otherwise.
            if (newRedKite[i].X < camWidth / 2)
                newRedKite[i].left = true;
            newRedKite[i].Y = platformBg.randomY(height * randamHeight * 2,
                    height * randamHeight);
            newRedKite[i].X = platformBg.checkForTree(newRedKite[i]);
            newRedKite[i].sprite.setPosition(newRedKite[i].X, newRedKite[i].Y);
            randamHeight += 5;
        }

        randamHeight = 10;
        newGreenKite = new MoovingObject[KiteNums];
        for (i = 0; i < KiteNums; i++) {
            newGreenKite[i] = new MoovingObject(DELTA);
            newGreenKite[i].X = platformBg
                    .randomX(buildingR, buildingL + width);
            if (newGreenKite[i].X < camWidth / 2)
                newGreenKite[i].left = true;
            newGreenKite[i].Y = platformBg.randomY(height * randamHeight * 2,
                    height * randamHeight);
            newGreenKite[i].X = platformBg.checkForTree(newGreenKite[i]);
            newGreenKite[i].sprite.setPosition(newGreenKite[i].X,
                    newGreenKite[i].Y);
            randamHeight += 5;
        }

        randamHeight = 10;
        newPinkKite = new MoovingObject[KiteNums];
        for (i = 0; i < KiteNums; i++) {
            newPinkKite[i] = new MoovingObject(PAK);
            newPinkKite[i].X = platformBg
                    .randomX(buildingR, buildingL + width);
            if (newPinkKite[i].X < camWidth / 2)
                newPinkKite[i].left = true;
            newPinkKite[i].Y = platformBg.randomY(height * randamHeight * 2,
                    height * randamHeight);
            newPinkKite[i].X = platformBg.checkForTree(newPinkKite[i]);
            newPinkKite[i].sprite.setPosition(newPinkKite[i].X,
                    newPinkKite[i].Y);
            randamHeight += 5;
        }

        randamHeight = 10;
        gollaKite = new MoovingObject[KiteNums];
        for (i = 0; i < KiteNums; i++) {
            gollaKite[i] = new MoovingObject(9);
            gollaKite[i].X = platformBg.randomX(buildingR, buildingL + width);
            if (gollaKite[i].X < camWidth / 2)
                gollaKite[i].left = true;
            gollaKite[i].Y = platformBg.randomY(height * randamHeight * 2,
                    height * randamHeight);
            gollaKite[i].X = platformBg.checkForTree(gollaKite[i]);
            gollaKite[i].sprite.setPosition(gollaKite[i].X, gollaKite[i].Y);
            randamHeight += 5;
        }

        randamHeight = 10;
        yellowKite = new MoovingObject[KiteNums];
        for (i = 0; i < KiteNums; i++) {
            yellowKite[i] = new MoovingObject(11);
            yellowKite[i].X = platformBg.randomX(buildingR, buildingL + width);
            if (yellowKite[i].X < camWidth / 2)
                yellowKite[i].left = true;
            yellowKite[i].Y = platformBg.randomY(height * randamHeight * 2,
                    height * randamHeight);
            yellowKite[i].X = platformBg.checkForTree(yellowKite[i]);
            yellowKite[i].sprite.setPosition(yellowKite[i].X, yellowKite[i].Y);

            randamHeight += 5;
        }

        // move left and right and fast
        randamHeight = 40;
        // These ten kites start at 40 height units and step up by 2, each within a band two units
        // tall, so they span about 40 to 60. The index pairs give types 25 to 29 to two kites
        // each.
        deltaKite = new MoovingObject[10];
        for (i = 0; i < deltaKite.length; i++) {
            if (i == 0 || i == 5) {
                deltaKite[i] = new MoovingObject(25);
            } else if (i == 2 || i == 7) {
                deltaKite[i] = new MoovingObject(26);
            } else if (i == 4 || i == 9) {
                deltaKite[i] = new MoovingObject(27);
            } else if (i == 3 || i == 6) {
                deltaKite[i] = new MoovingObject(28);
            } else if (i == 8 || i == 1) {
                deltaKite[i] = new MoovingObject(29);
            } else
                deltaKite[i] = new MoovingObject(30);
            // This group and the two after it are not moved by checkForTree, and left is set from
            // the final X after the sprite is placed.
            deltaKite[i].X = platformBg
                    .randomX(buildingR, buildingL + width);
            deltaKite[i].Y = platformBg.randomY(height * randamHeight + height
                    * 2, height * randamHeight);
            deltaKite[i].sprite.setPosition(deltaKite[i].X, deltaKite[i].Y);
            if (deltaKite[i].X < camWidth / 2)
                deltaKite[i].left = true;
            randamHeight += 2;
        }

        // move in circles
        randamHeight = 72;
        rokkakuKite = new MoovingObject[10];
        for (i = 0; i < rokkakuKite.length; i++) {
            if (i == 0 || i == 5) {
                rokkakuKite[i] = new MoovingObject(19);
            } else if (i == 2 || i == 7) {
                rokkakuKite[i] = new MoovingObject(20);
            } else if (i == 4 || i == 9) {
                rokkakuKite[i] = new MoovingObject(21);
            } else if (i == 3 || i == 6) {
                rokkakuKite[i] = new MoovingObject(22);
            } else if (i == 8 || i == 1) {
                rokkakuKite[i] = new MoovingObject(23);
            } else
                rokkakuKite[i] = new MoovingObject(24);
            rokkakuKite[i].X = platformBg
                    .randomX(buildingR, buildingL + width);
            rokkakuKite[i].Y = platformBg.randomY(height * randamHeight
                    + height * 2, height * randamHeight);
            rokkakuKite[i].sprite.setPosition(rokkakuKite[i].X,
                    rokkakuKite[i].Y);
            if (rokkakuKite[i].X < camWidth / 2)
                rokkakuKite[i].left = true;
            randamHeight += 2;
        }

        // Kites that escape twice before they can be cut (see drawPlatforms), placed from 60
        // height units upward.
        randamHeight = 60;
        tukalsKite = new MoovingObject[10];
        for (i = 0; i < tukalsKite.length; i++) {
            if (i == 0 || i == 5) {
                tukalsKite[i] = new MoovingObject(13);
            } else if (i == 2 || i == 7) {
                tukalsKite[i] = new MoovingObject(14);
            } else if (i == 4 || i == 9) {
                tukalsKite[i] = new MoovingObject(15);
            } else if (i == 3 || i == 6) {
                tukalsKite[i] = new MoovingObject(16);
            } else if (i == 8 || i == 1) {
                tukalsKite[i] = new MoovingObject(17);
            } else
                tukalsKite[i] = new MoovingObject(18);
            tukalsKite[i].X = platformBg
                    .randomX(buildingR, buildingL + width);
            tukalsKite[i].Y = platformBg.randomY(height * randamHeight
                    + height * 2, height * randamHeight);
            tukalsKite[i].sprite.setPosition(tukalsKite[i].X,
                    tukalsKite[i].Y);
            if (tukalsKite[i].X < camWidth / 2)
                tukalsKite[i].left = true;
            randamHeight += 2;
        }

        // The killer and heart kites take the same edge rule as the groups, so their threads run
        // from the nearer side.
        if (platformBg.killerKite.X < camWidth / 2)
            platformBg.killerKite.left = true;
        if (platformBg.heartKite.X < camWidth / 2)
            platformBg.heartKite.left = true;

        // touch screen and target points
        left.set(phirki.getX(), phirki.getY(), phirki.getWidth()/4, phirki.getHeight());
        right.set(phirki.getX() + phirki.getWidth()-phirki.getWidth()/4, phirki.getY(), phirki.getWidth()/4, phirki.getHeight());
        upAndDown.set(phirki.getX() + phirki.getWidth()/4, phirki.getY() - phirki.getHeight(), phirki.getWidth()/2,
                phirki.getHeight()+phirki.getHeight()*3);

        // basic variables and starting values
        if (Settings.kiteNo == 1) {
            defaultSpeed = AssetsHelper.convertHeight(70);
            bostSpeed = AssetsHelper.convertHeight(120);
            gravity = AssetsHelper.convertHeight(10);// gravity
        }
        else if (Settings.kiteNo == 2) {
            defaultSpeed = AssetsHelper.convertHeight(100);
            bostSpeed = AssetsHelper.convertHeight(160);
            gravity = AssetsHelper.convertHeight(20);// gravity
        }
        else if (Settings.kiteNo == 3) {
            defaultSpeed = AssetsHelper.convertHeight(140);
            bostSpeed = AssetsHelper.convertHeight(190);
            gravity = AssetsHelper.convertHeight(30);// gravity
        }
        
        // The world starts unscrolled. speed scales tilt steering, and idealSpeed is the starting
        // idle fall speed, which grows while the kite idles.
        platformY = 0;
        speed = AssetsHelper.convertWidth(15);
        flySpeed = defaultSpeed;
        idealSpeed = AssetsHelper.convertHeight(5);
        BGkiteSpeed = AssetsHelper.convertHeight(40);
        setDistance = false;
        updateScore = false;

        swipeDown = false;
        bostFly = false;
        swipeUp = false;
        fly = false;
        kiteDown = false;
        kiteUp = false;
        touch = false;
        touchScreen = false;
        cloudDisapear = false;
        move = true;

        rotateValue = 0;
        absoluteY = 0;
        absoluteX = 0;
        YpointFinal = 0;
        XpointFinal = 0;
        Ypoint = 0;
        Xpoint = 0;
        // The top of the level is 89 height units less twentyH of scrolling. Beyond it the
        // win/push-back check in gameRunningRender applies.
        screenLimit = height * 89 - twentyH;

        // Full width of one health segment. Odd health values use a third of a width unit for the
        // top segment instead.
        healthWidth = (int) (width - tenW);
        // The user kite is drawn at half its atlas size, and the origin set below is its new
        // centre, so setRotation turns it about its middle.
        kiteWidth = newKite.sprite.getWidth() / 2;
        kiteHeight = newKite.sprite.getHeight() / 2;
        newKite.sprite.setSize(kiteWidth, kiteHeight);
        // Start position of the user kite. Ypos of 4 height units leaves three units above the
        // loss line, which is Ypos below one height unit.
        Xpos = width * 3 + tenW + fiveW;
        distanceY = height - twentyH;

        // Every kite starts with full health. Health is global in Settings so that
        // healthBostCalculate and the heart kite can change it.
        Settings.healthNum = 6;
        Ypos = height * 4;

        // Amplitude of the idle sway added to Xpos in fly.
        sin = AssetsHelper.convertWidth(1.5f);
        newKite.sprite.setOrigin(newKite.sprite.getWidth() / 2,
                newKite.sprite.getHeight() / 2);

        // Catching the back key keeps it from leaving the app; render reads it to toggle the pause
        // state, and backPressed starts cleared so the first release is not taken as a toggle.
        Gdx.input.setCatchBackKey(true);
        backPressed = false;
        gameState = GAME_RUNNING;

    }

    @Override
    public void dispose() {
        // Releases only the thread renderer; hide calls this when another screen takes over.
        tie.dispose();
    }

    // A screen left for another is never shown again.
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {
        // When the app is paused mid-game, the game comes back on the pause menu rather than still
        // running.
        if (gameState == GAME_RUNNING)
            gameState = GAME_PAUSED;
    }

    @Override
    public void render(float delta) {
        // These keys are only logged; nothing else in the frame reacts to them.
        if (Gdx.input.isKeyPressed(Input.Keys.HOME)
                || Gdx.input.isKeyPressed(Input.Keys.MENU)
                || Gdx.input.isKeyPressed(Input.Keys.SEARCH)) {
            System.out.println("keys ignored");
        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batch.setProjectionMatrix(guiCam.combined);

        // setting the user kite for
        // new screen
        Settings.usedKite = userKiteNum;

        // timer for the inforscreen
        infoTime += delta;

        // The batch opens here and is closed by whichever branch runs below: the info branch
        // closes it directly, and gamePausedRender and gameRunningRender close it themselves.
        // Blending is off only for the opaque far background.
        batch.begin();
        batch.disableBlending();

        // farthest background
        batch.draw(gameBackBG1, 0, platformY + 0);

        // new game instructions and
        // information screen
        if (infoTime < 3 && infoScreen) {
            batch.enableBlending();
            batch.draw(gameBG1, 0, platformY + 0);
            batch.draw(info, width - (twentyW + fiveW), height);
            batch.enableBlending();
            batch.end();
        } else {
            // game running and game
            // paused
            if (gameState == GAME_RUNNING) {
            	// The back key acts on release: each frame it is held sets backPressed and pauses
            	// the music, and the first frame after release switches to paused. This stops a
            	// held key from toggling the state every frame.
            	if(Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.BACKSPACE) ){
            		backPressed = true;
            		if(Settings.soundEnabled)
            			AssetsHelper.music.pause();
            	}
            	else if(backPressed){
            		backPressed = false;
            		gameState = GAME_PAUSED;
            	}
                gameRunningRender(delta);
            } else if (gameState == GAME_PAUSED) {
            	// Same release-edge toggle in the other direction, resuming the music and then the
            	// game.
            	if(Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.BACKSPACE) ){
            		backPressed = true;
            		if(Settings.soundEnabled)
            			AssetsHelper.music.play();
            	}
            	else if(backPressed){
            		backPressed = false;
            		gameState = GAME_RUNNING;
            	}
                gamePausedRender();
            }
        }
    }

    // game paused menu re-render
    private void gamePausedRender() {
        // The pause menu draws the background at a fixed offset of 0, not at platformY, so the
        // world is not shown while paused.
        batch.enableBlending();

        batch.draw(gameBackBG1, 0, 0);
        batch.draw(gameBG1, 0, 0);

        batch.draw(popUp, width - tenW - (fiveW - oneW), height * 3);

        batch.enableBlending();

        resume.draw(batch);
        menu.draw(batch);

        // While a finger is down, a button shows pressed only while the finger is over it. On
        // release the button still marked touched acts, so a press becomes a click only if the
        // finger lifts over the button.
        if (Gdx.input.isTouched()) {
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            guiCam.unproject(touchPoint);

            if (OverlapTester.pointInRectangle(resume.getBounds(),
                    touchPoint.x, touchPoint.y)) {
                if (!resume.touched)
                    resume.switchTexture();
            } else if (OverlapTester.pointInRectangle(menu.getBounds(),
                    touchPoint.x, touchPoint.y)) {
                if (!menu.touched)
                    menu.switchTexture();
            } else {
                // Moving off a pressed button reverts it. For the menu button on Android this also
                // asks the platform handler to load an ad.
                if (resume.touched)
                    resume.switchTexture();
                else if (menu.touched) {
                	if (game.isAndroid)
                		game.myRequestHandler.loadAd();
                    menu.switchTexture();
                }
            }
        } else {
            // Resume restarts the music and the running state. Menu restarts the music, leaves for
            // MenuScreen and returns at once.
            if (resume.touched) {
                resume.switchTexture();
                if (Settings.soundEnabled)
                    AssetsHelper.music.play();
                gameState = GAME_RUNNING;
            } else if (menu.touched) {
            	if (game.isAndroid)
            		game.myRequestHandler.loadAd();
                menu.switchTexture();
                if (Settings.soundEnabled)
                    AssetsHelper.music.play();
                game.setScreen(new MenuScreen(game));
                return;
            }
        }
        batch.end();
    }

    // game main render
    private void gameRunningRender(float delta) {

        // Ypos below one height unit means the kite has fallen off the bottom, which ends this
        // attempt.
        if (Ypos < height) {
            // kiteNo counts attempts from 1 and is raised before the test below, so the third loss
            // makes it 4 and goes to the results.
            Settings.kiteNo += 1;
            // The batch is closed before the screen changes, because nothing more is drawn this
            // frame.
            batch.end();
            // The distance, score and time of this kite count for the whole run.
            calculateDistance();
            Settings.timer = timer;

            // A new attempt starts while fewer than 3 kites have been used and the black kite has
            // not ended the game. The new screen goes on from this score with no info screen.
            // Otherwise the results screen gets the score and the time.
            if (Settings.kiteNo < 4 && !newKite.gameEnd)
                game.setScreen(new GameScreen(game, score, false));
            else {
                if (Settings.soundEnabled)
                    AssetsHelper.gamewin.play();
                game.setScreen(new GameLostScreen(game, score,
                        timer, sec, false));
            }
        } else {
            // Past the top of the level, a win needs every kite cut. Otherwise the world is pushed
            // back down 2 height units and the kite is set to fall idly, so the player must climb
            // again after cutting the rest.
            if (platformY < -screenLimit) {
                if (totalKites < 1) {
                    calculateDistance();
                    if (Settings.soundEnabled)
                        AssetsHelper.gamewin.play();
                    batch.end();
                    game.setScreen(new GameLostScreen(game,
                            score, timer, sec, true));
                    return;
                } else
                {
                    platformY += height * 2;
                    newKite.ideal = true;
                }
            }

            // parallex scrolling earlier
            batch.draw(gameBackBG2, 0, platformY + camHeight);
            batch.draw(gameBackBG3, 0, platformY + camHeight * 2);
            batch.draw(gameBackBG4, 0, platformY + camHeight * 3);

            batch.draw(gameBackBG5, 0, platformY + camHeight * 4);

            if (platformY < -(platformBg.birdBL.Y - height * 30))
                batch.draw(gameBackBG5, 0, platformY + camHeight * 5);

            if (platformY < -(platformBg.birdBL.Y - height * 40))
                batch.draw(gameBackBG5, 0, platformY + camHeight * 6);

            if (platformY < -(platformBg.birdBL.Y - height * 50))
                batch.draw(gameBackBG5, 0, platformY + camHeight * 7);

            if (platformY < -(platformBg.birdBL.Y - height * 60))
                batch.draw(gameBackBG8, 0, platformY + camHeight * 8);

            if (platformY < -(platformBg.birdBL.Y - height * 70))
                batch.draw(gameBackBG9, 0, platformY + camHeight * 9);

            
            batch.enableBlending();
            // Platform 8 is drawn here, behind the user kite; the platform loop in drawPlatforms
            // skips index 8.
            batch.draw(platformBg.platform[8].obstacle,
                    platformBg.platform[8].obstacle.getX(),
                    platformBg.platform[8].obstacle.getY() + platformY);

            // new kite and koolkart
            // on top of screen
            batch.draw(koolkart, width * 3, height + tenH + platformY);
            batch.enableBlending(); 
            
            // updating information of
            // the user kite
            newKite.sprite.setPosition(Xpos, Ypos);
            newKite.sprite.setRotation(rotateValue);
            newKite.rect.set(Xpos + width / 4, Ypos + height / 4,
                    (width / 2), (height / 2));

            // kitePoint is the kite's centre and threadPoint is the top of phirki, five small
            // units up. threadLenght is the straight distance between them, which drawThread uses
            // to tell whether a background kite lies on the user's thread.
            newKite.kitePoint.x = newKite.sprite.getX()
                    + newKite.sprite.getWidth() / 2;
            newKite.kitePoint.y = newKite.sprite.getY()
                    + newKite.sprite.getHeight() / 2;
            newKite.threadPoint.x = phirki.getX() + phirki.getWidth() / 2;
            newKite.threadPoint.y = phirki.getY() + fiveH;

            newKite.threadLenght = newKite.threadPoint
                    .dst(newKite.kitePoint);

            // thread between user kite
            // and phirki
            if (!newKite.overlap) {
                batch.end();
                tie.setProjectionMatrix(guiCam.combined);
                tie.begin(ShapeRenderer.ShapeType.Line);
                tie.setColor(Color.BLUE);// this threads color
                tie.line(phirki.getX() + phirki.getWidth() / 2,
                        phirki.getY() + fiveH,
                        newKite.sprite.getX()
                                + newKite.sprite.getWidth() / 2,
                        newKite.sprite.getY()
                                + newKite.sprite.getHeight() / 2);
                tie.end();
                batch.begin();
            }
            else {
                // play a sound
                if (Settings.soundEnabled && !newKite.played) {
                    AssetsHelper.userKite.play();
                    newKite.played = true;
                }

                // cutt kite
                kitecut.setPosition(newKite.sprite.getX(),
                        newKite.sprite.getY() - height);
                kitecut.setSize(kitecut.getWidth() / 2,
                        kitecut.getHeight() / 2);
                kitecut.draw(batch);

                // Resetting flySpeed each frame fixes the speed of the cut fall that fly runs
                // through the overlap branch.
                flySpeed = defaultSpeed;
            }

            // draw user kite
            newKite.sprite.draw(batch);

            // handle condions for every platforms
            drawPlatforms(delta);

            batch.enableBlending();
            // boxes i.e., timer, score, health
            batch.draw(timeBox, width - twentyW, height * 9);
            batch.draw(scoreBox, width * 6 + tenW, height * 9);

            // kites on the top left
            if (Settings.kiteNo == 1) {
                K1.draw(batch);
                K2.draw(batch);
                K3.draw(batch);
            } else if (Settings.kiteNo == 2) {
                K1.draw(batch);
                K2.draw(batch);
            } else if (Settings.kiteNo == 3) {
                K1.draw(batch);
            }

            // Draws the health bar, and turns health below 1 into a cut user kite.
            healthBostCalculate();

            // distance bar and button
            batch.draw(distance, width * 9 + twentyW,
                    height - twentyH);

            // Minutes come from the total timer and seconds from sec. For example, timer 125.3
            // with sec 5.3 shows "2 : 5". sec goes back to 0 once it passes 60.
            timer += delta;
            sec += delta;
            if (sec > 60)
                sec = 0;
            AssetsHelper.fontNorm.setColor(Color.BLACK);
            AssetsHelper.fontNorm.draw(batch, ((int) timer) / 60 + " : "
                    + ((int) sec) + "", width * 2, height * 10
                    - (twentyH + fiveH));
            AssetsHelper.fontNorm.draw(batch, score + "", width * 8,
                    height * 10 - (twentyH + fiveH));

            batch.enableBlending();

            // pause, phirki and part of
            // distance bar
            distanceY = -(platformY / 11);
            distanceBtn.setPosition(width * 9 + twentyW + oneW,
                    distanceY + (height - twentyH));
            distanceBtn.draw(batch);
            distanceFill.setPosition(width * 9 + twentyW + oneW,
                    (height - twentyH));
            distanceFill.setSize(distanceBtn.getWidth(), distanceBtn.getY()
                    - (height - twentyH));
            distanceFill.draw(batch);

            phirki.draw(batch);
            pause.draw(batch);

            // update the rectangle
            // surrounding the
            // characters
            platformBg.treeR1.rect.set(platformBg.treeR1.obstacle.getX()
                    + width / 2, platformBg.treeR1.obstacle.getY()
                    + platformY, width, height);
            platformBg.treeR2.rect.set(platformBg.treeR2.obstacle.getX()
                    + width / 2, platformBg.treeR2.obstacle.getY()
                    + platformY, width, height);
            platformBg.treeL[0].rect.set(platformBg.treeL[0].obstacle.getX(),
                    platformBg.treeL[0].obstacle.getY() + platformY,
                    width * 3, height * 2);
            platformBg.treeL[1].rect.set(platformBg.treeL[1].obstacle.getX(),
                    platformBg.treeL[1].obstacle.getY() + platformY,
                    width * 3, height * 2);
            platformBg.platform[4].rect.set(
                    platformBg.platform[4].obstacle.getX() + width / 2,
                    platformBg.platform[4].obstacle.getY() + platformY,
                    width, height);
            platformBg.birdBR.rect.set(platformBg.birdBR.X + width / 4,
                    platformBg.birdBR.sprite.getY() + height / 4,
                    width / 2, height / 2);
            platformBg.birdBL.rect.set(platformBg.birdBL.X + width / 4,
                    platformBg.birdBL.sprite.getY() + height / 4,
                    width / 2, height / 2);
            platformBg.birdB.rect.set(platformBg.birdB.X + width / 4,
                    platformBg.birdB.sprite.getY() + height / 4,
                    width / 2, height / 2);
            platformBg.platform[12].rect.set(platformBg.platform[12].X, platformBg.platform[12].obstacle.getY()
                    + platformY, width + twentyW,
                    platformBg.platform[12].obstacle.getHeight());
            platformBg.rocket1.rect.set(platformBg.rocket1.X,
                    platformBg.rocket1.obstacle.getY(),
                    width / 2, height);
            platformBg.rocket2.rect.set(platformBg.rocket2.X,
                    platformBg.rocket2.obstacle.getY(),
                    width / 2, height);
            platformBg.cloud[0].rect.set(platformBg.cloud[0].X + (width / 2),
                    platformBg.cloud[0].obstacle.getY()
                            + (height / 4), width, (height / 2));
            platformBg.cloud[1].rect.set(platformBg.cloud[1].X + (width / 2),
                    platformBg.cloud[1].obstacle.getY()
                            + (height / 4), width, height / 2);
            platformBg.cloud[2].rect.set(platformBg.cloud[2].X + (width / 2),
                    platformBg.cloud[2].obstacle.getY()
                            + (height / 4), width, (height / 2));
            platformBg.cloud[3].rect.set(platformBg.cloud[3].X + (width / 2),
                    platformBg.cloud[3].obstacle.getY()
                            + (height / 4), width, height / 2);

            // wrong platform
            if (OverlapTester.overlapRectangles(
                    platformBg.treeR1.rect, newKite.rect)) {
                // thread broken
                Settings.healthNum = 0;

                if (!newKite.overlap) {
                    newKite.overlap = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.tree.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.treeR2.rect, newKite.rect)) {
                // thread broken
                Settings.healthNum = 0;
                if (!newKite.overlap) {
                    newKite.overlap = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.tree.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.treeL[0].rect, newKite.rect)) {
                // thread broken
                Settings.healthNum = 0;
                if (!newKite.overlap) {
                    newKite.overlap = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.tree.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.treeL[1].rect, newKite.rect)) {
                // thread broken
                Settings.healthNum = 0;
                if (!newKite.overlap) {
                    newKite.overlap = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.tree.play();
                }
            }
            // mr. chacha lock
            else if (OverlapTester.overlapRectangles(
                    platformBg.platform[4].rect, newKite.rect)) {
                // Platform 4 cuts the thread like a tree. It sets overlap without checking it
                // first.
                newKite.overlap = true;
                // thread broken
                Settings.healthNum = 0;
                if (Settings.soundEnabled)
                    AssetsHelper.tree.play();
            }
            // caught chacha
            else if (OverlapTester.overlapRectangles(
                    platformBg.platform[12].rect, newKite.rect)) {
                // Platform 12 costs one health per contact. Its overlap flag is cleared only when
                // a swipe ends, so staying in contact costs nothing more. Setting left and wall
                // drives the kite to the right for 2 seconds in the wall block below.
                if (!platformBg.platform[12].overlap) {
                    Settings.healthNum -= 1;
                    platformBg.platform[12].overlap = true;
                    newKite.left = true;
                    newKite.wall = true;
                    newKite.ideal = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.obstacle.play();
                }
            }
            // left
            else if (OverlapTester.overlapRectangles(
                    platformBg.birdBL.rect, newKite.rect)) {
                // A bird costs 2 health, snaps the kite to just left of the screen centre and
                // starts the idle fall. The bird's overlap flag keeps it from hitting again.
                if (!platformBg.birdBL.overlap) {
                    Settings.healthNum -= 2;
                    Xpos = camWidth / 2 - width;
                    platformBg.birdBL.overlap = true;
                    newKite.ideal = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.birdBL.play();
                }
            }
            // bottom
            else if (OverlapTester.overlapRectangles(
                    platformBg.birdB.rect, newKite.rect)) {
                if (!platformBg.birdB.overlap) {
                    Settings.healthNum -= 2;
                    Xpos = camWidth / 2 - width;
                    platformBg.birdB.overlap = true;
                    newKite.ideal = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.bird.play();
                }
            }
            // right
            else if (OverlapTester.overlapRectangles(
                    platformBg.birdBR.rect, newKite.rect)) {
                if (!platformBg.birdBR.overlap) {
                    Settings.healthNum -= 2;
                    Xpos = camWidth / 2 - width;
                    platformBg.birdBR.overlap = true;
                    newKite.ideal = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.birdBR.play();
                }
            }
            // side building walls
            else if (Xpos < buildingL && platformY > -buildingLy) {
                newKite.left = true;
                if (!newKite.wall) {
                    newKite.wall = true;
                    newKite.ideal = true;
                    Settings.healthNum -= 1;
                    if (Settings.soundEnabled)
                        AssetsHelper.obstacle.play();
                }
            } else if (Xpos > buildingR && platformY > -buildingRy) {
                newKite.left = false;
                if (!newKite.wall) {
                    newKite.wall = true;
                    newKite.ideal = true;
                    Settings.healthNum -= 1;
                    if (Settings.soundEnabled)
                        AssetsHelper.obstacle.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.cloud[0].rect, newKite.rect)) {
                if (!platformBg.cloud[0].lessHealth) {
                    Settings.healthNum -= 4;
                    platformBg.cloud[0].lessHealth = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.cloud.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.cloud[1].rect, newKite.rect)) {
                if (!platformBg.cloud[1].lessHealth) {
                    Settings.healthNum -= 4;
                    platformBg.cloud[1].lessHealth = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.cloud.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.cloud[2].rect, newKite.rect)) {
                if (!platformBg.cloud[2].lessHealth) {
                    Settings.healthNum -= 4;
                    platformBg.cloud[2].lessHealth = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.cloud.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.cloud[3].rect, newKite.rect)) {
                if (!platformBg.cloud[3].lessHealth) {
                    Settings.healthNum -= 4;
                    platformBg.cloud[3].lessHealth = true;
                    if (Settings.soundEnabled)
                        AssetsHelper.cloud.play();
                }
            }
            // extra fly
            else if (OverlapTester.overlapRectangles(
                    platformBg.rocket1.rect, newKite.rect)) {
                if (!platformBg.rocket1.overlap) {
                    bostFly = true;
                    platformBg.rocket1.overlap = true;
                    flySpeed = bostSpeed;
                    infoTime = 10;
                    if (Settings.soundEnabled)
                        AssetsHelper.health.play();
                }
            } else if (OverlapTester.overlapRectangles(
                    platformBg.rocket2.rect, newKite.rect)) {
                if (!platformBg.rocket2.overlap) {
                    bostFly = true;
                    platformBg.rocket2.overlap = true;
                    flySpeed = bostSpeed;
                    infoTime = 10;
                    if (Settings.soundEnabled)
                        AssetsHelper.health.play();
                }
            }

            // wall hits setting
            if (newKite.wall) {
                newKite.fontTime += delta;
                if (newKite.fontTime < 2) {
                    AssetsHelper.fontNorm.setColor(1, 0, 0, 1);
                    AssetsHelper.fontNorm.draw(batch, "Health Lost",
                            Xpos, Ypos + height * 2);
                } else {
                    newKite.fontTime = 0;
                    newKite.wall = false;
                }

                if (newKite.left) {
                    Xpos += width * delta;
                    newKite.buildingParticle.setPosition(Xpos - twentyW, Ypos
                            - twentyH);
                } else {
                    Xpos -= width * delta;
                    newKite.buildingParticle.setPosition(Xpos + thirtyW, Ypos
                            - twentyH);
                }
                newKite.buildingParticle.setSize(
                        newKite.buildingParticle.getWidth() / 2,
                        newKite.buildingParticle.getHeight() / 2);
                if (newKite.buildingParticle.getWidth() / 2 > 0)
                    newKite.buildingParticle.draw(batch);
            } else {
                newKite.buildingParticle.setSize(
                        kitecut.getWidth() - (width / 3),
                        kitecut.getHeight() - (height / 3));
            }

            // stop the controller movement
            if (newKite.overlap) {
                calculateDistance();
                swipeDown = true;
                newKite.ideal = false;
                swipeUp = false;
            }

            // fling and fly
            if (Gdx.input.isTouched() && !newKite.overlap) {
                // swipPoint keeps the last touched position in world coordinates; once the finger
                // lifts no position is read, so the end of the swipe comes from this copy.
                swipPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                guiCam.unproject(swipPoint);

                if (OverlapTester.pointInRectangle(upAndDown, swipPoint.x,
                        swipPoint.y)) {
                    touchScreen = true;
                    if (!touch) {
                        Xpoint = swipPoint.x;
                        Ypoint = swipPoint.y;
                        touch = true;
                    }
                } else {
                    touchScreen = false;
                }

                // touch latches the first touched frame, so Xpoint and Ypoint keep the swipe's
                // start until the release branch clears touch.
                touchScreen = true;
                if (!touch) {
                    Xpoint = swipPoint.x;
                    Ypoint = swipPoint.y;
                    touch = true;
                }

                touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                guiCam.unproject(touchPoint);

                // left and right
                // contoller
                if (OverlapTester.pointInRectangle(left,
                        touchPoint.x, touchPoint.y) && !newKite.wall) {
                    touchaccelX += 1;
                    Xpos -= ((touchaccelX * 2) * delta);
                    if (rotateValue < 20)
                        rotateValue += 1;
                } else if (OverlapTester.pointInRectangle(right,
                        touchPoint.x, touchPoint.y) && !newKite.wall) {
                    touchaccelX += 1;
                    Xpos += ((touchaccelX * 2) * delta);
                    if (rotateValue > -20)
                        rotateValue -= 1;
                } else {
                	// Outside both side zones, the pause button tracks the finger the same way as
                	// the pause menu's buttons; the release branch below acts on it.
                	if(OverlapTester.pointInRectangle(pause.getBounds(), touchPoint.x, touchPoint.y)){
                		if(!pause.touched){
        	            	pause.switchTexture();
        	            }
                	}
                	else if(pause.touched){
                    	pause.switchTexture();
                    }
                }
            } else {
            	// Releasing while pause shows pressed pauses the music and the game.
            	if(pause.touched){
                	pause.switchTexture();
                	if(Settings.soundEnabled)
               		 AssetsHelper.music.pause();
               	 gameState = GAME_PAUSED;
                }
            	
                touchaccelX = 0;
                // all parameters when
                // swpped
                if (touchScreen) {
                    // Ending a swipe re-arms platform 12, so it can cost health again.
                    platformBg.platform[12].overlap = false;
                    touchScreen = false;
                    touch = false;

                    XpointFinal = swipPoint.x;
                    YpointFinal = swipPoint.y;

                    diffY = Ypoint - YpointFinal;
                    diffX = Xpoint - XpointFinal;

                    absoluteX = Math.abs(diffX);
                    absoluteY = Math.abs(diffY);

                    if (absoluteY > absoluteX) {
                        if (absoluteY > height) {
                            if (diffY < 0) {
                                swipeUp = true;
                                newKite.ideal = false;
                                swipeDown = false;
                                // Each swipe restarts the speed from the boost or default value,
                                // so swiping again during a climb refills it.
                                if (bostFly)
                                    flySpeed = bostSpeed;
                                else
                                    flySpeed = defaultSpeed;
                                System.out.println(" swipe up ");
                            } else {
                                swipeDown = true;
                                newKite.ideal = false;
                                swipeUp = false;
                                if (bostFly)
                                    flySpeed = bostSpeed;
                                else
                                    flySpeed = defaultSpeed;
                                System.out.println(" swipe down ");
                            }
                        }
                    }
                }

                // With no finger down, the tilt eases back toward 0 by one degree per frame.
                if (rotateValue > 0)
                    rotateValue -= 1;
                else if (rotateValue < 0)
                    rotateValue += 1;
            }

            // Runs after input, so a swipe finished this frame moves the kite in the same frame.
            fly(delta);

            // calculate for
            // accelerometer
            if (newKite.overlap || newKite.wall) {

            } else {
                // Truncating to int ignores tilt under one unit. Tilting with a positive X moves
                // the kite left by speed × |accelX| per second; accelX 3 gives 3 × speed. The tilt
                // limit here is 15 degrees.
                accelX = (int) Gdx.input.getAccelerometerX();

                if (accelX != 0) {
                    if (0 < accelX) {
                        Xpos -= (speed * Math.abs(accelX) * delta);
                        if (rotateValue < 15)
                            rotateValue += 1;
                    } else {
                        Xpos += (speed * Math.abs(accelX) * delta);
                        if (rotateValue > -15)
                            rotateValue -= 1;
                    }
                }

                // collising with the
                // black kite
                platformBg.killerKite.rect.set(
                        platformBg.killerKite.sprite.getX() + (width / 4),
                        (platformBg.killerKite.sprite.getY() + (height / 4)),
                        (width / 2), (height / 2));
                if (OverlapTester.overlapRectangles(
                        platformBg.killerKite.rect, newKite.rect)) {
                    if (Settings.soundEnabled)
                        AssetsHelper.gamewin.play();
                    newKite.overlap = true;
                    newKite.gameEnd = true;
                    Settings.healthNum = 0;
                }
            }

            // Ends the boost about 5 seconds after a rocket (infoTime set to 10, cleared past 15).
            // The info screen also cannot come back, since infoTime only grows.
            if (infoTime > 15)
                bostFly = false;

            // Closes the batch that render opened for the running frame.
            batch.end();
        }
    }

    /**
     * Adds points only when drawThread has set updateScore, then clears it. The flag is shared, and
     * only a cut kite counted for the first time reads it, with its own type. Types 1 to 4 give 10,
     * 20, 50 and 100; any other type adds nothing but still plays the sound.
     */
    private void calculateScore(int kiteType) {
        if (updateScore) { // update the score
                           // based on type of kite
            switch (kiteType) {
            case INDIAN:
                score += 10;
                break;
            case PAK:
                score += 20;
                break;
            case DELTA:
                score += 50;
                break;
            case ROKKAKU:
                score += 100;
                break;
            default:
                break;
            }
            updateScore = false;
            if (Settings.soundEnabled)
                AssetsHelper.bgKite.play();
        }
    }

    /**
     * Health from 0 to 6 is shown as three segments of two points each: red, green and blue. An
     * odd value draws its top segment at a third of a width unit, so 5 gives full red and green
     * and a third of blue. Values of 6 or more draw all three full. setRegionWidth changes the
     * shared regions, so each branch sets the widths it draws.
     */
    private void healthBostCalculate() {
        // width of the inner bar
        if (Settings.healthNum == 1) {
            healthRed.setRegionWidth((int) width / 3);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
        } else if (Settings.healthNum == 2) {
            healthRed.setRegionWidth(healthWidth);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
        } else if (Settings.healthNum == 3) {
            healthGreen.setRegionWidth((int) width / 3);
            healthRed.setRegionWidth(healthWidth);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
            batch.draw(healthGreen, width * 7 + (twentyW + fiveW),
                    height * 8 + (twentyH + fiveH));
        } else if (Settings.healthNum == 4) {
            healthGreen.setRegionWidth(healthWidth);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
            batch.draw(healthGreen, width * 7 + (twentyW + fiveW),
                    height * 8 + (twentyH + fiveH));
        } else if (Settings.healthNum == 5) {
            healthBlue.setRegionWidth((int) width / 3);
            healthGreen.setRegionWidth(healthWidth);
            healthRed.setRegionWidth(healthWidth);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
            batch.draw(healthGreen, width * 7 + (twentyW + fiveW),
                    height * 8 + (twentyH + fiveH));
            batch.draw(healthBlue, width * 8 + (tenW + fiveW), height * 8
                    + (twentyH + fiveH));
        } else if (Settings.healthNum >= 6) {
            healthBlue.setRegionWidth(healthWidth);
            healthGreen.setRegionWidth(healthWidth);
            healthRed.setRegionWidth(healthWidth);
            batch.draw(healthRed, width * 6 + (thirtyW + fiveW), height * 8
                    + (twentyH + fiveH));
            batch.draw(healthGreen, width * 7 + (twentyW + fiveW),
                    height * 8 + (twentyH + fiveH));
            batch.draw(healthBlue, width * 8 + (tenW + fiveW), height * 8
                    + (twentyH + fiveH));
        } else if (Settings.healthNum < 1) {
            // Health below 1 is clamped to 0 and counts as a cut thread, which starts the fall in
            // gameRunningRender.
            Settings.healthNum = 0;
            newKite.overlap = true;
        }
        // The frame is drawn last, over the segments.
        batch.draw(health, width * 6 + twentyW + oneW, height * 8
                + twentyH - oneH);
    }

    // calculate distance at this time
    private void calculateDistance() {
        // Runs once per screen because of setDistance. Distance is 10 points per half height unit
        // climbed plus 50: platformY of -20 height units gives 40 × 10 + 50 = 450.
        // Settings.distance keeps the best over all attempts.
        if (!setDistance) {
            currentDistance = -(platformY / (height / 2)) * 10 + 50;
            if (Settings.distance < currentDistance)
                Settings.distance = currentDistance;
            setDistance = true;
        }
    }

    // upper upper(fly)(bost and without),
    // downDown(ideal, accelerometer and overlap)
    // downUp(natural gravity)
    private void fly(float delta) {
        // While the kite is below half the assumed height it rises on screen; above that the world
        // scrolls down instead, so the kite stays in view. flySpeed loses gravity × delta each
        // frame. For the first kite, 70 − 10t reaches 0 after 7 s, covering 70 × 7 / 2 = 245
        // units, and then the idle fall starts.
        if (swipeUp) {
            if (flySpeed > 0) {
                if (Ypos < AssetsHelper.assumedHeight / 2) {
                    flySpeed -= gravity * delta;
                    Ypos += flySpeed * delta;
                } else {
                    flySpeed -= gravity * delta;
                    platformY -= flySpeed * delta;
                }
            } else {
                newKite.ideal = true;
                swipeUp = false;
            }
        } else if (swipeDown) {
            if (!newKite.overlap) {
                // At the bottom of the world (platformY still above -1) only the kite moves down.
                // Above it the world scrolls back. flySpeed decays by gravity either way, and at 0
                // or less the swipe ends and the idle fall takes over, as after a swipe up.
                if (flySpeed <= 0) {
                    newKite.ideal = true;
                    swipeDown = false;
                } else if (platformY > -1) {
                    flySpeed -= gravity * delta;
                    Ypos -= flySpeed * delta;
                } else {
                    flySpeed -= gravity * delta;
                    platformY += flySpeed * delta;
                }
            } else {
                // For a cut kite, flySpeed is fixed each frame in gameRunningRender, so it falls
                // at a steady rate until it leaves the screen.
                Ypos -= flySpeed * delta;
            }
        }

        // value to move kite down
        if (newKite.ideal) {
            // The idle fall speeds up by 2 units per second each second. The sway adds
            // sin(t)·cos(t)·sin = sin(2t)/2 × sin to Xpos each frame, which swings back and forth
            // every π seconds.
            idealSpeed += 2 * delta;
            Ypos -= idealSpeed * delta;

            // ideal kite move
            timeElapsed += delta;
            Xpos += (((float) (Math.sin(timeElapsed) * Math.cos(timeElapsed))) * (sin));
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

    // moving kites, clouds, birds and scrolling foreground
    private void drawPlatforms(float delta) {

        // moving killing kite
        platformBg.killerKite.Y = platformBg.killerKite.moveBgKites(
                platformBg.killerKite.Y, delta);
        // The killer kite always moves, with Y from moveBgKites and X from moveKillerKites. Its
        // thread goes through drawThread like the others, so the thread test applies to it too.
        platformBg.killerKite.X = platformBg.killerKite.moveKillerKites(
                platformBg.killerKite.X, delta);
        platformBg.killerKite.sprite.setY(platformBg.killerKite.Y
                + platformY);
        platformBg.killerKite.sprite.setX(platformBg.killerKite.X);
        drawThread(platformBg.killerKite);
        platformBg.killerKite.sprite.draw(batch);

        // draw cloud1
        if (platformY < -(platformBg.cloud[0].Y - height * 10)) {
            platformBg.cloud[0].X = platformBg.cloud[0].X
                    - (width * delta);
            if (platformBg.cloud[0].X < -width * 2) {
                platformBg.cloud[0].X = camWidth + width;
                platformBg.cloud[0].Y = platformBg.randomY(
                        (height * 65), (height * 45));
            }
        }
        platformBg.cloud[0].obstacle.setPosition(platformBg.cloud[0].X,
                (platformBg.cloud[0].Y + platformY));
        platformBg.cloud[0].obstacle.draw(batch);

        // draw cloud2
        if (platformY < -(platformBg.cloud[1].Y - height * 10)) {
            platformBg.cloud[1].X = platformBg.cloud[1].X
                    + (width * delta);
            if (platformBg.cloud[1].X > camWidth) {
                platformBg.cloud[1].X = -width;
                platformBg.cloud[1].Y = platformBg.randomY(
                        (height * 65), (height * 45));
            }
        }
        platformBg.cloud[1].obstacle.setPosition(platformBg.cloud[1].X,
                (platformBg.cloud[1].Y + platformY));
        platformBg.cloud[1].obstacle.draw(batch);

        // draw cloud3
        if (platformY < -(platformBg.cloud[2].Y - height * 10)) {
            platformBg.cloud[2].X = platformBg.cloud[2].X
                    - (width * delta);
            if (platformBg.cloud[2].X < -width * 2) {
                platformBg.cloud[2].X = camWidth + width;
                platformBg.cloud[2].Y = platformBg.randomY(
                        (height * 70), (height * 50));
            }
        }
        platformBg.cloud[2].obstacle.setPosition(platformBg.cloud[2].X,
                (platformBg.cloud[2].Y + platformY));
        platformBg.cloud[2].obstacle.draw(batch);

        // draw cloud4
        if (platformY < -(platformBg.cloud[3].Y - height * 10)) {
            platformBg.cloud[3].X = platformBg.cloud[3].X
                    + (width * delta);
            if (platformBg.cloud[3].X > camWidth) {
                platformBg.cloud[3].X = -width;
                platformBg.cloud[3].Y = platformBg.randomY(
                        (height * 65), (height * 45));
            }
        }
        platformBg.cloud[3].obstacle.setPosition(platformBg.cloud[3].X,
                (platformBg.cloud[3].Y + platformY));
        platformBg.cloud[3].obstacle.draw(batch);

        // A rocket is drawn only until collected. Its obstacle Y is updated here, and the rect in
        // gameRunningRender reads it.
        if (!platformBg.rocket1.overlap) {// draw rocket
            platformBg.rocket1.obstacle.setY(platformBg.rocket1.Y
                    + platformY);
            platformBg.rocket1.obstacle.draw(batch);
        }
        if (!platformBg.rocket2.overlap) {// draw rocket
            platformBg.rocket2.obstacle.setY(platformBg.rocket2.Y
                    + platformY);
            platformBg.rocket2.obstacle.draw(batch);
        }

        // heart kite
        if (!platformBg.heartKite.overlap) {
            platformBg.heartKite.X = platformBg.heartKite.moveHeartKites(
                    platformBg.heartKite.X, delta);
            platformBg.heartKite.sprite.setY(platformBg.heartKite.Y
                    + platformY);
            platformBg.heartKite.sprite.setX(platformBg.heartKite.X);
            drawThread(platformBg.heartKite);
            platformBg.heartKite.sprite.draw(batch);
        } else {
            if (!platformBg.heartKite.played && Settings.healthNum < 6) {
                if (Settings.healthNum == 5)// increase
                                            // health
                    Settings.healthNum = 6;
                else
                    Settings.healthNum += 2;
                platformBg.heartKite.played = true;
            }

            platformBg.heartKite.played = true;
            // The heart kite's cut also goes through cutTheRope, so it scores and counts toward
            // totalKites like the others.
            cutTheRope(platformBg.heartKite.X,
                    platformBg.heartKite.Y, platformBg.heartKite);
            platformBg.heartKite.fontTime += delta;
            // "Health Gain" shows for 2 seconds of fontTime after the cut, at the kite's world
            // height.
            if (platformBg.heartKite.fontTime < 2) {
                AssetsHelper.fontNorm.setColor(1, 0, 0, 1);
                AssetsHelper.fontNorm.draw(batch, "Health Gain",
                        platformBg.heartKite.X,
                        platformBg.heartKite.Y + height + platformY);
            }

        }

        // type 1 of red kites
        for (i = 0; i < KiteNums; i++) {
            // A kite becomes active once platformY < -(Y - objectApear). A kite at Y = 40 height
            // units starts when the scroll passes -25. Uncut kites move and draw their thread,
            // which is where cuts are found; cut kites fall at BGkiteSpeed and go through
            // cutTheRope.
            if (platformY < -(newRedKite[i].Y - objectApear)) {
                if (!newRedKite[i].overlap) {
                    // The red and pink groups move both coordinates with moveBgKites. The green, 9
                    // and 11 groups keep a fixed Y and move only sideways.
                    newRedKite[i].Y = newRedKite[i].moveBgKites(
                            newRedKite[i].Y, delta);
                    newRedKite[i].sprite.setY(newRedKite[i].Y
                            + platformY);
                    newRedKite[i].X = newRedKite[i].moveBgKites(
                            newRedKite[i].X, delta);
                    newRedKite[i].sprite.setX(newRedKite[i].X);
                    drawThread(newRedKite[i]);// type
                                              // 1
                } else {
                    newRedKite[i].Y = newRedKite[i].Y - BGkiteSpeed
                            * delta;
                    newRedKite[i].sprite.setY(newRedKite[i].Y
                            + platformY);
                    cutTheRope(newRedKite[i].X,
                            newRedKite[i].Y, newRedKite[i]);
                }
                newRedKite[i].sprite.draw(batch);
            }
        }

        // type 3 of green kites
        for (i = 0; i < KiteNums; i++) {
            if (platformY < -(newGreenKite[i].Y - objectApear)) {
                if (!newGreenKite[i].overlap) {
                    newGreenKite[i].sprite.setY(newGreenKite[i].Y
                            + platformY);
                    newGreenKite[i].X = newGreenKite[i].moveBgKites(
                            newGreenKite[i].X, delta);
                    newGreenKite[i].sprite.setX(newGreenKite[i].X);
                    drawThread(newGreenKite[i]);// type 3
                } else {
                    newGreenKite[i].Y = newGreenKite[i].Y
                            - BGkiteSpeed * delta;
                    newGreenKite[i].sprite.setY(newGreenKite[i].Y
                            + platformY);
                    cutTheRope(newGreenKite[i].X,
                            newGreenKite[i].Y, newGreenKite[i]);
                }
                newGreenKite[i].sprite.draw(batch);
            }
        }

        // type 2 of pink kites
        for (i = 0; i < KiteNums; i++) {
            if (platformY < -(newPinkKite[i].Y - objectApear)) {
                if (!newPinkKite[i].overlap) {
                    newPinkKite[i].Y = newPinkKite[i].moveBgKites(
                            newPinkKite[i].Y, delta);
                    newPinkKite[i].sprite.setY(newPinkKite[i].Y
                            + platformY);
                    newPinkKite[i].X = newPinkKite[i].moveBgKites(
                            newPinkKite[i].X, delta);
                    newPinkKite[i].sprite.setX(newPinkKite[i].X);
                    drawThread(newPinkKite[i]);// type
                                               // 2
                } else {
                    newPinkKite[i].Y = newPinkKite[i].Y - BGkiteSpeed
                            * delta;
                    newPinkKite[i].sprite.setY(newPinkKite[i].Y
                            + platformY);
                    cutTheRope(newPinkKite[i].X,
                            newPinkKite[i].Y, newPinkKite[i]);
                }
                newPinkKite[i].sprite.draw(batch);
            }
        }

        // type 9
        for (i = 0; i < KiteNums; i++) {
            if (platformY < -(gollaKite[i].Y - objectApear)) {
                if (!gollaKite[i].overlap) {
                    gollaKite[i].sprite.setY(gollaKite[i].Y
                            + platformY);
                    gollaKite[i].X = gollaKite[i].moveBgKites(
                            gollaKite[i].X, delta);
                    gollaKite[i].sprite.setX(gollaKite[i].X);
                    drawThread(gollaKite[i]);// type 9
                } else {
                    gollaKite[i].Y = gollaKite[i].Y - BGkiteSpeed
                            * delta;
                    gollaKite[i].sprite.setY(gollaKite[i].Y
                            + platformY);
                    cutTheRope(gollaKite[i].X,
                            gollaKite[i].Y, gollaKite[i]);
                }
                gollaKite[i].sprite.draw(batch);
            }
        }

        // type 11
        for (i = 0; i < KiteNums; i++) {
            if (platformY < -(yellowKite[i].Y - objectApear)) {
                if (!yellowKite[i].overlap) {
                    yellowKite[i].sprite.setY(yellowKite[i].Y
                            + platformY);
                    yellowKite[i].X = yellowKite[i].moveBgKites(
                            yellowKite[i].X, delta);
                    yellowKite[i].sprite.setX(yellowKite[i].X);
                    drawThread(yellowKite[i]);// type
                                              // 11
                } else {
                    yellowKite[i].Y = yellowKite[i].Y - BGkiteSpeed
                            * delta;
                    yellowKite[i].sprite.setY(yellowKite[i].Y
                            + platformY);
                    cutTheRope(yellowKite[i].X,
                            yellowKite[i].Y, yellowKite[i]);
                }
                yellowKite[i].sprite.draw(batch);
            }
        }

        // type 13 to 18
        for (i = 0; i < 10; i++) {
            if (platformY < -(tukalsKite[i].Y - objectApear)) {
                if (!tukalsKite[i].overlap) {
                    tukalsKite[i].sprite.setY(tukalsKite[i].Y
                            + platformY);
                    tukalsKite[i].X = tukalsKite[i].moveBgKites(
                            tukalsKite[i].X, delta);
                    tukalsKite[i].sprite.setX(tukalsKite[i].X);
                    drawThread(tukalsKite[i]);
                } else if (tukalsKite[i].countTouch < 2) {
                    // The first two crossings do not cut these kites. For 2 seconds of fontTime
                    // the kite is pushed away, then overlap is cleared, fontTime is reset for the
                    // next escape and countTouch counts this one. Once countTouch reaches 2 the
                    // next crossing cuts it.
                    tukalsKite[i].fontTime += delta;
                    if (tukalsKite[i].fontTime < 2) {
                        tukalsKite[i].Y = tukalsKite[i].moveBgKitesAway(
                                tukalsKite[i].Y, delta);
                        tukalsKite[i].sprite.setY(tukalsKite[i].Y
                                + platformY);
                        tukalsKite[i].X = tukalsKite[i].moveBgKites(
                                tukalsKite[i].X, delta);
                        tukalsKite[i].sprite.setX(tukalsKite[i].X);
                        drawThread(tukalsKite[i]);
                    } else {
                        tukalsKite[i].overlap = false;
                        tukalsKite[i].fontTime = 0;
                        tukalsKite[i].countTouch++;
                    }
                } else {
                    tukalsKite[i].Y = tukalsKite[i].Y - BGkiteSpeed
                            * delta;
                    tukalsKite[i].sprite.setY(tukalsKite[i].Y
                            + platformY);

                    tukalsKite[i].X = tukalsKite[i].moveDown(
                            tukalsKite[i].X, delta);
                    tukalsKite[i].sprite.setX(tukalsKite[i].X);
                    cutTheRope(tukalsKite[i].X,
                            tukalsKite[i].Y, tukalsKite[i]);
                }
                tukalsKite[i].sprite.draw(batch);
            }
        }

        // type 25 to 30
        for (i = 0; i < 10; i++) {
            // Kites of types 25 to 30 move fast with moveBgKitesFast. Once cut they keep flying
            // and drawing their thread for 2 seconds of fontTime before falling. Their overlap
            // already stops a second score, but the second test in drawThread still runs, so their
            // thread can still cut the user kite.
            if (platformY < -(deltaKite[i].Y - objectApear)) {
                if (!deltaKite[i].overlap) {
                    deltaKite[i].sprite.setY(deltaKite[i].Y + platformY);
                    deltaKite[i].X = deltaKite[i].moveBgKitesFast(deltaKite[i].X, delta);
                    deltaKite[i].sprite.setX(deltaKite[i].X);
                    drawThread(deltaKite[i]);
                } else if (deltaKite[i].fontTime < 2) {
                    deltaKite[i].fontTime += delta;
                    deltaKite[i].sprite.setY(deltaKite[i].Y + platformY);
                    deltaKite[i].X = deltaKite[i].moveBgKitesFast(deltaKite[i].X, delta);
                    deltaKite[i].sprite.setX(deltaKite[i].X);
                    drawThread(deltaKite[i]);
                } else {
                    deltaKite[i].Y = deltaKite[i].Y - BGkiteSpeed
                            * delta;
                    deltaKite[i].sprite.setY(deltaKite[i].Y + platformY);
                    // Falling tukal, delta and rokkaku kites get X from moveDown, while the simple
                    // groups fall straight down.
                    deltaKite[i].X = deltaKite[i].moveDown(
                            deltaKite[i].X, delta);
                    deltaKite[i].sprite.setX(deltaKite[i].X);
                    cutTheRope(deltaKite[i].X,
                            deltaKite[i].Y, deltaKite[i]);
                }
                deltaKite[i].sprite.draw(batch);
            }
        }

        // type 19 to 24
        for (i = 0; i < 10; i++) {
            if (platformY < -(rokkakuKite[i].Y - objectApear)) {
                if (!rokkakuKite[i].overlap) {
                    // Circling kites pass tenH, tenH and two oneH to moveBgKitesCircularY, and the
                    // width equivalents to moveBgKitesCircularX.
                    rokkakuKite[i].Y = rokkakuKite[i].moveBgKitesCircularY(
                            rokkakuKite[i].Y, delta, tenH, tenH, oneH+oneH);
                    rokkakuKite[i].sprite.setY(rokkakuKite[i].Y + platformY);
                    rokkakuKite[i].X  = rokkakuKite[i].moveBgKitesCircularX(
                            rokkakuKite[i].X, delta, tenW, tenW, oneW+oneW);
                    rokkakuKite[i].sprite.setX(rokkakuKite[i].X);
                    drawThread(rokkakuKite[i]);
                } else {
                    rokkakuKite[i].Y = rokkakuKite[i].Y - BGkiteSpeed
                            * delta;
                    rokkakuKite[i].sprite.setY(rokkakuKite[i].Y + platformY);
                    rokkakuKite[i].X = rokkakuKite[i].moveDown(
                            rokkakuKite[i].X, delta);
                    rokkakuKite[i].sprite.setX(rokkakuKite[i].X);
                    cutTheRope(rokkakuKite[i].X,
                            rokkakuKite[i].Y, rokkakuKite[i]);
                }
                rokkakuKite[i].sprite.draw(batch);
            }
        }

        // bird moving at bottom
        if (platformY < -(platformBg.birdB.Y - height * 10)) {
            platformBg.birdB.X = platformBg.birdB.X
                    - (thirtyW * delta);
            if (platformBg.birdB.X < 0) {
                platformBg.birdB.X = camWidth + width;
                platformBg.birdB.Y = platformBg.randomY(
                        (height * 50), (height * 36));
            }
        }

        // birds moving at left
        if (platformY < -(platformBg.birdBL.Y - height * 10)) {
            platformBg.birdBL.X = platformBg.birdBL.X
                    + (fortyW * delta);
            if (platformBg.birdBL.X > camWidth) {
                platformBg.birdBL.X = -width;
                platformBg.birdBL.Y = platformBg.randomY(
                        (height * 60), (height * 50));
            }
        }

        // bird moving at right
        if (platformY < -(platformBg.birdBR.Y - height * 10)) {
            platformBg.birdBR.X = platformBg.birdBR.X
                    - ((fortyW + tenW) * delta);
            if (platformBg.birdBR.X < 0) {
                platformBg.birdBR.X = camWidth + width;
                platformBg.birdBR.Y = platformBg.randomY(
                        (height * 80), (height * 60));
            }
        }

        // bottom moving bird
        platformBg.birdB.sprite.setX(platformBg.birdB.X);
        // The bird sprite holds the position read for its hit rect, while the image drawn is the
        // looping animation frame. The frame is also placed and sized to one grid cell.
        platformBg.birdB.sprite.setY((platformBg.birdB.Y + platformY));
        platformBg.birdB.birdMovetime += Gdx.graphics.getDeltaTime();
        currentFrame = (Sprite) (platformBg.birdB.spriteAnimation
                .getKeyFrame(platformBg.birdB.birdMovetime, true));
        currentFrame.setPosition(platformBg.birdB.X,
                (platformBg.birdB.Y + platformY));
        currentFrame.setSize(width, height);
        currentFrame.draw(batch);

        // left moving bird
        platformBg.birdBL.sprite.setX(platformBg.birdBL.X);
        platformBg.birdBL.sprite.setY((platformBg.birdBL.Y + platformY));
        platformBg.birdBL.birdMovetime += Gdx.graphics.getDeltaTime();
        currentFrame = (Sprite) (platformBg.birdBL.spriteAnimation
                .getKeyFrame(platformBg.birdBL.birdMovetime, true));
        currentFrame.setPosition(platformBg.birdBL.X,
                (platformBg.birdBL.Y + platformY));
        currentFrame.setSize(width, height);
        currentFrame.draw(batch);

        // right moving bird
        platformBg.birdBR.sprite.setX(platformBg.birdBR.X);
        platformBg.birdBR.sprite.setY((platformBg.birdBR.Y + platformY));
        platformBg.birdBR.birdMovetime += Gdx.graphics.getDeltaTime();
        currentFrame = (Sprite) (platformBg.birdBR.spriteAnimation
                .getKeyFrame(platformBg.birdBR.birdMovetime, true));
        currentFrame.setPosition(platformBg.birdBR.X,
                (platformBg.birdBR.Y + platformY));
        currentFrame.setSize(width, height);
        currentFrame.draw(batch);

        // parallex scrolling earlier
        batch.draw(gameBG1, 0, platformY + 0);
        batch.draw(gameBG2, 0, platformY + camHeight);
        batch.draw(gameBG3, 0, platformY + camHeight * 2);

        // crossection and moving
        // characters
        batch.draw(platformBg.treeR1.obstacle,
                platformBg.treeR1.obstacle.getX(),
                platformBg.treeR1.obstacle.getY() + platformY);
        batch.draw(platformBg.treeR2.obstacle,
                platformBg.treeR2.obstacle.getX(),
                platformBg.treeR2.obstacle.getY() + platformY);
        batch.draw(platformBg.treeL[0].obstacle,
                platformBg.treeL[0].obstacle.getX(),
                platformBg.treeL[0].obstacle.getY() + platformY);
        batch.draw(platformBg.treeL[1].obstacle, platformBg.treeL[1].obstacle.getX(),
                platformBg.treeL[1].obstacle.getY() + platformY);

        // crossection and moving
        // characters
        for (i = 1; i < 22; i++) {
            if (i != 21 && i != 20 && i != 15 && i != 1 && i != 14
                    && i != 13 && i != 7 && i != 8) {
                batch.draw(platformBg.platform[i].obstacle,
                        platformBg.platform[i].obstacle.getX(),
                        platformBg.platform[i].obstacle.getY()
                                + platformY);
            }
        }

        // last highest place i.e.,
        // obstacles
        batch.draw(gameBG4, 0, platformY + (AssetsHelper.assumedHeight * 3));
        batch.enableBlending();

        // like and one the top of
        // pause and paralax scrolling
        batch.draw(likenOneAdd, 0,
                platformY + ((height * 38) - twentyH - fiveH - oneH));
    }

    // draws a cut kite falling and counts it once
    // towards the score
    private void cutTheRope(float X, float Y, MoovingObject kite) {
        // draw collided kites
        // after the collison
        if (kite.left) {
            kite.usetKiteCut.setPosition(X - (width),
                    Y - height + platformY);
        } else {
            kite.usetKiteCut.setPosition(width + X, Y - height
                    + platformY);
        }
        kite.usetKiteCut.setSize(kite.usetKiteCut.getWidth() / 2,
                kite.usetKiteCut.getHeight() / 2);
        // The size is halved on every call, so the falling cut kite shrinks each frame. Drawing
        // runs only while half the width is still above zero.
        if (kite.usetKiteCut.getWidth() / 2 > 0) {
            kite.usetKiteCut.draw(batch);

            // gameEnd marks the kite as counted, so the score and totalKites change once per kite
            // however many frames it falls.
            if (!kite.gameEnd) {
                // calculate
                // score
                calculateScore(kite.kiteType);
                totalKites = totalKites - 1;
                kite.gameEnd = true;
            }
        }
    }

    // tie between the kites
    private void drawThread(MoovingObject kite) {

        // The batch is ended for the ShapeRenderer and begun again at the end of this method, once
        // per kite per frame.
        batch.end();
        tie.setProjectionMatrix(guiCam.combined);
        tie.begin(ShapeRenderer.ShapeType.Line);
        // this threads color
        tie.setColor(Color.RED);
        // Each thread runs from the kite's tied edge, x = 0 or camWidth, at three height units
        // below the kite, to the kite's centre. That edge point becomes the kite's threadPoint.
        if (kite.left) {
            tie.line(0, kite.Y - height * 3 + platformY,
                    kite.X + (kite.sprite.getWidth() / 2),
                    kite.sprite.getY() + (kite.sprite.getHeight() / 2));
            kite.threadPoint.x = 0;
            kite.threadPoint.y = kite.Y - height * 3 + platformY;
        } else {
            tie.line(camWidth, kite.Y - height * 3 + platformY,
                    kite.X + (kite.sprite.getWidth() / 2),
                    kite.sprite.getY() + (kite.sprite.getHeight() / 2));
            kite.threadPoint.x = camWidth;
            kite.threadPoint.y = kite.Y - height * 3 + platformY;
        }

        kite.kitePoint.x = kite.X + kite.sprite.getWidth() / 2;
        kite.kitePoint.y = kite.sprite.getY() + kite.sprite.getHeight() / 2;
        kite.threadLenght = kite.threadPoint.dst(newKite.kitePoint);
        // threadToUser is the distance from the edge anchor to the user kite's centre, and
        // kiteToUser is the distance from this kite's centre to the user kite's centre.
        kite.threadToUser = kite.threadPoint.dst(newKite.kitePoint);
        kite.kiteToUser = kite.kitePoint.dst(newKite.kitePoint);

        kite.threadLenght = kite.threadPoint.dst(kite.kitePoint);
        // A point lies on a segment when its distances to both ends add up to the segment's
        // length. If the user kite's centre is within 2 oneW of that on this kite's thread, the
        // thread is cut and scored; for example, a thread of 100 with distances 60 and 41, at oneW
        // 1, gives 102 > 101, a cut. The test is skipped once either kite is cut.
        if ((kite.threadLenght + oneW + oneW) > (kite.threadToUser + kite.kiteToUser)
                && !newKite.overlap && !kite.overlap) {
            updateScore = true;
            kite.overlap = true;
        }

        // The mirror test: if this kite's centre lies on the user's thread from phirki, the user
        // kite is cut and gameEnd sends the run to the results. This test runs even after this
        // kite is cut.
        kite.kiteToUserThread = kite.kitePoint.dst(newKite.threadPoint);
        if ((newKite.threadLenght + oneW + oneW) > (kite.kiteToUser + kite.kiteToUserThread)) {
            newKite.overlap = true;
            newKite.gameEnd = true;
            Settings.healthNum = 0;
        }

        tie.end();
        batch.begin();
    }
}
