/*
 * Builds the falling-note area of the game. It holds a background, a hit line near the bottom,
 * play and restart buttons, a score circle with a factor label, and one GameNoteActor per note in
 * ScreenGame's note list. Note positions come from the key widths that GamePianoStage's
 * constructor writes to SharedPreferencesFile, so those widths must be set before this stage is
 * built. The play button only toggles mIsStart, which isStart exposes. restartGame rebuilds the
 * notes from the same list, and addNoteLine shows a key column for half a second.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.actors.game.GameCircleActor;
import real.piano.keyboard.app.free.utils.actors.game.GameLabelActor;
import real.piano.keyboard.app.free.utils.actors.game.GameNoteActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.NoteModel;
import real.piano.keyboard.app.free.utils.screens.ScreenGame;

public class GameNoteStage extends Stage implements Constants {

    private Viewport viewport;
    private Batch batch;
    private ScreenGame mScreenGame;
    private float cameraSizeY = 1000f;
    private Sprite mSprite;
    private Group mNoteGroup;
    private GameCircleActor mPlayActor;
    private GameCircleActor mScoreActor;
    private GameLabelActor mFactorActor;
    private ArrayList<NoteModel> noteList;
    private float mNoteSize = 50f;
    private float mNoteSpeedDown = 3f;
    private float mNoteSpeedPlay = 1f;
    private boolean mIsStart = false;
    private float mLinePosY;

    private DefaultActor mLineActor;

    public GameNoteStage(Viewport viewport, Batch batch, final ScreenGame screenGame) {
        super(viewport, batch);
        this.mScreenGame = screenGame;
        // This replaces the 1000 default. Every size below derives from it, so it must be set
        // first.
        cameraSizeY = CAMERA_SIZE_Y * GAME_TOOLBAR_STAGE_PERCENT;

        addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    mScreenGame.openMusicListScreen();
                }
                return false;
            }
        });

        this.addActor(new DefaultActor(0f, 0f, CAMERA_SIZE_X, cameraSizeY, "img/game/bg.png"));

        // This must be read before createNotesGraphics, which divides note size and start height
        // by it. Division is in float, so a value of 0 gives infinite sizes rather than an
        // exception.
        mNoteSpeedPlay = mScreenGame.getMusicTemp();

        // createList must run first, because createNotesGraphics loops over noteList.
        createList();
        createNotesGraphics();

        // The hit line sits at a tenth of the stage height; for example, it is at 60 when
        // cameraSizeY is 600.
        mLinePosY = (cameraSizeY / 10);
        mLineActor = new DefaultActor(0, mLinePosY, CAMERA_SIZE_X, 5, "img/game/line.png");
        this.addActor(mLineActor);

        // play
        float buttonSize = cameraSizeY / 6;
        // Buttons are a sixth of the stage height, with a fifth of that as the margin. For
        // cameraSizeY 600, the size is 100 and the margin 20. The button row's y is then 600 - 100
        // - 20 = 480, restart starts at x = 2·20 + 100 = 140, and the score circle ends 20 from
        // the right edge.
        float buttonSpaceSize = buttonSize / 5;
        mPlayActor = new GameCircleActor(buttonSpaceSize, cameraSizeY - buttonSize - buttonSpaceSize, buttonSize, buttonSize, NOTE_CIRCLE_TYPE_PLAY);
        this.addActor(mPlayActor);
        mPlayActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // This only toggles the flag and the button image. Returning true claims the touch
                // for this actor.
                mIsStart = !mIsStart;
                mPlayActor.changeTexture(mIsStart);
                return true;
            }
        });
        //restart button
        GameCircleActor restartGameActor = new GameCircleActor(((buttonSpaceSize * 2) + buttonSize), cameraSizeY - buttonSize - buttonSpaceSize, buttonSize, buttonSize, NOTE_CIRCLE_TYPE_STOP);
        this.addActor(restartGameActor);
        restartGameActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mScreenGame.restartGame();
                return true;
            }
        });
        // score
        mScoreActor = new GameCircleActor(CAMERA_SIZE_X - buttonSize - buttonSpaceSize, cameraSizeY - buttonSize - buttonSpaceSize, buttonSize, buttonSize, NOTE_CIRCLE_TYPE_SCORE);
        this.addActor(mScoreActor);

        // factor
        mFactorActor = new GameLabelActor(mScoreActor.getX() - buttonSize, cameraSizeY - buttonSize - buttonSpaceSize, buttonSize, buttonSize, "x1");
        // The factor label sits exactly one button width left of the score circle, with no margin
        // between them.
        this.addActor(mFactorActor);
    }

    /**
     * Stops play, shows score 0 with factor 1 and empties the note group. It then rebuilds the
     * notes from noteList, and createNotesGraphics also calls resetScore and adds a new Group to
     * the stage.
     */
    public void restartGame() {

        mIsStart = false;
        mPlayActor.changeTexture(mIsStart);

        changeScore(0, 1);
        // Children are removed from the end, so each removal never shifts the children not yet
        // visited.
        for (int i = (mNoteGroup.getChildren().size) - 1; i >= 0; i--) {
            mNoteGroup.getChildren().get(i).remove();
        }
        mNoteGroup.clearChildren();
        mNoteGroup.clear();
        createNotesGraphics();
    }

    private void createList() {
        noteList = mScreenGame.getJsonNoteModelList().getNoteModelArrayList();
    }

    private void createNotesGraphics() {

        mScreenGame.resetScore();

        mNoteGroup = new Group();
        // Note height shrinks as tempo rises. With cameraSizeY 600, tempo 1 gives 120 and tempo 2
        // gives 60.
        mNoteSize = cameraSizeY / 5 / mNoteSpeedPlay;
        for (int i = 0; i < noteList.size(); i++) {
            if (noteList.get(i).getType() == WHITE_KEY) {// white key
                // For a white note, x is the key's offset from the first shown key plus an eighth
                // of a black width, and the note is one black width wide. With black = 0.8 white,
                // that leaves 0.1 white on each side. For y, time 0 puts the note's top at the
                // stage top, and each 1000 time units add cameraSizeY / 3, divided by tempo.
                // Example: cameraSizeY 600, time 1500 and tempo 1 give 480 + 300 = 780.
                mNoteGroup.addActor(new GameNoteActor((SharedPreferencesFile.getGamePianoKeyWidthWhite() * (noteList.get(i).getNoteNumber() - mScreenGame.getPianoKeyStartNumber())) + (SharedPreferencesFile.getGamePianoKeyWidthBlack() / 8),
                        cameraSizeY - mNoteSize + cameraSizeY / mNoteSpeedDown / 1000 * noteList.get(i).getTime() / mNoteSpeedPlay, SharedPreferencesFile.getGamePianoKeyWidthBlack(), mNoteSize, NOTE_IMG_PATH_WHITE, noteList.get(i)));
            } else { //black key
                // black keys are numbered 5 per octave, white keys 7 per octave
                int positionWhite;
                // Black note n maps to the white key it follows: the octave is n / 5, and
                // remainders 0–4 pick white offsets 0, 2, 3, 5 and 6. For example, n = 7 gives
                // octave 1, remainder 2 and white index 10. The default branch is reached only for
                // negative n.
                int octave = noteList.get(i).getNoteNumber() / 5;
                switch (noteList.get(i).getNoteNumber() - (octave * 5)) {
                    case 0:
                        positionWhite = octave * 7 + 0;
                        break;
                    case 1:
                        positionWhite = octave * 7 + 2;
                        break;
                    case 2:
                        positionWhite = octave * 7 + 3;
                        break;
                    case 3:
                        positionWhite = octave * 7 + 5;
                        break;
                    case 4:
                        positionWhite = octave * 7 + 6;
                        break;
                    default:
                        positionWhite = 0;
                        break;
                }

                // This x centres the black note on that white key's right edge: w·(index − start)
                // + w − b/2.
                mNoteGroup.addActor(new GameNoteActor((SharedPreferencesFile.getGamePianoKeyWidthWhite() * (positionWhite - mScreenGame.getPianoKeyStartNumber()))
                        + SharedPreferencesFile.getGamePianoKeyWidthWhite()
                        - SharedPreferencesFile.getGamePianoKeyWidthBlack() * 0.5f,
                        (cameraSizeY - mNoteSize) + (cameraSizeY / mNoteSpeedDown) / 1000 * noteList.get(i).getTime() / mNoteSpeedPlay,
                        SharedPreferencesFile.getGamePianoKeyWidthBlack(),
                        mNoteSize,
                        NOTE_IMG_PATH_BLACK,
                        noteList.get(i)));
            }
        }

        this.addActor(mNoteGroup);
    }

    public boolean isStart() {
        return mIsStart;
    }

    public float getCameraSizeY() {
        return cameraSizeY;
    }

    public float getNoteSpeedDown() {
        return mNoteSpeedDown;
    }

    public float getLinePosY() {
        return mLinePosY;
    }

    public ScreenGame getScreenGame() {
        return mScreenGame;
    }

    /**
     * Shows a full-height column over key (type, number) for 0.5 s. The column is named
     * type_number, and the timer task removes the first stage-root actor with that name. If the
     * same key is pressed twice within that time, two columns are added and each task removes one.
     */
    public void addNoteLine(int type, int number) {

        final String noteName = String.valueOf(type) + "_" + String.valueOf(number);
        if (type == WHITE_KEY) {// white key
            DefaultActor line = new DefaultActor(SharedPreferencesFile.getGamePianoKeyWidthWhite() * (number - mScreenGame.getPianoKeyStartNumber()), 0,
                    SharedPreferencesFile.getGamePianoKeyWidthWhite(), cameraSizeY, "img/game/white_note_line.png");
            line.setName(noteName);
            this.addActor(line);
        } else { //black key
            // Same black-to-white mapping as in createNotesGraphics, except that a negative number
            // leaves positionWhite at 0.
            int positionWhite = 0;
            int octave = number / 5;
            switch (number - (octave * 5)) {
                case 0:
                    positionWhite = 0 + octave * 7;
                    break;
                case 1:
                    positionWhite = octave * 7 + 2;
                    break;
                case 2:
                    positionWhite = octave * 7 + 3;
                    break;
                case 3:
                    positionWhite = octave * 7 + 5;
                    break;
                case 4:
                    positionWhite = octave * 7 + 6;
                    break;
                default:
                    break;
            }

            DefaultActor line = new DefaultActor((SharedPreferencesFile.getGamePianoKeyWidthWhite() * (positionWhite - mScreenGame.getPianoKeyStartNumber())) + (SharedPreferencesFile.getGamePianoKeyWidthWhite()) - SharedPreferencesFile.getGamePianoKeyWidthBlack() * 0.5f,
                    0, SharedPreferencesFile.getGamePianoKeyWidthBlack(), cameraSizeY, "img/game/black_note_line.png");
            line.setName(noteName);
            this.addActor(line);
        }

        // The search covers only actors added directly to the stage, which is where the column was
        // added.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < GameNoteStage.this.getActors().size; i++) {
                    if (GameNoteStage.this.getActors().get(i).getName() != null)
                        if (GameNoteStage.this.getActors().get(i).getName().equals(noteName)) {
                            GameNoteStage.this.getActors().get(i).remove();
                            break;
                        }
                }
            }
        }, 0.5f);
    }

    /**
     * The score goes to the circle actor and the factor to the label.
     */
    public void changeScore(int score, int factor) {
        mScoreActor.changeScore(score);
        mFactorActor.changeText(factor);
    }

}
