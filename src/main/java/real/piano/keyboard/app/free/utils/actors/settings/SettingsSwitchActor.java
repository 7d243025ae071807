/*
 * Shows the on/off image of a settings row switch and records whether the most recent hit test
 * landed on it. The owning row calls hit with the row's own coordinates, and hit compares them
 * with the switch's start position, so isSelected tells whether that point lies inside the switch.
 * act copies the start position and current size onto the sprite each frame. changeTexture swaps
 * the displayed image.
 */
package real.piano.keyboard.app.free.utils.actors.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;

public class SettingsSwitchActor extends Actor implements Constants {

    private Sprite mSprite;
    private Label mLabel;

    private final String BTN_TEXT = "Play";

    private boolean isSelected = false;

    private float mStartX = 0, mStartY = 0, mSizeX = 0, mSizeY = 0;
    private String mPath = "";

    public SettingsSwitchActor() {
    }

    public SettingsSwitchActor(float startX, float startY, float sizeX, float sizeY, String path) {
        this.mStartX = startX;
        this.mStartY = startY;
        this.mSizeX = sizeX;
        this.mSizeY = sizeY;
        this.mPath = path;

        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));
        // At this point the actor's position and size are still zero; the sprite gets its real
        // bounds from act.
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());

        setBounds(mStartX, mStartY, mSizeX, mSizeY);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        mSprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        // The sprite is drawn at mStartX and mStartY in the batch's current coordinates, which
        // inside a transformed parent group are that group's local ones.
        mSprite.setBounds(mStartX, mStartY, getWidth(), getHeight());
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The bounds are offset by mStartX and mStartY, so the point must be in the parent's
        // coordinates. For a switch at x 10 and 21.3 wide, x = 20 selects it and x = 35 clears it.
        if (x >= mStartX && x <= mStartX + getWidth() && y >= mStartY && y <= mStartY + getHeight()) {
            isSelected = true;
            return this;
        }
        isSelected = false;
        return null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void changeTexture(Texture texture){
        // Only the texture changes; the sprite keeps its bounds and region.
        mSprite.setTexture(texture);
    }

}
