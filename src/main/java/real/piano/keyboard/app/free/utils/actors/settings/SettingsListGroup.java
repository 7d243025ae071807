/*
 * Builds the settings panel: a full-size background, a header strip one sixth of the height with a
 * localized title and a back button, and under it a scrollable list of setting rows. Only the
 * constructor that takes bounds builds anything. The back button sends the game to the main screen
 * through the SettingsListStage that holds the group. Rows are SettingsListItem groups stacked in
 * a plain Group inside a ScrollPane, and a Table sizes that pane to the area under the header.
 */
package real.piano.keyboard.app.free.utils.actors.settings;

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

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.intarfaces.ConstantsXmlLang;
import real.piano.keyboard.app.free.utils.stages.SettingsListStage;

public class SettingsListGroup extends Group implements Constants, ConstantsXmlLang {

    private Group mGroupSettingsList;

    private Sprite mSpriteBg;
    private Sprite mSpriteHeader;
    private Label mLabel;
    private Table mTable;

    private final String bgPath = "img/settings/bg.png";
    private final String headerPath = "img/settings/bg_header.png";
    private final String btnBackPath = "img/settings/btn_back.png";

    private final String HEADER_TEXT = "SETTINGS";

    private final int SETTINGS_COUNT = 3;

    /**
     * headerSize is only set in initView, to a sixth of mSizeY; the no-argument constructor sets
     * none of these fields and creates no sprites or children.
     */
    private float mStartX = 0, mStartY = 0, mSizeX = 0, mSizeY = 0, headerSize;

    public SettingsListGroup() {
    }

    public SettingsListGroup(float startX, float startY, float sizeX, float sizeY) {
        this.mStartX = startX;
        this.mStartY = startY;
        this.mSizeX = sizeX;
        this.mSizeY = sizeY;
        initView();
    }

    private void initView() {

        // Bounds are set before the sprites because the background copies getX, getY, getWidth and
        // getHeight back from them.
        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        mSpriteBg = new Sprite(new Texture(Gdx.files.internal(bgPath)));
        mSpriteBg.setBounds(getX(), getY(), getWidth(), getHeight());

        // For a 120-unit tall panel the header is 20 units, and the list area below it is 100.
        headerSize = mSizeY / 6;

        mSpriteHeader = new Sprite(new Texture(Gdx.files.internal(headerPath)));
        // The header's bottom edge is headerSize below the top edge, so the strip is flush with
        // the top of the panel.
        mSpriteHeader.setBounds(getX(), mStartY + mSizeY - headerSize, getWidth(), headerSize);

        mLabel = new Label(
                ResourceHelper.sLangList.get(XML_SETTINGS),
                ResourceHelper.sLabelSettingsListHeaderStyle
        );
        // The label spans the whole header strip, shifted 5 units left. It is not added as a
        // child, so it only appears because draw paints it and it never receives input.
        mLabel.setBounds(-5f, mStartY + mSizeY - headerSize, mSizeX, headerSize);
        mLabel.setAlignment(Align.center);

        // With a 20-unit header the button is about 13.3 tall and 17.5 wide (1.312 times its
        // height), sits 5 units from the left, and its bottom is raised by a quarter of its
        // height, about 3.3 units.
        final float btnHeight = headerSize / 1.5f;
        DefaultActor btnBack = new DefaultActor(
                5f,
                mStartY + mSizeY - headerSize + btnHeight / 4,
                btnHeight * 1.312f,
                btnHeight,
                btnBackPath
        );

        addActor(btnBack);
        // The cast needs the group to be on a SettingsListStage when the button is pressed; the
        // screen change runs on touch down, not on release.
        btnBack.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((SettingsListStage) getStage()).getListScreen().getGame().changeScreen(MAIN, null);
                return true;
            }
        });

        drawListView();

    }

    private void drawListView() {
        final float itemHeight = 15f;
        mGroupSettingsList = new Group();
        float itemWidth = mSizeX;
        // Rows are placed top-down from itemCount: 6.5 when the area below the header fits all
        // SETTINGS_COUNT rows, otherwise 3. With a 15-unit row, 6.5 puts the first row at y =
        // 82.5.
        float itemCount = (LIST_CAMERA_SIZE_Y - headerSize) >= itemHeight * SETTINGS_COUNT ? 6.5f : 3f;
        // The scrolled content is itemCount rows tall, as the row positions are, so every row
        // sits inside it.
        mGroupSettingsList.setBounds(
                0,
                0,
                itemWidth,
                itemHeight * itemCount
        );
        // The first row has a switch whose starting state comes from the saved piano-key-name
        // preference, and it carries SETTINGS_NOTES_NAMES so the stage can tell it apart.
        mGroupSettingsList.addActor(
                new SettingsListItem(
                        0,
                        (itemCount - 0) * itemHeight - itemHeight,
                        itemWidth,
                        itemHeight,
                        ResourceHelper.sLangList.get(XML_NOTES_TITLES),
                        true,
                        SharedPreferencesFile.isPianoKeyNameActive(),
                        SETTINGS_NOTES_NAMES
                )
        );
        // The second row has no switch and is created switched off; with itemCount 6.5 it sits at
        // y = 67.5, one row below the first.
        mGroupSettingsList.addActor(
                new SettingsListItem(
                        0,
                        (itemCount - 1) * itemHeight - itemHeight,
                        itemWidth,
                        itemHeight,
                        ResourceHelper.sLangList.get(XML_SKINS),
                        false,
                        false,
                        SETTINGS_SKINS
                )
        );
        ScrollPane scrollSettingsList = new ScrollPane(mGroupSettingsList);

        mTable = new Table();
        // The table fills only the area below the header, so the list never overlaps the header
        // strip.
        mTable.setBounds(0, 0, mSizeX, mSizeY - headerSize);
        // The pane's size comes from LIST_CAMERA_SIZE_X and LIST_CAMERA_SIZE_Y rather than from
        // mSizeX and mSizeY, so the visible list matches the list camera's view minus the header.
        mTable.add(scrollSettingsList).width(LIST_CAMERA_SIZE_X).height(LIST_CAMERA_SIZE_Y - headerSize);
        addActor(mTable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Background, header and title are drawn before the children, so the back button and the
        // list paint on top of them.
        mSpriteBg.draw(batch);
        mSpriteHeader.draw(batch);
        // The title is drawn at full opacity whatever parentAlpha is passed in.
        mLabel.draw(batch, 1);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
