/*
 * Draws one skin preview image with a thin shadow strip under it, and records whether the latest
 * hit test fell inside the actor's bounds. The constructor sizes both sprites from the actor's
 * width: the shadow is one eleventh of the width tall, and both sprites are inset by one sixth of
 * the width on each side. The owning list item calls hit and then reads isSelected to decide
 * whether a release counts as choosing this skin.
 */
package real.piano.keyboard.app.free.utils.actors.skins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;

public class SkinsActor extends Actor implements Constants {

    private Sprite mSprite;
    private Label mLabel;
    private boolean isSelected = false;

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;
    private String mPath = "";
    private Sprite mSpriteShadow;
    float padding;
    float spriteShadowSizeY;

    public SkinsActor() {

    }

    public SkinsActor(float startX, float startY, float sizeX, float sizeY, String path) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPath = path;

        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        // With a width of 50 the shadow is about 4.55 tall and the inset about 8.33, so both
        // sprites are about 33.3 wide.
        spriteShadowSizeY = mSizeX / 11f;
        padding = mSizeX / 6f;

        mSpriteShadow = new Sprite(new Texture(Gdx.files.internal("img/skins/skins_item_shadow.png")));
        mSpriteShadow.setBounds(mStartX + padding, mStartY, mSizeX - padding * 2, spriteShadowSizeY);

        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));
        // The image starts just above the shadow strip, so the two never overlap. Its height
        // removes two insets from sizeY, not the shadow height.
        mSprite.setBounds(mStartX + padding, mStartY + spriteShadowSizeY, mSizeX - padding * 2, mSizeY - padding * 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        mSprite.draw(batch);

        mSpriteShadow.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // The test uses the same start offsets the sprites use. Each call overwrites isSelected,
        // so the flag only reflects the most recent hit test.
        if (x >= mStartX && x <= (mStartX + getWidth()) && y >= mStartY && y <= mStartY + getHeight()) {

            isSelected = true;

            return this;
        }

        isSelected = false;
        return null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the texture changes; the sprite keeps the bounds set in the constructor.
     */
    public void changeTexture(Texture texture) {
        mSprite.setTexture(texture);
    }
}
