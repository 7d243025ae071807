/*
 * One store-app tile in the scrolling row. A SkinsMarketActor child shows the app image, and the
 * tile draws the app name, a download button sprite and a localized label on the button. A touch
 * release that falls inside the button's area hands the tile to the stage's onClickMarketItem,
 * which can read the target address through getLink. The tile number is its position in the row,
 * taken from the group's shared counter.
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
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.intarfaces.ConstantsXmlLang;
import real.piano.keyboard.app.free.utils.stages.SkinsListStage;

public class SkinsMarketListItem extends Group implements Constants,ConstantsXmlLang {

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;
    private String mSkinName;
    private String mImgPath;
    /**
     * Store address supplied at construction and returned by getLink.
     */
    private String mLink;

    private OnClickListener mOnClick;

    private Label mLabel;

    private SkinsMarketActor mMarketActor;

    private final float PADDING = 4f;
    private final float IMG_PADDING = 15f;

    private Sprite mPlayBtn;

    private int mItemNumber;

    private Sprite mDownloadSprite;
    private Label mDownloadLabel;

    public SkinsMarketListItem() {

    }

    public SkinsMarketListItem(float startX, float startY, float sizeX, float sizeY, String skinName, String skinImgPath, int itemNumber, String link) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mSkinName = skinName;
        mImgPath = skinImgPath;
        mItemNumber = itemNumber;
        mLink = link;

        setBounds(mStartX, mStartY, sizeX, sizeY);

        mLabel = new Label(mSkinName, ResourceHelper.sLabelSettingsListStyle);
        mLabel.setBounds(mStartX, 5, sizeX, sizeY);
        mLabel.setAlignment(Align.center);

        // For a tile width of 50 the button is inset by 5, is 40 wide and 8 tall.
        float btnDownloadPadding = mSizeX/10f;
        float btnDownloadSizeX= mSizeX - btnDownloadPadding * 2;

        mDownloadSprite = new Sprite(new Texture(Gdx.files.internal("img/skins/btn_download.png")));
        mDownloadSprite.setBounds(mStartX + btnDownloadPadding, 15, btnDownloadSizeX, btnDownloadSizeX/5f);

        mDownloadLabel = new Label(ResourceHelper.sLangList.get(XML_DOWNLOAD), ResourceHelper.sLabelDownloadBtnStyle);
        // The label copies the sprite's position and size, so the centred text sits on the button.
        mDownloadLabel.setBounds(mStartX + btnDownloadPadding, mDownloadSprite.getY(), mDownloadSprite.getWidth(), mDownloadSprite.getHeight());
        mDownloadLabel.setAlignment(Align.center);

        // The image child sits IMG_PADDING above the tile's bottom, in local coordinates, and is
        // square with the tile width.
        mMarketActor = new SkinsMarketActor(0, IMG_PADDING, mSizeX, mSizeX, mImgPath);

        addListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            // With a width of 50 the accepted release area runs from x 5 to 45 and from y 0 to 8
            // in tile coordinates.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // only a release on the download button opens the link
                if (x >= btnDownloadPadding && x <= btnDownloadPadding + mDownloadSprite.getWidth() && y >= 0 && y <= mDownloadSprite.getHeight()) {
                    ((SkinsListStage) getStage()).onClickMarketItem(SkinsMarketListItem.this);
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true keeps the touch so touchUp is delivered here.
                return true;
            }
        });

        addActor(mMarketActor);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Drawn after the children, so the button and both labels appear over the image.
        mDownloadSprite.draw(batch);
        mLabel.draw(batch, 1.0f);
        mDownloadLabel.draw(batch, 1.0f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // Accepts any point in the local box up to mSizeY high and always returns this. The
        // forwarded call only updates the child's flag, which nothing here reads.
        if (x >= 0 && x <= getWidth() && y >= 0 && y <= mSizeY) {

            mMarketActor.hit(x, y, touchable);

            return this;
        }

        return null;
    }

    public int getItemNumber() {
        return mItemNumber;
    }

    /**
     * The address stored at construction, for the stage's click handler.
     */
    public String getLink() {
        return mLink;
    }

    public interface OnClickListener {
        void onClick(String settingsName);
    }
}
