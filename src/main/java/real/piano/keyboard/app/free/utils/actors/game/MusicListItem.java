/*
 * Builds one row of the song list: a name label on the left and a PlayMusicActor on the right,
 * coloured by the row's position. The row answers every hit inside its bounds itself, and each hit
 * test also updates the play button's selected state. A touch listener opens the game screen with
 * the row's song path when a touch ends over the button without dragging, so the row must sit on a
 * MusicListStage.
 */
package real.piano.keyboard.app.free.utils.actors.game;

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
import real.piano.keyboard.app.free.utils.stages.MusicListStage;

/**
 * One row of the song list: the song name and a play button.
 */
public class MusicListItem extends Group implements Constants {
    /**
     * Set by any drag during the current touch and cleared on each touchUp, so a scroll that ends
     * over the button does not start a song.
     */
    private boolean isDragged = false;
    public interface OnClickListener {
        void onClick(String musicName);
    }




    private float mStartX;
    private float mStartY;
    private float mSizeX;
    private float mSizeY;

    private Label mLabel;

    private PlayMusicActor mPlayActor;
    private Sprite mPlayBtn;

    private final float PADDING = 4;
    private final String blueImgPath = "img/musiclist/btn_blue.png";
    private final String orangeImgPath = "img/musiclist/btn_orange.png";


    private OnClickListener mOnClick;
    private String mMusicName;
    /**
     * Path handed to MusicListStage.openGameScreen when the play button is released.
     */
    private String mJsonPath;

    boolean isOdd = false;

    //--------------------------------------------------------------------------------------------------------

    public MusicListItem() {
        this.mStartX = 0;
        this.mStartY = 0;
        this.mSizeX = 0;
        this.mSizeY = 0;

    }

    //--------------------------------------------------------------------------------------------------------
    public MusicListItem(float startX, float startY, float sizeX, float sizeY, String musicName, String jsonPath, int index) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mMusicName = musicName;
        mJsonPath = jsonPath;
        String imgPath;
        // Indexes start at 1, so even indexes get the blue button and odd ones the orange one.
        if(index % 2 == 0){
             isOdd = false;
            imgPath = blueImgPath;

        } else {
             isOdd = true;
             imgPath = orangeImgPath;
        }

        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        // The label style follows the same parity: odd rows use the blue style, even rows the grey
        // one.
        if(isOdd) {
            mLabel = new Label(mMusicName, ResourceHelper.sLabelMusicListStyleBlue);
        }else {
            mLabel = new Label(mMusicName, ResourceHelper.sLabelMusicListStyleGrey);
        }
        // The name takes the left half of the row, inset by PADDING; it is drawn after super.draw
        // in parent coordinates, hence the row's own x and y.
        mLabel.setBounds(mStartX + PADDING, getY(), mSizeX/2, mSizeY);
        mLabel.setAlignment(Align.left);



        // The button is half the row tall, centred vertically, twice the row height wide, and ends
        // PADDING from the right edge; for a 200 by 15 row it is 30 by 7.5 at x 166, y 3.75.
        mPlayActor = new PlayMusicActor(mSizeX - mSizeY/1.5f*3 - PADDING, mSizeY/2 - mSizeY/4,
                mSizeY/1.5f * 3, mSizeY/2, imgPath, isOdd);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returns true either way, which keeps this listener receiving the drag and
                // release of the same touch.
                if(mPlayActor.isSelected()) {
                    return true;
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                isDragged = true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Selection comes from the last hit() test, so releasing the finger on the play
                // button opens the game, unless the finger dragged to scroll the list.
                if(mPlayActor.isSelected() && !isDragged){
                    ((MusicListStage) getStage()).openGameScreen(mJsonPath);
                }
                isDragged = false;
            }
        });

        addActor(mPlayActor);
    }



    //--------------------------------------------------------------------------------------------------------
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // super.draw draws the play button inside the row's transform; the label follows in the
        // parent's coordinates.
        super.draw(batch,parentAlpha);
        mLabel.draw(batch, 1f);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The point is checked in row-local coordinates; anything outside returns null so the
        // touch can reach another actor.
        if(x >= 0f && x <= getWidth() && y >= 0f && y <= mSizeY) {
            // updates the play button's selected state
            mPlayActor.hit(x,y,touchable);
        }else{
            return null;
        }

        // The row is returned even over the button, so all touch events go to the row's listener,
        // which reads the button's selected flag instead.
        return this;
    }

    //--------------------------------------------------------------------------------------------------------




}
