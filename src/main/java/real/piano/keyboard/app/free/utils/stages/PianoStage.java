/*
 * Builds the playable keyboard stage. The constructor lays the white keys side by side from the
 * left, then overlays black keys placed from the white-key width, all in one Group. Each key gets
 * a long and a short sound from the per-skin lists for the skin stored in preferences. One stage
 * listener tracks whether a press started inside the keyboard height, releases every key when a
 * touch ends, and on back disposes the screen and shared resources and exits the app.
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
import real.piano.keyboard.app.free.utils.actors.Piano.PianoKeyActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.ScreenMain;

public class PianoStage extends Stage implements Constants {
    private Viewport viewport;
    private Batch batch;
    private ScreenMain mScreenMain;

    private Group pianoKeysGroup;

    /**
     * Keyboard height. The constructor replaces the 1000 default with CAMERA_SIZE_Y times
     * MAIN_STAGE_PERCENT, and this value sets the white-key height and the limit for accepted
     * touches.
     */
    private float cameraSizeY = 1000.0F;

    private float STAGE_START_X = 0;
    private float STAGE_START_Y = 0;

    /**
     * True from an accepted touchDown until the next touchUp, and exposed through isTouchDown().
     */
    private boolean isTouchDown = false;


    /**
     * Octave counter owned by getSoundPathWhiteKey; it must be 0 before the white-key loop and
     * goes up after each B name.
     */
    private int octKeyNumberName = 0;

    /**
     * Skin index read once at construction; it picks the inner sound list that every key uses.
     */
    private int mSkinNumber;


    public PianoStage(Viewport viewport, Batch batch, final ScreenMain screen) {
        super(viewport, batch);
        mScreenMain = screen;
        cameraSizeY = CAMERA_SIZE_Y * MAIN_STAGE_PERCENT;
        mSkinNumber = SharedPreferencesFile.getSkinNumber();

        addListener(new InputListener() {

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                switch (keycode) {
                    // Back ends the whole app: the screen and ResourceHelper are disposed before
                    // Gdx.app.exit, and returning false still leaves the key unhandled.
                    case Input.Keys.BACK: {
                        screen.dispose();

                        ResourceHelper.dispose();

                        Gdx.app.exit();
                    }
                    break;
                }
                return false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only presses within the keyboard height are claimed; returning true is what
                // makes scene2d send the matching touchUp to this listener.
                if (y <= cameraSizeY) {
                    isTouchDown = true;
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouchDown = false;

                // Any release resets every child. The casts hold because this constructor only
                // ever adds PianoKeyActor instances to the group.
                for (int i = 0; i < pianoKeysGroup.getChildren().size; i++) {
                    ((PianoKeyActor) pianoKeysGroup.getChildren().get(i)).setPlaying(false);
                    ((PianoKeyActor) pianoKeysGroup.getChildren().get(i)).setDown(false);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });


        pianoKeysGroup = new Group();

        octKeyNumberName = 0;
        int typeOfKey = 0;
        int whiteKeyOctave = 0;
        //white keys creating
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            // From index 2 the shapes repeat every seven whites: offsets 2 to 8 give left, center,
            // right, left, center, center, right, and case 8 moves the octave on so that index 9
            // maps back to offset 2. Indices 0 and 1 are left and right, and index 51 gets the
            // plain up shape.
            if (i >= 2 && i != 51)
                switch (i - whiteKeyOctave * 7) {
                    case 2:
                        typeOfKey = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 3:
                        typeOfKey = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 4:
                        typeOfKey = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                    case 5:
                        typeOfKey = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 6:
                        typeOfKey = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 7:
                        typeOfKey = PIANO_KEY_WHITE_CENTER_UP;
                        break;
                    case 8:
                        whiteKeyOctave++;
                        typeOfKey = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                }
            else {
                switch (i) {
                    case 0:
                        typeOfKey = PIANO_KEY_WHITE_LEFT_UP;
                        break;
                    case 1:
                        typeOfKey = PIANO_KEY_WHITE_RIGHT_UP;
                        break;
                    case 51:
                        typeOfKey = PIANO_KEY_WHITE_UP;
                        break;
                }
            }
            // White key i sits at i times the white width and spans the keyboard height. Its name
            // comes from getSoundPathWhiteKey, which is called here once per index, in ascending
            // order.
            pianoKeysGroup.addActor(new PianoKeyActor(i * PIANO_KEY_WIDTH_WHITE, STAGE_START_Y,
                    PIANO_KEY_WIDTH_WHITE, cameraSizeY,
                    typeOfKey,
                    ResourceHelper.soundKeyWhiteSoundList.get(mSkinNumber).get(i).getSound(),
                    ResourceHelper.soundKeyWhiteSoundListShort.get(mSkinNumber).get(i).getSound(),
                    getSoundPathWhiteKey(i)
            ));
            // Child index i is the key just added, since the whites are added first and in order.
            pianoKeysGroup.getChildren().get(i).setName(String.valueOf(i));
        }

        //black keys creating
        int blackKeyInOctave = 0;
        int blackKeyOctave = 0;
        float boundaryX = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            // Black key 0 has a fixed x. The others sit a fixed amount left of a white-key edge
            // and take the name stored with their sound rather than a computed one.
            if (i == 0) {
                pianoKeysGroup.addActor(new PianoKeyActor(11.538462F, PIANO_KEY_START_Y_BLACK,
                        PIANO_KEY_WIDTH_BLACK, PIANO_KEY_HEIGHT_BLACK,
                        PIANO_KEY_BLACK_UP,
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundListShort.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getName()
                ));
            } else {

                // Offsets 3, 4, 6, 7 and 8 are edges between white keys. With width W, black key 1
                // uses 3W, the edge between whites 2 and 3, and black key 6 uses (7+3)W = 10W.
                switch (blackKeyInOctave) {
                    case 0:
                        boundaryX = PIANO_KEY_WIDTH_WHITE * (7 * blackKeyOctave + 3);
                        break;
                    case 1:
                        boundaryX = PIANO_KEY_WIDTH_WHITE * (7 * blackKeyOctave + 4);
                        break;
                    case 2:
                        boundaryX = PIANO_KEY_WIDTH_WHITE * (7 * blackKeyOctave + 6);
                        break;
                    case 3:
                        boundaryX = PIANO_KEY_WIDTH_WHITE * (7 * blackKeyOctave + 7);
                        break;
                    case 4:
                        boundaryX = PIANO_KEY_WIDTH_WHITE * (7 * blackKeyOctave + 8);
                        break;
                }
                pianoKeysGroup.addActor(new PianoKeyActor(boundaryX - 7.692308F, PIANO_KEY_START_Y_BLACK,
                        PIANO_KEY_WIDTH_BLACK, PIANO_KEY_HEIGHT_BLACK,
                        PIANO_KEY_BLACK_UP,
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundListShort.get(mSkinNumber).get(i).getSound(),
                        ResourceHelper.soundKeyBlackSoundList.get(mSkinNumber).get(i).getName()
                ));
                // After five black keys the pattern moves on by seven white widths.
                blackKeyInOctave++;
                if (blackKeyInOctave == 5) {
                    blackKeyOctave++;
                    blackKeyInOctave = 0;
                }
            }
        }

        addActor(pianoKeysGroup);
    }

    /**
     * Maps a white-key index to a note name. 0 is A0 and 1 is B0; from index 2, each run of seven
     * gives C to B of counter plus one. So 2 gives C1, 8 gives B1 and moves the counter on, 9
     * gives C2, and 51 gives C8 after seven moves. It depends on being called once per index, in
     * ascending order.
     */
    private String getSoundPathWhiteKey(int i) {
        String name = "";
        if (i == 0)
            name = "A0";

        else if (i == 1)
            name = "B0";

        else {
            switch (i - octKeyNumberName * 7) {
                case 2:
                    name = "C" + (octKeyNumberName + 1);
                    break;
                case 3:
                    name = "D" + (octKeyNumberName + 1);
                    break;
                case 4:
                    name = "E" + (octKeyNumberName + 1);
                    break;
                case 5:
                    name = "F" + (octKeyNumberName + 1);
                    break;
                case 6:
                    name = "G" + (octKeyNumberName + 1);
                    break;
                case 7:
                    name = "A" + (octKeyNumberName + 1);
                    break;
                case 8:
                    name = "B" + (octKeyNumberName + 1);
                    octKeyNumberName++;
                    break;
            }
        }
        return name;
    }

    public boolean isTouchDown() {
        return isTouchDown;
    }

    /**
     * Pedal state lives on ScreenMain; the stage only forwards it.
     */
    public boolean isPedalActive() {
        return mScreenMain.isPedalActive();
    }
}
