/*
 * Draws one row of the settings list: a left-aligned title and, on switch rows, an on/off image at
 * the right edge. The row claims every touch inside its height through hit, and on each hit it
 * also lets its SettingsSwitchActor record whether the point was on the switch. A drag sets
 * isDragged so the following release is treated as scrolling. On a release that counts as a tap,
 * the row passes itself to SettingsListStage.onClickItem, and the stage can call switchImgChange
 * to show the new state.
 */
package real.piano.keyboard.app.free.utils.actors.settings;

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
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.SettingsListStage;

public class SettingsListItem extends Group implements Constants {

    private Sprite mPlayBtn;
    private Label mLabel;
    private SettingsSwitchActor mSwitchActor;

    private OnClickListener mOnClick;
    /**
     * Gap between the row's left edge and the title.
     */
    private final float PADDING = 4;
    private final String switchOffImgPath = "img/settings/btn_swith_off.png";
    private final String switchOnImgPath = "img/settings/btn_swith_on.png";
    private Texture mSwitchOffTexture;
    private Texture mSwitchOnTexture;

    /**
     * isDragged lives from the first drag event until the next release, which always clears it.
     */
    private boolean isDragged = false, mIsSwitchBtn = false, mIsSwitchActive = false;

    private float mStartX = 0, mStartY = 0, mSizeX = 0, mSizeY = 0;
    private String mTitle;
    private int mItemNumber;

    public SettingsListItem() {
    }

    public SettingsListItem(float startX, float startY, float sizeX, float sizeY,
                            String title, boolean isSwitch, boolean isSwitchActive, int mItemNumber) {

        this.mStartX = startX;
        this.mStartY = startY;
        this.mSizeX = sizeX;
        this.mSizeY = sizeY;
        this.mTitle = title;
        this.mIsSwitchBtn = isSwitch;
        this.mIsSwitchActive = isSwitchActive;
        this.mItemNumber = mItemNumber;
        // The switch image is chosen once from the starting state; later changes go through
        // switchImgChange.
        String imagePath = mIsSwitchActive ? switchOnImgPath : switchOffImgPath;

        setBounds(mStartX, mStartY, sizeX, sizeY);

        mLabel = new Label(mTitle, ResourceHelper.sLabelSettingsListStyle);
        // The title takes the left half of the row and its full height, with the row's own x and y
        // in its bounds, because draw paints it outside the row's transform.
        mLabel.setBounds(mStartX + PADDING, getY(), mSizeX / 2, mSizeY);
        mLabel.setAlignment(Align.left);


        // The switch is half the row tall, 2.84 times that wide, vertically centred and 4 units in
        // from the right: for a 15-unit row it is 7.5 tall, 21.3 wide, at y = 3.75.
        mSwitchActor = new SettingsSwitchActor(
                mSizeX - (mSizeY / 2) * 2.84f - 4,
                (mSizeY / 2) - (mSizeY / 4),
                (mSizeY / 2) * 2.84f,
                mSizeY / 2,
                imagePath
        );

        addListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                isDragged = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // A release after a drag only ends a scroll. On a switch row, a release only
                // reports a click when the last hit test landed on the switch; other rows report
                // any release.
                if (mIsSwitchBtn) {
                    if (mSwitchActor.isSelected() && !isDragged){
                        ((SettingsListStage) getStage()).onClickItem(SettingsListItem.this);
                    }
                } else if (!isDragged) {
                    ((SettingsListStage) getStage()).onClickItem(SettingsListItem.this);
                }
                isDragged = false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true makes this listener receive the touchDragged and touchUp events
                // that follow for the same pointer.
                return true;
            }
        });

        if (mIsSwitchBtn) {
            addActor(mSwitchActor);
            // Both textures are loaded only for switch rows, so switchImgChange has textures to
            // swap only there.
            mSwitchOffTexture = new Texture(switchOffImgPath);
            mSwitchOnTexture = new Texture(switchOnImgPath);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // super.draw has already removed the row's own transform, so the title is drawn in the
        // parent list's coordinates, where its bounds include the row's position.
        mLabel.draw(batch, 1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The vertical test uses mSizeY, the height passed at construction, and the point is in
        // the row's local coordinates.
        if (x >= 0 && x <= getWidth() && y >= 0 && y <= mSizeY) {
            // The switch's own result is ignored: the call only refreshes its isSelected flag, and
            // the row itself is returned so it takes the touch.
            mSwitchActor.hit(x, y, touchable);
            return this;
        }
        return null;
    }

    public int getItemNumber() {
        // The id given at construction, such as SETTINGS_NOTES_NAMES or SETTINGS_SKINS.
        return mItemNumber;
    }

    public void switchImgChange(boolean isOn) {
        if (mSwitchActor != null) {
            if (isOn) {
                mSwitchActor.changeTexture(mSwitchOnTexture);
            } else {
                mSwitchActor.changeTexture(mSwitchOffTexture);
            }
        }
    }

    public interface OnClickListener {
        void onClick(String title);
    }
}
