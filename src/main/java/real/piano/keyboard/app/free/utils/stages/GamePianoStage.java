/*
 * Builds the playable keyboard. It computes white and black key sizes from the camera and
 * ScreenGame's key counts and stores them in SharedPreferencesFile, where GameNoteStage reads
 * them. It then adds a GamePianoKeyActor for each visible white key, followed by the black keys,
 * all in one group. A stage listener accepts touches only within the keyboard height, and on touch
 * up it clears the playing and down state of every key. The back key exits the app here.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.game.GamePianoKeyActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.ScreenGame;

public class GamePianoStage extends Stage implements Constants {


    private Viewport viewport;
    private Batch batch;
    private ScreenGame mScreenGame;
    private Group pianoKeysGroup;
    private float cameraSizeY = 1000f;
    private float STAGE_START_X = 0;
    private float STAGE_START_Y = 0;
    private boolean isTouchDown = false;
    private int mSkinNumber = 0;

    public boolean isTouchDown() {
        return isTouchDown;
    }

    public boolean isPedalActive() {
        return mScreenGame.isPedalActive();
    }

    public GamePianoStage(Viewport viewport, Batch batch, final ScreenGame screenGame) {
        super(viewport, batch);
        this.mScreenGame = screenGame;
        // Keyboard height; both the touch test and the white key height use it.
        cameraSizeY = CAMERA_SIZE_Y * GAME_MAIN_STAGE_PERCENT;

        // Selects the sound set for every key. It is read only once, here in the constructor.
        mSkinNumber = SharedPreferencesFile.getSkinNumber();

        addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    Gdx.app.exit();
                }
                return false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches above the keyboard height are declined, so this listener gets no touchUp
                // for them. Accepted touches set isTouchDown.
                if (y <= cameraSizeY) {
                    isTouchDown = true;
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Any pointer lifting clears the flag and releases all keys, not only the key
                // under that finger. The cast requires every child of pianoKeysGroup to be a
                // GamePianoKeyActor.
                isTouchDown = false;
                for (int i = 0; i < pianoKeysGroup.getChildren().size; i++) {
                    ((GamePianoKeyActor) (pianoKeysGroup.getChildren().get(i))).setPlaying(false);
                    ((GamePianoKeyActor) (pianoKeysGroup.getChildren().get(i))).setDown(false);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        pianoKeysGroup = new Group();
        // Octave of the first shown white key, counting 7 white keys per octave. The type switch
        // below subtracts it.
        int octave = mScreenGame.getPianoKeyStartNumber() / 7;
        // These sizes are written before any key is built. Example: 1000 wide with 10 white keys
        // gives white 100 and black 80. A white height of 400 then puts black keys at y = 152 with
        // height 248.
        SharedPreferencesFile.setGamePianoKeyWidthWhite(CAMERA_SIZE_X / mScreenGame.getPianoWhiteKeyTotal());
        SharedPreferencesFile.setGamePianoKeyWidthBlack((SharedPreferencesFile.getGamePianoKeyWidthWhite() * 0.8f));
        SharedPreferencesFile.setGamePianoKeyHeightWhite(CAMERA_SIZE_Y * GAME_MAIN_STAGE_PERCENT);
        SharedPreferencesFile.setGamePianoKeyStartYBlack(SharedPreferencesFile.getGamePianoKeyHeightWhite() * 0.38f);
        SharedPreferencesFile.setGamePianoKeyHeightBlack(SharedPreferencesFile.getGamePianoKeyHeightWhite() - SharedPreferencesFile.getGamePianoKeyStartYBlack());

        int type = 0;
        int positionWhite = 0;
        // i is the absolute white key number and indexes the sound lists, so start + total must
        // stay within each list's size.
        for (int i = mScreenGame.getPianoKeyStartNumber(); i < mScreenGame.getPianoKeyStartNumber() + mScreenGame.getPianoWhiteKeyTotal(); i++) {
            // Keys 0, 1 and 51 get fixed image types, whatever their octave offset.
            if (i < 2 || i == 51) {
                switch (i) {
                    case 0:
                        type = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 1:
                        type = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                    case 51:
                        type = PIANO_KEY_WHITE_UP;
                        break;
                }
            } else {
                // Case 8 raises octave, ending one octave pattern.
                switch (i - (octave * 7)) {
                    case 0:
                        type = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 1:
                        type = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                    case 2:
                        type = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 3:
                        type = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 4:
                        type = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                    case 5:
                        type = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 6:
                        type = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 7:
                        type = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 8:
                        type = PIANO_KEY_WHITE_RIGHT_UP;
                        // octave advances only here, so the offset i − octave·7 keeps counting
                        // past 6 until it reaches 8.
                        octave++;
                        break;
                }
            }

            // positionWhite counts from 0, so the first shown key is at x = 0 whatever its
            // absolute number. Every white key is cameraSizeY tall.
            GamePianoKeyActor key = new GamePianoKeyActor(
                    STAGE_START_X + (positionWhite * SharedPreferencesFile.getGamePianoKeyWidthWhite()),
                    STAGE_START_Y,
                    SharedPreferencesFile.getGamePianoKeyWidthWhite(),
                    cameraSizeY,
                    type,
                    ResourceHelper.soundKeyWhiteSoundList.get(mSkinNumber).get(i).getSound(),
                    ResourceHelper.soundKeyWhiteSoundListShort.get(mSkinNumber).get(i).getSound(),
                    i,
                    ResourceHelper.soundKeyWhiteSoundList.get(mSkinNumber).get(i).getName());
            // Only white keys are named, each with its absolute number as text.
            key.setName(String.valueOf(i));
            pianoKeysGroup.addActor(key);
            positionWhite++;
        }

        int positionBlack = mScreenGame.getPianoKeyStartBlack() - (mScreenGame.getPianoKeyStartNumber() / 7) * 5;
        octave = mScreenGame.getPianoKeyStartNumber() / 7;

        // the black key left of the first visible white key is drawn half off-screen
        boolean isBlackKeyBefore = false;
        // This is the first key's offset within its octave, which is 0–6 because octave was just
        // reset. Only offsets 3, 4 and 6 can set the flag.
        switch (mScreenGame.getPianoKeyStartNumber() - (octave * 7)) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                isBlackKeyBefore = true;
                break;
            case 4:
                isBlackKeyBefore = true;
                break;
            case 5:
                break;
            case 6:
                isBlackKeyBefore = true;
                break;
            case 7:
                isBlackKeyBefore = true;
                break;
            case 8:
                isBlackKeyBefore = true;
                break;
        }


        // Black keys are added after the white ones, so they draw on top. Because scene2d
        // hit-tests children from last to first, they also receive touches first.
        for (int i = mScreenGame.getPianoKeyStartBlack(); i < mScreenGame.getPianoKeyStartBlack() + mScreenGame.getPianoBlackKeyTotal(); i++) {
            // Black key 0 is placed at w − b/2, across the line between the first two shown white
            // keys, whatever the start key is.
            if (i == 0)
            {
                pianoKeysGroup.addActor(new
                        GamePianoKeyActor(SharedPreferencesFile.getGamePianoKeyWidthWhite()
                        - SharedPreferencesFile.getGamePianoKeyWidthBlack() * 0.5f,
                        SharedPreferencesFile.getGamePianoKeyStartYBlack(),
                        SharedPreferencesFile.getGamePianoKeyWidthBlack(),
                        SharedPreferencesFile.getGamePianoKeyHeightBlack(),
                        PIANO_KEY_BLACK_UP,
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundListShort.get(mSkinNumber).get(i).getSound(),
                        i,
                        ResourceHelper.pianoKeyBlackSoundList.get(i).getName()));
            } else {
                // Adds the preceding black key i − 1 once, at x = −b/2, so half of it lies past
                // the left edge. The flag is then cleared.
                if (isBlackKeyBefore) {
                    isBlackKeyBefore = false;
                    int blackKey = i - 1;
                    pianoKeysGroup.addActor(new
                            GamePianoKeyActor(0 - SharedPreferencesFile.getGamePianoKeyWidthBlack() * 0.5f,
                            SharedPreferencesFile.getGamePianoKeyStartYBlack(),
                            SharedPreferencesFile.getGamePianoKeyWidthBlack(),
                            SharedPreferencesFile.getGamePianoKeyHeightBlack(),
                            PIANO_KEY_BLACK_UP,
                            ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(blackKey).getSound(),
                            ResourceHelper.soundKeyBlackSoundListShort.get(mSkinNumber).get(blackKey).getSound(),
                            blackKey,
                            ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(blackKey).getName()));
                }

                // Same mapping as in GameNoteStage: the octave is i / 5, and remainders 0–4 pick
                // white offsets 0, 2, 3, 5 and 6. For example, i = 6 gives octave 1, remainder 1
                // and white index 9.
                int blackOctave = i / 5;
                switch (i - (blackOctave * 5)) {
                    case 0:
                        positionWhite = 0 + (blackOctave * 7);
                        break;
                    case 1:
                        positionWhite = 2 + (blackOctave * 7);
                        break;
                    case 2:
                        positionWhite = 3 + (blackOctave * 7);
                        break;
                    case 3:
                        positionWhite = 5 + (blackOctave * 7);
                        break;
                    case 4:
                        positionWhite = 6 + (blackOctave * 7);
                        break;
                    default:
                        positionWhite = 0;
                        break;
                }

                // Example with start 7, white 100 and black 80: 100·(9 − 7) + 100 − 40 = 260. The
                // key spans 260–340, centred on the edge at 300 between the third and fourth shown
                // white keys.
                pianoKeysGroup.addActor(new
                        GamePianoKeyActor((SharedPreferencesFile.getGamePianoKeyWidthWhite()
                        * (positionWhite - mScreenGame.getPianoKeyStartNumber()))
                        + SharedPreferencesFile.getGamePianoKeyWidthWhite()
                        - SharedPreferencesFile.getGamePianoKeyWidthBlack() * 0.5f,
                        SharedPreferencesFile.getGamePianoKeyStartYBlack(),
                        SharedPreferencesFile.getGamePianoKeyWidthBlack(),
                        SharedPreferencesFile.getGamePianoKeyHeightBlack(),
                        PIANO_KEY_BLACK_UP,
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundListShort.get(mSkinNumber).get(i).getSound(),
                        i,
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getName()));
                positionBlack++;
                if (positionBlack == 6) positionBlack = 1;
            }

        }

        this.addActor(pianoKeysGroup);
    }

    public ScreenGame getScreenGame() {
        return mScreenGame;
    }

}
