/*
 * A sprite that acts as a two-state button, showing a normal or an over region. switchTexture
 * flips the pressed state and changes the region, and it plays the button sound on release when
 * sound is enabled. switchTextureOnly swaps the region without the sound and clears touched. draw
 * picks the texture to match touched, so the region and the flag must be changed together.
 */
package com.cydavio.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class FakeButton extends Sprite {

    /**
     * Pressed state: it selects the texture in draw and the direction of switchTexture.
     */
    public boolean touched = false;
    private Rectangle bounds;
    private TextureRegion normalTextureRegion;
    private TextureRegion overTextureRegion;
    private Texture normalTexture;
    private Texture overTexture;
    /**
     * Tracks which region switchTextureOnly applied last, separately from touched.
     */
    public boolean normalApplied;

    public FakeButton(TextureRegion nregion, TextureRegion oregion) {
        super(nregion);
        this.normalTextureRegion = nregion;
        this.overTextureRegion = oregion;
        this.normalTexture = nregion.getTexture();
        this.overTexture = oregion.getTexture();

        this.normalApplied = true;
    }

    public FakeButton(TextureRegion nregion) {
        // Both states share one region, so switching changes nothing on screen, though releasing
        // still plays the sound.
        this(nregion, nregion);
    }

    /**
     * The 20 floats are the sprite's four corners of five values each; their texture coordinates
     * come from the last setRegion call.
     */
    public void draw(SpriteBatch spriteBatch) {
        if (!touched)
            spriteBatch.draw(normalTexture, getVertices(), 0, 20);
        else
            spriteBatch.draw(overTexture, getVertices(), 0, 20);
    }

    /**
     * Going from pressed to normal is the release, so the click sound plays only on that half of
     * the toggle.
     */
    public void switchTexture() {
        if (touched) {
            this.setRegion(normalTextureRegion);
            if (Settings.soundEnabled)
                AssetsHelper.buttonSound.play();
            touched = false;
        } else {
            this.setRegion(overTextureRegion);
            touched = true;
        }
    }

    public void switchTextureOnly() {
        if (!normalApplied)
            this.setRegion(normalTextureRegion);
        else
            this.setRegion(overTextureRegion);

        normalApplied = !normalApplied;
        touched = false;
    }

    /**
     * Built from the position and size at the first call and then reused, so later moves or
     * resizes are not reflected.
     */
    public Rectangle getBounds() {
        if (bounds == null) {
            bounds = new Rectangle(this.getX(), this.getY(),
                    this.getWidth(), this.getHeight());
        }
        return bounds;
    }

}
