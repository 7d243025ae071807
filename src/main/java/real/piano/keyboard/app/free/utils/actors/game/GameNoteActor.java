/*
 * Moves one falling note down a GameNoteStage and ties it to the game screen's list of active
 * notes. While the stage reports a started game, each act() call lowers the note by a speed taken
 * from the camera height. It adds the NoteModel to the active list once the note is in the zone
 * below the stage line. Once the note has fallen fully off the bottom, it hides the note and
 * removes it from that list as a missed note. The actor's position follows the stored start values
 * every frame.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import real.piano.keyboard.app.free.utils.model.NoteModel;
import real.piano.keyboard.app.free.utils.stages.GameNoteStage;

@SuppressWarnings({"unused"})
public class GameNoteActor extends Actor {
    private NoteModel mNoteModel;
    private Sprite mSprite;
    private float mStartX;
    private float mStartY;
    private float mSizeX;
    private float mSizeY;
    private String mPath;
    // Cleared once the note has fallen fully off screen, after which draw() skips the sprite.
    private boolean mIsSpriteDraw = true;
    // Guards the add to the active list, so each note enters it only once.
    private boolean mIsKeyActive = false;

    private float mPaddingX = 0;

    public GameNoteActor(float startX, float startY, float sizeX, float sizeY, String path, NoteModel noteModel) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPath = path;
        mNoteModel = noteModel;

        // A quarter of the width is cut from each side, so a 40-wide note draws a 20-wide sprite
        // that starts 10 in.
        mPaddingX = mSizeX / 4.0f;

        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));

        // The actor's bounds are still zero here, and the sprite gets its real size on the first
        // act() call.
        mSprite.setBounds(getX() + mPaddingX, getY(), getWidth() - mPaddingX * 2.0f, getHeight());
        setBounds(mStartX, mStartY, mSizeX, mSizeY);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (mIsSpriteDraw) {
            mSprite.draw(batch);
        }
    }

    @Override
    public void act(float delta) {
        if (getStage() != null && ((GameNoteStage) getStage()).isStart()) {
            // Speed is camera height divided by getNoteSpeedDown() per second, scaled by delta.
            // For example, 800 / 4 gives 200 units per second, so a 0.016 s frame moves 3.2.
            float speed = ((GameNoteStage) getStage()).getCameraSizeY() / ((GameNoteStage) getStage()).getNoteSpeedDown() * delta;
            // A note counts as active while its y is above minus its own height and below the line
            // position.
            if (mStartY > (mSizeY * -1) && mStartY < ((GameNoteStage) getStage()).getLinePosY() && !mIsKeyActive) {
                mIsKeyActive = true;
                ((GameNoteStage) getStage()).getScreenGame().getActiveNoteList().add(mNoteModel);
            }
            if (mStartY > (mSizeY * -1)) {
                mStartY -= speed;
            } else {
                // Reached once y is at or below minus the note height. If a key press already
                // removed the note, the search finds nothing and the factor is not reset, so only
                // unplayed notes count as misses.
                mIsSpriteDraw = false;
                try {
                    for (int i = 0; i < ((GameNoteStage) getStage()).getScreenGame().getActiveNoteList().size(); i++) {
                        if (((GameNoteStage) getStage()).getScreenGame().getActiveNoteList().get(i) == mNoteModel) {
                            ((GameNoteStage) getStage()).getScreenGame().getActiveNoteList().remove(i);
                            ((GameNoteStage) getStage()).getScreenGame().checkGameEnd();
                            ((GameNoteStage) getStage()).getScreenGame().resetFactor();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even when the game is not started, so values set through setStartX() or setStartY()
        // show on the next frame.
        setX(mStartX);
        setY(mStartY);

        mSprite.setBounds(mStartX + mPaddingX, mStartY, getWidth() - mPaddingX * 2.0f, getHeight());
        super.act(delta);
    }

    /**
     * A note leaves its stage only for good, when the game restarts or closes, so the texture it
     * loaded goes with it.
     */
    @Override
    protected void setStage(Stage stage) {
        // Disposes whatever texture the sprite holds at that moment, including one passed to
        // changeTexture().
        if (stage == null && getStage() != null) mSprite.getTexture().dispose();
        super.setStage(stage);
    }

    public void changeTexture(Texture texture) {
        mSprite.setTexture(texture);
    }

    public float getStartX() {
        return mStartX;
    }

    public void setStartX(float mStartX) {
        this.mStartX = mStartX;
    }

    public float getStartY() {
        return mStartY;
    }

    public void setStartY(float mStartY) {
        this.mStartY = mStartY;
    }


    public boolean isSpriteDraw() {
        return mIsSpriteDraw;
    }
}
