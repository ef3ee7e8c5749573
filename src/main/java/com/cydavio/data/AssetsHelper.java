/*
 * Loads and owns the game's shared images, audio and fonts, sized for one of four screen-density
 * buckets. load() first picks the bucket and reference screen size from the display height and
 * density, then loads the atlas and audio for that bucket and generates fonts scaled to it. The
 * chosen bucket stays in usesDpi, which convertWidth and convertHeight later read to scale layout
 * numbers from a 320x480 base. The sound methods read and write the shared flags and volumes in
 * Settings.
 */
package com.cydavio.data;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class AssetsHelper {

    /**
     * Atlas holding every image region, read from images/<usesDpi>/<usesDpi>.pack, so which images
     * it holds depends on the bucket chosen before loadAssets runs.
     */
    public static TextureAtlas allTexture;

    // sound
    public static Music music, buttonSound, bird, birdBL, birdBR, cloud, bgKite, gamewin, health, obstacle, tree, userKite, explode, levelUpSound;

    /**
     * Five fonts at sizes derived from one base size, or five copies of the same bitmap font when
     * loadDefaults is used.
     */
    public static BitmapFont fontSmall, fontNorm, fontLarge, fontVeryLarge,
            fontinHelp;

    /**
     * generateFont rasterizes glyphs only for these characters, so text for these fonts must stay
     * within this set.
     */
    public static final String FONT_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789:.?&!()";
    /**
     * Reference screen size of the chosen bucket; both stay 0 until load runs, and GlobalData
     * reads them.
     */
    public static int assumedWidth, assumedHeight;

    /**
     * Only ever assigned one of the four constants below, which is why the == comparisons
     * elsewhere in this class match.
     */
    static String usesDpi;
    final static String usesLdpi = "ldpi", usesMdpi = "mdpi", usesHdpi = "hdpi", usesXdpi = "xdpi";

    public static void load() {

        assumedWidth = 320;
        assumedHeight = 480;
        // Must run before loadAssets and loadFonts, since the atlas path and the base font size
        // both read usesDpi; it also overwrites the 320x480 set just above.
        fixAssetResolutions();

        loadAssets();
        loadFonts();

    }

    /**
     * Every field released here is null until load runs, so calling this first throws a
     * NullPointerException.
     */
    public static void dispose() {

        music.dispose();
        buttonSound.dispose();
        bird.dispose();
        birdBL.dispose();
        birdBR.dispose();
        bgKite.dispose();
        userKite.dispose();
        tree.dispose();
        obstacle.dispose();
        cloud.dispose();
        gamewin.dispose();
        explode.dispose();
        health.dispose();
        fontSmall.dispose();
        fontNorm.dispose();
        fontLarge.dispose();
        fontVeryLarge.dispose();
        fontinHelp.dispose();

        allTexture.dispose();

    }

    public static void loadFonts() {
        int normal = 12;

        FreeTypeFontGenerator norm = new FreeTypeFontGenerator(
                Gdx.files.internal("data/myfont.ttf"));

        // An unset bucket falls through every branch and keeps the base size of 12.
        if (usesDpi == usesLdpi)
            normal = 12;
        else if (usesDpi == usesMdpi)
            normal = 18;
        else if (usesDpi == usesHdpi)
            normal = 24;
        else if (usesDpi == usesXdpi)
            normal = 36;

        // Sizes all come from the base size with integer division: for mdpi (18), large = 27,
        // small = 9 + 1 = 10, very large = 36 and help = 18 - 1 = 17.
        int large = normal * 3 / 2;
        int small = normal / 2 + normal / 12;

        fontSmall = norm.generateFont(small, FONT_CHARACTERS, false);
        fontNorm = norm.generateFont(normal, FONT_CHARACTERS, false);
        fontLarge = norm.generateFont(large, FONT_CHARACTERS, false);
        fontVeryLarge = norm.generateFont(normal * 2, FONT_CHARACTERS, false);
        fontinHelp = norm.generateFont(normal - normal / 12, FONT_CHARACTERS,
                false);

        // The generator is only needed while rasterizing; the fonts it produced stay usable after
        // it is disposed.
        norm.dispose();

    }

    private static void loadAssets() {

        // For the hdpi bucket this reads images/hdpi/hdpi.pack.
        allTexture = new TextureAtlas(Gdx.files.internal("images/" + usesDpi + "/" + usesDpi
                + ".pack"));

        // Effects are opened as Music as well, so each clip is one stream with its own volume and
        // playing state.
        music = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/music.ogg", Files.FileType.Internal));
        buttonSound = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/button.ogg", Files.FileType.Internal));
        bird = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/birdCrowHit.ogg", Files.FileType.Internal));
        birdBL = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/birdPigeonHit.ogg", Files.FileType.Internal));
        birdBR = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/birdCraneHit.ogg", Files.FileType.Internal));
        cloud = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/cloudHit.ogg", Files.FileType.Internal));
        bgKite = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/CutsBgKite.ogg", Files.FileType.Internal));
        gamewin = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/gameWin.ogg", Files.FileType.Internal));
        health = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/HealthBooster.ogg", Files.FileType.Internal));
        obstacle = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/obstacle1.ogg", Files.FileType.Internal));
        tree = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/treeTouch.ogg", Files.FileType.Internal));
        userKite = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/userkitegetscut.ogg", Files.FileType.Internal));
        explode = Gdx.audio.newMusic(Gdx.files.getFileHandle("sounds/explode.ogg", Files.FileType.Internal));
    }

    /**
     * Looping is set even when sound is off, so a later start from toggleSound also loops. The
     * music volume is not applied here, only the effects volume.
     */
    public static void startSound() {
        if (Settings.soundEnabled) {
            music.play();
        }
        music.setLooping(true);
        setEffectsVolume();
    }

    public static void setMusicVolume() {
        music.setVolume(Settings.musicVolume);
    }

    public static void setEffectsVolume() {
        setEffectsVolume(Settings.soundVolume);
    }

    public static void setMusicVolume(float vol) {
        music.setVolume(vol);
    }

    public static void setEffectsVolume(float vol) {
        // Set volume for all sound effects
        buttonSound.setVolume(vol);
        bird.setVolume(vol);
        birdBL.setVolume(vol);
        birdBR.setVolume(vol);
        cloud.setVolume(vol);
        bgKite.setVolume(vol);
        gamewin.setVolume(vol);
        health.setVolume(vol);
        obstacle.setVolume(vol);
        tree.setVolume(vol);
        userKite.setVolume(vol);
        explode.setVolume(vol);
    }

    /**
     * The isPlaying checks keep a running track from being restarted and skip stopping one that is
     * already silent.
     */
    public static void toggleSound() {
        Settings.soundEnabled = !Settings.soundEnabled;

        if (Settings.soundEnabled) {
            if (!music.isPlaying())
                music.play();
        } else {
            if (music.isPlaying())
                music.stop();
        }
    }

    /**
     * Picks a bucket from the height and density: for example, height 800 with density 1.5 falls
     * in the <=854 band, and density above 1.0 gives xdpi, while height 480 with density 1.5 gives
     * hdpi.
     */
    private static void fixAssetResolutions() {
        float landscapeHeight = Gdx.graphics.getHeight();
        float screenDensity = Gdx.graphics.getDensity();

        if (landscapeHeight <= 320) {
            if (screenDensity <= 1.0) {
                usesDpi = usesLdpi;
            } else {
                usesDpi = usesMdpi;
            }
        } else if (landscapeHeight <= 480) {
            if (screenDensity < 1.0) {
                usesDpi = usesLdpi;
            } else if (screenDensity == 1.0) {
                usesDpi = usesMdpi;
            } else if (screenDensity >= 2.0) {
                usesDpi = usesXdpi;
            } else {
                usesDpi = usesHdpi;
            }
        } else if (landscapeHeight <= 854) {
            if (screenDensity <= 1.0) {
                usesDpi = usesHdpi;
            } else {
                usesDpi = usesXdpi;
            }
        } else {
            if (screenDensity < 1.0) {
                usesDpi = usesHdpi;
            } else {
                usesDpi = usesXdpi;
            }
        }

        // Each bucket's reference size is also the target that convertWidth and convertHeight
        // scale to.
        if (usesDpi == usesLdpi) {
            assumedWidth = 240;
            assumedHeight = 320;
        } else if (usesDpi == usesMdpi) {
            assumedWidth = 320;
            assumedHeight = 480;
        } else if (usesDpi == usesHdpi) {
            assumedWidth = 480;
            assumedHeight = 800;
        } else if (usesDpi == usesXdpi) {
            assumedWidth = 640;
            assumedHeight = 960;
        } else {
            loadDefaults();
        }

        System.out.println(" usedpi  ===" + usesDpi);
    }

    /**
     * Scales a length laid out for a 320-wide screen to the bucket's width; for hdpi, 10 / 320 *
     * 480 = 15. Returns 0 when no bucket has been chosen.
     */
    public static float convertWidth(float value) {
        float retValue = 0.0f;

        if (usesDpi == usesLdpi) {
            retValue = value / 320.0f * 240.0f;
        } else if (usesDpi == usesMdpi) {
            retValue = value;
        } else if (usesDpi == usesHdpi) {
            retValue = value / 320.0f * 480.0f;
        } else if (usesDpi == usesXdpi) {
            retValue = value / 320.0f * 640.0f;
        }

        return retValue;
    }

    /**
     * Same scaling for heights against a 480-tall base; for xdpi, 40 / 480 * 960 = 80.
     */
    public static float convertHeight(float value) {
        float retValue = 0.0f;

        if (usesDpi == usesLdpi) {
            retValue = value / 480.0f * 320.0f;
        } else if (usesDpi == usesMdpi) {
            retValue = value;
        } else if (usesDpi == usesHdpi) {
            retValue = value / 480.0f * 800.0f;
        } else if (usesDpi == usesXdpi) {
            retValue = value / 480.0f * 960.0f;
        }

        return retValue;
    }

    /**
     * Opens sounds/<sndName>.ogg, the folder loadAssets reads, as a new Sound the caller disposes.
     */
    public static Sound getSound(String sndName) {
        return Gdx.audio.newSound(Gdx.files.getFileHandle("sounds/" + sndName + ".ogg", Files.FileType.Internal));
    }

    /**
     * Falls back to mdpi with the bundled bitmap font, then loads that bucket's atlas and audio.
     */
    public static void loadDefaults() {
        loadFontDesktop();
        assumedWidth = 320;
        assumedHeight = 480;
        usesDpi = usesMdpi;
        loadAssets();
    }

    /**
     * Each field gets its own BitmapFont built from the same files, so all five render at one size
     * but can be disposed one by one.
     */
    private static void loadFontDesktop() {
        fontSmall = new BitmapFont(
                Gdx.files.internal("data/AndrewGothic24.fnt"),
                Gdx.files.internal("data/AndrewGothic24.png"), false);
        fontNorm = new BitmapFont(
                Gdx.files.internal("data/AndrewGothic24.fnt"),
                Gdx.files.internal("data/AndrewGothic24.png"), false);
        fontLarge = new BitmapFont(
                Gdx.files.internal("data/AndrewGothic24.fnt"),
                Gdx.files.internal("data/AndrewGothic24.png"), false);
        fontVeryLarge = new BitmapFont(
                Gdx.files.internal("data/AndrewGothic24.fnt"),
                Gdx.files.internal("data/AndrewGothic24.png"), false);
        fontinHelp = new BitmapFont(
                Gdx.files.internal("data/AndrewGothic24.fnt"),
                Gdx.files.internal("data/AndrewGothic24.png"), false);
    }

}
