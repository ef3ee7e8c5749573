/*
 * Holds state shared across screens in static fields: the GUI camera, the sprite batch, the touch
 * point, the game, the platform handler and back-press and info flags. Each instance also stores
 * unit lengths of 1 to 40 scaled to the current density bucket. The constructor resets the shared
 * camera and touch point, so AssetsHelper.load must already have run, or the camera is 0x0 and
 * every scaled length is 0.
 */
package com.cydavio.data;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.cydavio.kitefite.KiteFite;

public class GlobalData {

    public static int gameState;

    public static OrthographicCamera guiCam;

    public static SpriteBatch batch;

    public static Vector3 touchPoint;

    public static boolean infoScreen;

    public static KiteFite game;

    public static boolean backPressed;
    public static IActivityRequestHandler handler;

    /**
     * Computed once, when this class is first initialized, with integer division; with mdpi loaded
     * that is 320 / 10 = 32 and 480 / 10 = 48.
     */
    public static float width = AssetsHelper.assumedWidth / 10, height = AssetsHelper.assumedHeight / 10;
    /**
     * Scaled lengths from convertWidth and convertHeight; for hdpi, fiveW = 7.5 and fiveH = 8.33.
     */
    public final float oneW, fiveW, tenW, twentyW, thirtyW, fortyW, oneH,
            fiveH, tenH, twentyH, thirtyH, fortyH;

    public GlobalData() {

        // A new camera sized to the bucket's reference screen replaces the shared one each time an
        // instance is made.
        guiCam = new OrthographicCamera(AssetsHelper.assumedWidth,
                AssetsHelper.assumedHeight);

        // Instantiate the Vector3 object touchPoint
        touchPoint = new Vector3();

        // batch is shared by every screen: the one the last screen drew with is released here,
        // before the new screen makes its own.
        if (batch != null)
            batch.dispose();

        this.oneW = AssetsHelper.convertWidth(1);
        this.fiveW = AssetsHelper.convertWidth(5);
        this.tenW = AssetsHelper.convertWidth(10);
        this.twentyW = AssetsHelper.convertWidth(20);
        this.thirtyW = AssetsHelper.convertWidth(30);
        this.fortyW = AssetsHelper.convertWidth(40);

        this.oneH = AssetsHelper.convertHeight(1);
        this.fiveH = AssetsHelper.convertHeight(5);
        this.tenH = AssetsHelper.convertHeight(10);
        this.twentyH = AssetsHelper.convertHeight(20);
        this.thirtyH = AssetsHelper.convertHeight(30);
        this.fortyH = AssetsHelper.convertHeight(40);

    }
}
