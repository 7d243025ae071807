/*
 * Builds the instrument-choice panel: a background, a header with a localized title, a back button
 * that returns to the settings screen, and a row of tiles that scrolls sideways. The four skin
 * tiles come first and the four store-link tiles follow. One shared counter places every tile and
 * also numbers the store tiles. On its first draw the group scrolls the row so the tile for the
 * saved skin number sits near the left edge. Both the back button and the tiles cast the stage to
 * SkinsListStage, so this group only works on that stage.
 */
package real.piano.keyboard.app.free.utils.actors.skins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.intarfaces.ConstantsXmlLang;
import real.piano.keyboard.app.free.utils.model.SkinMarketModel;
import real.piano.keyboard.app.free.utils.model.SkinModel;
import real.piano.keyboard.app.free.utils.stages.SkinsListStage;

public class SkinsListGroup extends Group implements Constants, ConstantsXmlLang {

    private final String bgPath = "img/skins/bg.png";
    private final String headerPath = "img/settings/bg_header.png";
    private final String btnBackPath = "img/settings/btn_back.png";
    private final String HEADER_TEXT = "CHOOSE INSTRUMENT";
    private Sprite mSpriteBg;
    private Sprite mSpriteHeader;

    /**
     * Total tile count, set in drawListView. It drives the width of the scrolling row.
     */
    private int mSkinsCount = 0;

    private Group mGroupSkinsList;
    private final int SETTINGS_COUNT = 10;
    /**
     * Tiles are square, so this value is both their width and height. The padding is also used as
     * every tile's y offset.
     */
    private final float SCROLL_ITEM_SIZE_X = 50;
    private final float SCROLL_ITEM_PADDING_X = 15;
    private Table mTable;
    private ScrollPane scroller;

    private Label mLabel;

    /**
     * One-shot flag that keeps the initial scroll in draw from running again on later frames.
     */
    private boolean isScrolled = false;

    private float headerSize;

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;

    public SkinsListGroup() {

    }

    public SkinsListGroup(float startX, float startY, float sizeX, float sizeY) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;

        initView();
    }

    private void initView() {
        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        mSpriteBg = new Sprite(new Texture(Gdx.files.internal(bgPath)));
        mSpriteBg.setBounds(getX(), getY(), getWidth(), getHeight());

        // The header takes one sixth of the group height, for example 50 when sizeY is 300. It is
        // pinned to the top edge.
        headerSize = mSizeY / 6f;

        mSpriteHeader = new Sprite(new Texture(Gdx.files.internal(headerPath)));
        mSpriteHeader.setBounds(getX(), mStartY + mSizeY - headerSize, getWidth(), headerSize);

        mLabel = new Label(ResourceHelper.sLangList.get(XML_CHOOSE_INSTRUMENT), ResourceHelper.sLabelSettingsListHeaderStyle);
        mLabel.setBounds(-5, mStartY + mSizeY - headerSize, mSizeX, headerSize);
        mLabel.setAlignment(Align.center);

        // The button is two thirds of the header height. Its y offset of one quarter of that
        // equals one sixth of the header, which centres it vertically: a header of 60 gives a 40
        // button with 10 above and below.
        float backBtnSize = headerSize / 1.5f;

        DefaultActor backActor = new DefaultActor(5, mStartY + mSizeY - headerSize + backBtnSize / 4f, backBtnSize * 1.312f, backBtnSize, btnBackPath);
        addActor(backActor);
        // Fires on touch down rather than release. It asks the game on the SkinsListStage to
        // switch to the settings screen.
        backActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((SkinsListStage) getStage()).getListScreen().getGame().changeScreen(SETTINGS, null);
                return true;
            }
        });

        drawListView();
    }

    private void drawListView() {

        // Content group handed to the ScrollPane. Its bounds set the scrollable extent.
        mGroupSkinsList = new Group();

        ArrayList<SkinModel> dataList = new ArrayList<SkinModel>();
        dataList.add(new SkinModel(SKINS_PIANO, ResourceHelper.sLangList.get(XML_PIANO), "img/skins/skins_piano.png"));
        dataList.add(new SkinModel(SKINS_VINTAGE, ResourceHelper.sLangList.get(XML_VINTAGE), "img/skins/skins_vintage.png"));
        dataList.add(new SkinModel(SKINS_ORGAN, ResourceHelper.sLangList.get(XML_ORGAN), "img/skins/skins_organ.png"));
        dataList.add(new SkinModel(SKINS_SYNTHESIZER, ResourceHelper.sLangList.get(XML_SYNTHESIZER), "img/skins/skins_synthesizer.png"));

        ArrayList<SkinMarketModel> dataMarketList = new ArrayList<SkinMarketModel>();
        dataMarketList.add(new SkinMarketModel(ResourceHelper.sLangList.get(XML_METRONOME), "img/skins/apps_img/metronome.png", "https://play.google.com/store/apps/details?id=tempo.metronome.app.bpm.counter"));
        dataMarketList.add(new SkinMarketModel(ResourceHelper.sLangList.get(XML_SOUND_METER), "img/skins/apps_img/tuner.png","https://play.google.com/store/apps/details?id=guitar.tuner.free"));
        dataMarketList.add(new SkinMarketModel(ResourceHelper.sLangList.get(XML_DRUMS), "img/skins/apps_img/drums.png","https://play.google.com/store/apps/details?id=drums.kit.simple"));
        dataMarketList.add(new SkinMarketModel(ResourceHelper.sLangList.get(XML_GUITAR), "img/skins/apps_img/guitar.png","https://play.google.com/store/apps/details?id=acoustic.guitar.simple"));

        // Four skins plus four store apps gives 8 tiles.
        mSkinsCount = dataList.size() + dataMarketList.size();

        float rowHeight = LIST_CAMERA_SIZE_Y - headerSize;

        // Padding goes before each tile and after the last one: 8 tiles give 8 * 50 + 9 * 15 =
        // 535.
        float rowLength = mSkinsCount * SCROLL_ITEM_SIZE_X + (mSkinsCount + 1) * SCROLL_ITEM_PADDING_X;

        // The row length is the group width and the visible height is its height, which suits a
        // row that scrolls sideways.
        mGroupSkinsList.setBounds(0, 0, rowLength, rowHeight);

        // Not reset between the two loops, so the store tiles continue after the skins and get the
        // numbers 4 to 7.
        int positionCounter = 0;

        for (int i = 0; i < dataList.size(); i++) {
            // Tile index n starts at n * 50 + (n + 1) * 15, so index 0 is at 15 and index 1 is at
            // 80.
            float x = positionCounter * SCROLL_ITEM_SIZE_X + (positionCounter + 1) * SCROLL_ITEM_PADDING_X;
            float y = SCROLL_ITEM_PADDING_X;
            // A skin tile's number is its skin type. The tile compares that number with the saved
            // skin number to decide whether to draw its border.
            SkinsListItem skinsListItem = new SkinsListItem(x, y, SCROLL_ITEM_SIZE_X, SCROLL_ITEM_SIZE_X, dataList.get(i).getSkinName(), dataList.get(i).getSkinPath(), dataList.get(i).getSkinType());
            mGroupSkinsList.addActor(skinsListItem);
            positionCounter++;
        }

        for (int i = 0; i < dataMarketList.size(); i++) {
            float x = positionCounter * SCROLL_ITEM_SIZE_X + (positionCounter + 1) * SCROLL_ITEM_PADDING_X;
            float y = SCROLL_ITEM_PADDING_X;
            // A store tile's number is its row index, not a skin type.
            SkinsMarketListItem marketListItem = new SkinsMarketListItem(x, y, SCROLL_ITEM_SIZE_X, SCROLL_ITEM_SIZE_X, dataMarketList.get(i).getSkinName(), dataMarketList.get(i).getSkinPath(), positionCounter, dataMarketList.get(i).getLink());
            mGroupSkinsList.addActor(marketListItem);
            positionCounter++;
        }

        scroller = new ScrollPane(mGroupSkinsList);
        // The second flag disables vertical scrolling, so the row only scrolls sideways.
        scroller.setScrollingDisabled(false, true);

        mTable = new Table();
        // The table fills the area below the header. The scroller is sized inside it.
        mTable.setBounds(0f, 0, mSizeX, mSizeY - headerSize);
        // visible width holds three items with their paddings
        mTable.add(scroller).width(3 * SCROLL_ITEM_SIZE_X + 4 * SCROLL_ITEM_PADDING_X).height(LIST_CAMERA_SIZE_Y - headerSize);

        addActor(mTable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The background, header and title are drawn before the children, so the back button and
        // the row appear on top of them.
        mSpriteBg.draw(batch);

        mSpriteHeader.draw(batch);

        mLabel.draw(batch, 1);

        super.draw(batch, parentAlpha);

        // Runs once, on the first frame after the children have been drawn. Subtracting 1 means a
        // saved number of 1 scrolls to the first tile.
        if (!isScrolled) {
            isScrolled = true;
            drawScrollView(SharedPreferencesFile.getSkinNumber() - 1);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void drawScrollView(int number) {
        // Negative numbers are ignored, so a saved number of 0 or less leaves the row at its
        // start.
        if (number >= 0) {
            // For number 2 this gives 2 * 50 + 2 * 15 = 130. Tile index 2 begins at 145, so it
            // ends up 15 from the left edge, the same gap the first tile has.
            scroller.setScrollX(number * SCROLL_ITEM_SIZE_X + (number) * SCROLL_ITEM_PADDING_X);
        }
    }
}
