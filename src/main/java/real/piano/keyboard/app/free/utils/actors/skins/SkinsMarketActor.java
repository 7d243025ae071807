/*
 * Draws one store-app preview image and records whether the latest hit test fell inside the
 * actor's bounds. Unlike the skin actor it has no shadow: the image is inset by one sixth of the
 * width on all four sides. Its owning tile calls hit but decides clicks from the touch coordinates
 * instead.
 */
package real.piano.keyboard.app.free.utils.actors.skins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;

public class SkinsMarketActor extends Actor implements Constants {

    private Sprite mSprite;
    private Label mLabel;
    private boolean isSelected = false;

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;
    private String mPath = "";

    float padding;

    public SkinsMarketActor() {

    }

    public SkinsMarketActor(float startX, float startY, float sizeX, float sizeY, String path) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPath = path;

        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        // A width of 50 gives an inset of about 8.33, so a square actor shows an image about 33.3
        // on each side.
        padding = mSizeX/ 6f;

        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));
        mSprite.setBounds(mStartX + padding, mStartY + padding, mSizeX - padding * 2, mSizeY - padding * 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        mSprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // Same rule as the skin actor: each call overwrites isSelected, so only the latest test
        // counts.
        if ( x >= mStartX && x <= (mStartX + getWidth()) && y >= mStartY && y <= mStartY + getHeight()) {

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
     * Swaps the texture only; the sprite's bounds stay as set in the constructor.
     */
    public void changeTexture(Texture texture) {
        mSprite.setTexture(texture);
    }
}
