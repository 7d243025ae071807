/*
 * Acts as one piano key on the game screen. It plays its sound, shows a pressed texture and checks
 * each press against the falling notes held by the game screen. A direct touch goes through the
 * input listener, which plays the long or short sound depending on the stage's pedal. The listener
 * then scores a matching active note or resets the multiplier. hit() plays the key through
 * checkAndPlay() with a short press animation. The isDown and isPlaying flags keep one touch from
 * sounding the key again until they are cleared.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.GamePianoStage;

@SuppressWarnings({"unused"})
public class GamePianoKeyActor extends Actor implements Constants {

    private String mSoundPath;

    // Index into the ResourceHelper texture lists. Only the vintage skin is kept, and any other
    // setting falls back to 0.
    private int mSkinNumber = 0;

    private boolean isResize = false;

    // Set once the key has sounded. playSound() will not play again until the edge strip in hit()
    // or setPlaying() clears it.
    private boolean isPlaying = false;

    // Package-private. It is true between the listener's touchDown and touchUp, and while it is
    // true hit() does not play.
    boolean isDown = false;

    private Sprite mSprite;

    private Texture mTextureUp;

    private Texture mTextureDown;

    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;

    private Sound mSound;

    private Sound mSoundShort;

    private String mKeyName;

    private int mKeyNumber;

    // Shape code from the constructor, used to pick textures and the hit region, while
    // mGameKeyType keeps only the color.
    private int mType = 0;
    // 0 for white keys, 1 for black keys
    private int mGameKeyType;

    public GamePianoKeyActor() {
    }

    public GamePianoKeyActor(float mStartX, float mStartY, float mSizeX, float mSizeY, int mType,
                             Sound mSound, Sound mSoundShort, int mKeyNumber,
                             String mKeyName) {

        this.mStartX = mStartX;
        this.mStartY = mStartY;
        this.mSizeX = mSizeX;
        this.mSizeY = mSizeY;
        this.mType = mType;
        this.mSound = mSound;
        this.mSoundShort = mSoundShort;
        this.mKeyName = mKeyName;
        this.mKeyNumber = mKeyNumber;

        if (SharedPreferencesFile.getSkinNumber() == SKINS_VINTAGE) {
            mSkinNumber = SharedPreferencesFile.getSkinNumber();
        } else {
            mSkinNumber = 0;
        }

        // Starts on the white-up texture and is switched to mTextureUp below once the shape is
        // known.
        mSprite = new Sprite(ResourceHelper.pianoKeyWhiteUpTextureList.get(mSkinNumber));
        switch (mType) {
            case PIANO_KEY_BLACK_UP: // black key
                mGameKeyType = BLACK_KEY;
                mTextureUp = ResourceHelper.pianoKeyBlackUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyBlackDownTextureList.get(mSkinNumber);
                break;
            case PIANO_KEY_WHITE_UP: // plain white key
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteDownTextureList.get(mSkinNumber);
                break;
            case PIANO_KEY_WHITE_LEFT_UP: // white key, left shape
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteLeftUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteLeftDownTextureList.get(mSkinNumber);
                break;
            case PIANO_KEY_WHITE_RIGHT_UP: // white key, right shape
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteRightUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteRightDownTextureList.get(mSkinNumber);
                break;
            case PIANO_KEY_WHITE_CENTER_UP: // white key, center shape
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteCenterUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteCenterDownTextureList.get(mSkinNumber);
                break;
        }

        mSprite.setTexture(mTextureUp);

        // The actor's bounds are still zero here, and act() gives the sprite its real position and
        // size.
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());
        setBounds(mStartX, mStartY, mSizeX, mSizeY);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isDown = true;
                isResize = true;
                isPlaying = true;
                // A white key sounds only when touched below one and a half times the black key
                // start height, so a start of 200 gives a limit of 300. Black keys sound anywhere
                // on their area.
                if ((mGameKeyType == WHITE_KEY && y < SharedPreferencesFile.getGamePianoKeyStartYBlack() * 3.0f / 2.0f) || mGameKeyType == BLACK_KEY) {
                    if (((GamePianoStage) getStage()).isPedalActive()) {
                        mSound.play();
                    } else {
                        mSoundShort.play();
                    }
                    mSprite.setTexture(mTextureDown);
                    if (getStage() != null) {
                        try {
                            // A matching note is scored, marks its line, is removed and may end
                            // the game. Pressing with no matching or no active note resets the
                            // multiplier.
                            if (((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().size() != 0) {
                                for (int i = 0; i < ((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().size(); i++) {
                                    // A note matches only when both its number and its key color
                                    // equal this key's.
                                    if (((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().get(i).getNoteNumber() == mKeyNumber && ((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().get(i).getType() == mGameKeyType) {
                                        ((GamePianoStage) getStage()).getScreenGame().addScore();
                                        ((GamePianoStage) getStage()).getScreenGame().addNoteLine(mGameKeyType, mKeyNumber);
                                        ((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().remove(i);
                                        ((GamePianoStage) getStage()).getScreenGame().checkGameEnd();
                                        // Stops after the first match, so the last-index check
                                        // below cannot reset the multiplier.
                                        break;
                                    }
                                    // Reached only when no note matched. With three active notes
                                    // and no match, the reset fires at i = 2.
                                    if (i == ((GamePianoStage) getStage()).getScreenGame().getActiveNoteList().size() - 1) {
                                        ((GamePianoStage) getStage()).getScreenGame().resetFactor();
                                    }
                                }
                            } else {
                                ((GamePianoStage) getStage()).getScreenGame().resetFactor();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning true keeps the touch on this listener, so touchUp is delivered.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Only the texture and isDown are reset here, and isPlaying stays set until hit()
                // or setPlaying() clears it.
                mSprite.setTexture(mTextureUp);
                isDown = false;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        mSprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        // Uses the stored start values, so the sprite ignores later position changes made through
        // the actor.
        mSprite.setBounds(mStartX, mStartY, getWidth(), getHeight());
        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A point inside the key and more than 1.5 units from either side edge counts as a press,
        // but only while no direct touch is down.
        if (!isDown && x > 1.5f && x < getWidth() - 1.5f && y > 0 && y < getHeight()) {
            switch (mType) {
                case PIANO_KEY_BLACK_UP:
                    checkAndPlay();
                    break;
                case PIANO_KEY_WHITE_UP:
                    checkAndPlay();
                    break;
                case PIANO_KEY_WHITE_LEFT_UP:
                    // Below the black key start, the left-shaped white key reacts only left of
                    // half a black key width from its right edge. Case 6 mirrors this on the other
                    // side, and case 8 keeps only the middle between both black keys.
                    if (y < SharedPreferencesFile.getGamePianoKeyStartYBlack() || x < getWidth() - SharedPreferencesFile.getGamePianoKeyWidthBlack() / 2.0f) {
                        checkAndPlay();
                    }
                    break;
                case PIANO_KEY_WHITE_RIGHT_UP:
                    if (y < SharedPreferencesFile.getGamePianoKeyStartYBlack() || x > SharedPreferencesFile.getGamePianoKeyWidthBlack() / 2.0f) {
                        checkAndPlay();
                    }
                    break;
                case PIANO_KEY_WHITE_CENTER_UP:
                    if (y < SharedPreferencesFile.getGamePianoKeyStartYBlack() ||
                            (x < getWidth() - SharedPreferencesFile.getGamePianoKeyWidthBlack() / 2.0f &&
                            x > SharedPreferencesFile.getGamePianoKeyWidthBlack() / 2.0f)) {
                        checkAndPlay();
                    }
                    break;
            }
            // Returned even when the shape rule rejects the point, so the key claims its whole
            // inner area.
            return this;
        } else if ((x > 0 && x <= 1.5f || x >= getWidth() - 1.5f && x < getWidth()) && y > 0 && y < getHeight()) {
            mSprite.setTexture(mTextureUp);
            isPlaying = false;
            isDown = false;
            return this;
        }
        // null tells the stage this actor was not hit.
        return null;
    }

    private void playSound() {
        // Plays only while the stage reports a touch down and this key has not yet sounded.
        if (((GamePianoStage) getStage()).isTouchDown() && !isPlaying) {
            clickAnimation();
            isResize = true;
            if (((GamePianoStage) getStage()).isPedalActive()) {
                mSound.play();
            } else {
                mSoundShort.play();
            }
        }
    }

    private void checkAndPlay() {
        // isPlaying is set even when playSound() declined, so a point that arrives before the
        // touch is down still blocks later plays until the flag is cleared.
        playSound();
        isPlaying = true;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    private void clickAnimation() {
        mSprite.setTexture(mTextureDown);
        // The timer restores the up texture 0.15 seconds later, whether or not the touch has
        // ended.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                mSprite.setTexture(mTextureUp);
            }
        }, 0.15f);
    }

    public void setTextureUp() {
        mSprite.setTexture(mTextureUp);
    }

}
