/*
 * One selectable skin tile in the scrolling row. A SkinsActor child shows the preview image, and
 * the tile itself draws the skin name and, while the saved skin number matches this tile's number,
 * a border. On release the listener reports the tile to the stage's onClickItem only if the latest
 * hit test also landed on the child image. That makes the order hit, then touchUp, necessary.
 */
package real.piano.keyboard.app.free.utils.actors.skins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.SkinsListStage;

public class SkinsListItem extends Group implements Constants {

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;
    private String mSkinName;
    private String mImgPath;

    private OnClickListener mOnClick;

    private SkinsActor mSkinsActor;

    private final float PADDING = 4f;
    private final float IMG_PADDING = 15f;

    private Sprite mPlayBtn;

    private Sprite mSpriteBorder;

    /**
     * Compared with the saved skin number each frame to decide whether to draw the border.
     */
    private int mItemNumber;

    private Label mLabel;

    public SkinsListItem() {

    }

    public SkinsListItem(float startX, float startY, float sizeX, float sizeY, String skinName, String skinImgPath, int itemNumber) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mSkinName = skinName;
        mImgPath = skinImgPath;
        mItemNumber = itemNumber;

        setBounds(mStartX, mStartY, sizeX, sizeY);

        mLabel = new Label(mSkinName, ResourceHelper.sLabelSettingsListStyle);
        mLabel.setBounds(mStartX, 0, sizeX, sizeY);
        mLabel.setAlignment(Align.center);

        // The image child sits IMG_PADDING above the tile's bottom, in the tile's own coordinates,
        // and is square with the tile width.
        mSkinsActor = new SkinsActor(0, IMG_PADDING, mSizeX, mSizeX, mImgPath);

        // touchDown returns true so this listener keeps the touch and receives touchUp.
        addListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Reads the flag the child set during the latest hit call. A release whose last
                // hit test missed the image does nothing.
                if (mSkinsActor.isSelected()) {
                    ((SkinsListStage) getStage()).onClickItem(SkinsListItem.this);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        addActor(mSkinsActor);

        mSpriteBorder = new Sprite(new Texture(Gdx.files.internal("img/skins/skins_item_border.png")));
        // The border covers the tile plus IMG_PADDING, so a 50 tile gets a 50 by 65 border.
        mSpriteBorder.setBounds(mStartX, mStartY, mSizeX, mSizeY + IMG_PADDING);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Checked on every frame, so the border follows the saved selection without any
        // notification.
        if (SharedPreferencesFile.getSkinNumber() == mItemNumber) {
            mSpriteBorder.draw(batch);
        }
        mLabel.draw(batch, 1.0f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // Accepts any point in the tile's local box up to mSizeY high and always returns this. The
        // child's result is ignored; the call only updates its flag.
        if (x >= 0 && x <= getWidth() && y >= 0 && y <= mSizeY) {

            // The point is passed on unchanged, and the child tests it against its own start of
            // (0, 15). A touch at y = 10 therefore still hits the tile but clears the selection,
            // so its release is ignored.
            mSkinsActor.hit(x, y, touchable);

            return this;
        }

        return null;
    }

    public int getItemNumber() {
        return mItemNumber;
    }

    // Does nothing.
    public void switchImgChange(boolean isSelect) {
    }

    public interface OnClickListener {
        void onClick(String settingsName);
    }
}
