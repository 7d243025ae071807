/*
 * Builds the song list content: a background, a header strip across the top sixth with a title and
 * back button, and below it a scroll pane with one MusicListItem row per song in the given play
 * list. The header sprites and title are drawn by hand before the children, while the back button
 * and the table holding the scroll pane are child actors. The back button returns to the main
 * screen through the MusicListStage the group is placed on.
 */
package real.piano.keyboard.app.free.utils.actors.game;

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
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.MusicModel;
import real.piano.keyboard.app.free.utils.stages.MusicListStage;

/**
 * Scrollable list of songs with a header and a back button.
 */
public class MusicListGroup extends Group implements Constants {
    private float mStartX;
    private float mStartY;
    private float mSizeX;
    private float mSizeY;

    private float headerSize;


    private final String bgPath = "img/musiclist/bg.png";
    private final String headerPath = "img/musiclist/bg_header.png";
    private final String btnBackPath = "img/musiclist/btn_back.png";

    private final String HEADER_TEXT = "MUSIC (beta)";

    private Sprite mSpriteBg;
    private Sprite mSpriteHeader;
    private Label mLabel;

    private Table mTable;
    private Group mGroupMusicList;
    /**
     * Replaced by the constructor's list; rows are numbered by their position in it, starting at
     * 1.
     */
    private ArrayList<MusicModel> mPlayList = new ArrayList<>();




    //--------------------------------------------------------------------------------------------------------

    public MusicListGroup() {
        this.mStartX = 0;
        this.mStartY = 0;
        this.mSizeX = 0;
        this.mSizeY = 0;

    }

    //--------------------------------------------------------------------------------------------------------
    public MusicListGroup(float startX, float startY, float sizeX, float sizeY, ArrayList<MusicModel> playList) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPlayList = playList;
        initView();
    }

    //--------------------------------------------------------------------------------------------------------
    private void initView(){
        setBounds(mStartX,mStartY,mSizeX,mSizeY);

        mSpriteBg = new Sprite(new Texture(Gdx.files.internal(bgPath)));
        mSpriteBg.setBounds(getX(),getY(),getWidth(),getHeight());

        // The header takes a sixth of the height and the list area gets the rest.
        headerSize = mSizeY/6;

        mSpriteHeader = new Sprite(new Texture(Gdx.files.internal(headerPath)));
        mSpriteHeader.setBounds(getX(), mStartY + mSizeY - headerSize, getWidth(), headerSize);
        mLabel = new Label(HEADER_TEXT, ResourceHelper.sLabelMusicListHeaderStyle);
        mLabel.setBounds(-5, mStartY + mSizeY - headerSize, mSizeX, headerSize);
        mLabel.setAlignment(Align.center);


        // The back button is two thirds of the header tall, leaving a third of the header, half a
        // button, to spare; raising it by a quarter button centres it vertically.
        float btnSize = headerSize/1.5f;



        DefaultActor btnBack = new DefaultActor(5, mStartY + mSizeY - headerSize + btnSize/4, btnSize * 1.312f, btnSize, btnBackPath);
        addActor(btnBack);
        // The cast requires a MusicListStage; touching switches the game to the main screen with
        // no argument.
        btnBack.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((MusicListStage) getStage()).getListScreen().getGame().changeScreen(MAIN, null);
                return true;
            }
        });

        drawListView();
    }
    //--------------------------------------------------------------------------------------------------------


    private void drawListView(){
        mGroupMusicList = new Group();
        float lastCursorY;

        /**
         * WIDTH
         */
        float widthItem = mSizeX;
        /**
         * HEIGHT
         */
        float heightItem = 15;
        // Every row is 15 units tall and as wide as the group.
        float musicCount = mPlayList.size();

        // a short list is laid out as if it had 6.5 rows so it starts at the top
        if( mPlayList.size() * heightItem <=  LIST_CAMERA_SIZE_Y  - headerSize) {
            // Six and a half rows of 15 make the content 97.5 tall, so three songs land at y 82.5,
            // 67.5 and 52.5; an empty list gets the same height and no rows.
            lastCursorY = heightItem * 6.5f;
        }else{
            // A long list is exactly as tall as its rows, so 20 songs give 300, with the first row
            // at 285 and the last at 0.
            lastCursorY = heightItem * musicCount;
        }

        // The content group reaches from the cursor down, so ScrollPane scrolls only when that
        // exceeds the pane height.
        mGroupMusicList.setBounds(0, 0, widthItem, lastCursorY);
        for(int i = 0; i < mPlayList.size(); i++) {
            // Rows fill from the top of the content downward, row i taking the band that ends i
            // rows below lastCursorY.
            mGroupMusicList.addActor(new MusicListItem(0, lastCursorY - heightItem*(i+1), widthItem, heightItem,
                    mPlayList.get(i).getName(), mPlayList.get(i).getPath(), i+1));
        }

        ScrollPane scrollPane = new ScrollPane(mGroupMusicList);

        mTable = new Table();
        mTable.setBounds(0, 0, mSizeX, mSizeY - headerSize);
        // The pane is fixed at 14 rows of 15, so 210 wide, and as tall as LIST_CAMERA_SIZE_Y minus
        // the header; the table spans the group below the header and centres the pane.
        mTable.add(scrollPane).width(14*15).height(LIST_CAMERA_SIZE_Y - headerSize);
        addActor(mTable);
    }


    //--------------------------------------------------------------------------------------------------------
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn before super.draw, so in parent coordinates and beneath the back button and list.
        mSpriteBg.draw(batch);
        mSpriteHeader.draw(batch);
        mLabel.draw(batch,1f);
        super.draw(batch, parentAlpha);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    //--------------------------------------------------------------------------------------------------------

}
