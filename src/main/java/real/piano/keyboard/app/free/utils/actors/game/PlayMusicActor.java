/*
 * Draws a coloured button sprite with a centred Play label and keeps a selected flag that its hit
 * test sets whenever a point falls inside it. The owning row reads that flag on release to decide
 * whether to start the song. The texture it loads is disposed when the actor leaves its stage.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;

/**
 * "Play" button of a song list row.
 */
public class PlayMusicActor extends Actor implements Constants {
    /**
     * True when the latest hit test landed inside the button; only hit changes it.
     */
    private boolean isSelected = false;
    private float mStartX;
    private float mStartY;
    private float mSizeX;
    private float mSizeY;

    private Sprite mSprite;
    private Label mLabel;
    private final String BTN_TEXT = "Play";

    private String mPath;
    private boolean mIsOdd;


    //--------------------------------------------------------------------------------------------------------

    public PlayMusicActor() {
        // Leaves the actor without sprite or label, so only the full constructor gives a drawable
        // button.
        this.mStartX = 0;
        this.mStartY = 0;
        this.mSizeX = 0;
        this.mSizeY = 0;
        this.mPath = "";

    }

    //--------------------------------------------------------------------------------------------------------
    public PlayMusicActor(float startX, float startY, float sizeX, float sizeY, String path, boolean isOdd) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPath = path;
        mIsOdd = isOdd;

        // The sprite gets zero bounds here, since the actor's own bounds are set only afterwards;
        // act overwrites them every frame.
        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));
        mSprite.setBounds(getX(),getY(),getWidth(),getHeight());
        setBounds(mStartX,mStartY,mSizeX,mSizeY);

        mLabel = new Label(BTN_TEXT, ResourceHelper.sLabelMusicListPlayStyle);
        // The label shares the actor's position in the row's coordinates, where the row's
        // transform places it when drawn.
        mLabel.setBounds(mStartX, mStartY, mSizeX, mSizeY);
        mLabel.setAlignment(Align.center);

    }


    //--------------------------------------------------------------------------------------------------------
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        mSprite.draw(batch);
        mLabel.draw(batch,1f);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public void act(float delta) {
        // Reapplies the sprite bounds each frame from the stored position and current size, so a
        // size change shows on the next frame.
        mSprite.setBounds(mStartX,mStartY,getWidth(),getHeight());
        super.act(delta);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        Actor result = null;
        // Compares against mStartX and mStartY, the button's place in the row, so x and y must be
        // row-local as MusicListItem.hit passes them; a point on the edge counts as inside.
        if(x >= mStartX && x <= mStartX + getWidth()
                && y >= mStartY && y <= mStartY + getHeight()) {
            result = this;
            isSelected = true;
        }
        else
            isSelected = false;
        return result;    }

    //--------------------------------------------------------------------------------------------------------
    // The button leaves its stage only when the song list closes, so the texture loaded here goes
    // with it.
    @Override
    protected void setStage(Stage stage) {
        // Checking getStage() first means only a real removal disposes the texture, not a
        // setStage(null) on an actor that never had a stage.
        if (stage == null && getStage() != null) mSprite.getTexture().dispose();
        super.setStage(stage);
    }

    //--------------------------------------------------------------------------------------------------------

    public boolean isSelected() {
        return isSelected;
    }

}
