/*
 * Runs one play-through of a song. The constructor loads the note file and derives the key range;
 * show builds three stages on one batch, for the keys, the note area and the result dialog, and
 * they call back into this screen. addScore and resetFactor move the score and its multiplier, and
 * checkGameEnd counts finished notes until the total from the file is reached, then shows the
 * result percent. Score, streak and the active-note list are kept here for the stages to share;
 * restartGame resets them and openMusicListScreen leaves.
 */
package real.piano.keyboard.app.free.utils.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.NoteModel;
import real.piano.keyboard.app.free.utils.model.NoteModelList;
import real.piano.keyboard.app.free.utils.stages.GameDialogStage;
import real.piano.keyboard.app.free.utils.stages.GameNoteStage;
import real.piano.keyboard.app.free.utils.stages.GamePianoStage;

public class ScreenGame implements Screen, Constants {
    private InputMultiplexer inputMultiplexer;

    private Texture imgBg;
    private Viewport viewport;
    private OrthographicCamera camera;
    private SpriteBatch batch;

    /**
     * Handed out by reference through getActiveNoteList, so the stages change this same list;
     * restartGame empties it.
     */
    private ArrayList<NoteModel> mActiveNoteList = new ArrayList<NoteModel>();       //List of key activate
    private boolean mIsPedalActive = true;
    private int mScoreCount = 0;
    private boolean isGameResultDialogShow = false;
    private int mNoteCount = 0;
    /**
     * Stays between 1 and 5; addScore raises it, and resetFactor and restartGame set it back to 1.
     */
    private int mFactor = 1;        //Scoring factor
    /**
     * Hits counted toward the next factor step; it restarts at 1, not 0, when the factor rises,
     * because that hit already counts.
     */
    private int mHitCount = 0;
    private final int SCORE_STEP = 10;
    /**
     * Best possible score for the loaded song, set once in loadJson and used as the divisor in
     * checkGameEnd.
     */
    private int mMaxScore = 0;

    private GamePianoStage mMainStage;
    private GameNoteStage mGameNoteStage;
    private GameDialogStage mGameDialogStage;
    private NoteModelList mJsonNoteModelList;
    private NoteModel mJsonNoteModel;
    private Piano game;

    private int mPianoKeyStartNumber;
    private int mPianoWhiteKeyTotal;
    private int mPianoBlackKeyTotal;
    private int mPianoKeyStartBlack;
    private float mMusicTemp;

    public ScreenGame(Piano game, String jsonPath) {
        this.game = game;
        loadJson(jsonPath);

        mPianoKeyStartNumber = mJsonNoteModelList.getPianoKeyStartNumber();
        mPianoWhiteKeyTotal = mJsonNoteModelList.getPianoWhiteKeyTotal();
        mPianoBlackKeyTotal = mJsonNoteModelList.getPianoBlackKeyTotal();
        mMusicTemp = mJsonNoteModelList.getMusicTemp();

        // Derives the black-key start from the white-key start: each full group of 7 adds 5, then
        // the remainder adds the offset chosen in the switch. For example start 9 gives level 1,
        // base 5 and index 2, so 6; index 0 or 1 adds nothing.
        int level = mPianoKeyStartNumber / 7;
        mPianoKeyStartBlack = level * 5;
        int levelIndex = mPianoKeyStartNumber - level * 7;

        switch (levelIndex) {
            case 2:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 1;
                break;

            case 3:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 2;
                break;

            case 4:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 2;
                break;

            case 5:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 3;
                break;

            case 6:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 4;
                break;

            case 7:
                mPianoKeyStartBlack = mPianoKeyStartBlack + 5;
                break;
        }
        Gdx.app.log("ADD", "mPianoKeyStartBlack = " + mPianoKeyStartBlack);
    }

    private void loadJson(String path) {
        String jsonText = Gdx.files.internal(path).readString();
        Json json = new Json();
        // The note list is a raw ArrayList, so the reader is told to build NoteModel entries; the
        // key must equal the field name.
        json.setElementType(NoteModelList.class, "mNoteModelArrayList", NoteModel.class);
        mJsonNoteModelList = json.fromJson(NoteModelList.class, jsonText);
        // Leaves mJsonNoteModel on the last note of the list, or unchanged when the list is empty.
        for (NoteModel noteModel : mJsonNoteModelList.getNoteModelArrayList()) {
            mJsonNoteModel = noteModel;
        }
        Gdx.app.log("Game", "Total notes = " + mJsonNoteModelList.getNoteModelArrayList().size());

        //Calculate max score: every note hit, the factor rising by one each 5 notes up to 5
        mMaxScore = 0;
        // Mirrors addScore's factor steps. For 7 notes the first five add 10 each and the next two
        // 20 each, 90 in all; from the 21st note on each adds 50. An empty list leaves it at 0.
        for (int i = 0; i < mJsonNoteModelList.getNoteModelArrayList().size(); i++) {
            mMaxScore += SCORE_STEP * Math.min(i / 5 + 1, 5);
        }
        Gdx.app.log("Game", "Max Score = " + mMaxScore);
    }

    /**
     * Same load as loadJson but from an absolute path and without the max-score step; any failure
     * is printed and swallowed, leaving mJsonNoteModelList as before or as a new model whose list
     * is null.
     */
    private void testLoadJson(String path) {
        try {
            Gdx.files.isExternalStorageAvailable();
            Gdx.files.isLocalStorageAvailable();
            String jsonText = Gdx.files.absolute(path).readString();
            Json json = new Json();
            json.setElementType(NoteModelList.class, "mNoteModelArrayList", NoteModel.class);
            mJsonNoteModelList = new NoteModelList();
            mJsonNoteModelList = json.fromJson(NoteModelList.class, jsonText);
            for (NoteModel noteModel : mJsonNoteModelList.getNoteModelArrayList()) {
                mJsonNoteModel = noteModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        //Init shared reference
        SharedPreferencesFile.initSharedPreferences();
        batch = new SpriteBatch();
        camera = new OrthographicCamera(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        camera.position.set(new Vector3(500.0f, CAMERA_SIZE_Y / 2.0f, 0));
        Viewport mainViewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        Viewport noteViewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        viewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        mMainStage = new GamePianoStage(mainViewport, batch, this);
        mGameNoteStage = new GameNoteStage(noteViewport, batch, this);
        mGameDialogStage = new GameDialogStage(viewport, batch, this);

        // Each event goes to the processors in the order added, and the first that handles it
        // stops the rest, so the dialog sees touches before the keys and the note area.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(mGameDialogStage);        //Firstly process all the touches on status dialog
        inputMultiplexer.addProcessor(mMainStage);
        inputMultiplexer.addProcessor(mGameNoteStage);
        Gdx.input.setInputProcessor(inputMultiplexer);

        Gdx.input.setCatchBackKey(true);
        // Puts the note stage's root where the main share of the height ends and gives it the
        // toolbar share of the height.
        mGameNoteStage.getRoot().setBounds(0, CAMERA_SIZE_Y * GAME_MAIN_STAGE_PERCENT, CAMERA_SIZE_X, CAMERA_SIZE_Y * GAME_TOOLBAR_STAGE_PERCENT);

        //Set camera for stage
        mMainStage.getViewport().setCamera(camera);
        // Only the key and dialog stages share this camera; the note stage keeps the camera of its
        // own viewport.
        mGameDialogStage.getViewport().setCamera(camera);
    }

    @Override
    public void render(float delta) {
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Clears the screen each frame; the batch pass around it draws nothing.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.end();

        // Drawn in this order, so the keys cover the note area and the dialog covers both.
        mGameNoteStage.act(delta);
        mGameNoteStage.draw();

        mMainStage.act(delta);
        mMainStage.draw();

        mGameDialogStage.act(delta);
        mGameDialogStage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Needs show to have run, since the batch and stages are made there; openMusicListScreen
        // calls it right after switching.
        Gdx.app.log("Dispose", "DisposeScreenGame");
        batch.dispose();

        mMainStage.dispose();
        mGameNoteStage.dispose();
        mGameDialogStage.dispose();
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public boolean isPedalActive() {
        return mIsPedalActive;
    }

    public void setPedalActive(boolean pedalActive) {
        mIsPedalActive = pedalActive;
    }

    public ArrayList<NoteModel> getActiveNoteList() {
        return mActiveNoteList;
    }

    /**
     * With factor 1, hits one to five add 10 each, 50 in all; the sixth sees hitCount 5, raises
     * the factor to 2 and adds 20. Once the factor is 5, hitCount only keeps growing.
     */
    public void addScore() {
        //If gets more than 5 in a row, the score factor increases one
        if (mHitCount >= 5 && mFactor < 5) {
            // Set to 1 because this hit is already the first one at the new factor.
            mHitCount = 1;
            mFactor++;
        } else {
            mHitCount++;
        }
        mScoreCount += SCORE_STEP * mFactor;
        mGameNoteStage.changeScore(mScoreCount, mFactor);
        Gdx.app.log("ADD", "Score = " + mScoreCount + " Factor=" + mFactor + " hitCount=" + mHitCount);
    }

    /**
     * Drops the multiplier back to 1 and clears the streak but keeps the score gained so far.
     */
    public void resetFactor() {
        Gdx.app.log("RESET", "Reset factor");
        mFactor = 1;
        mHitCount = 0;
    }

    /**
     * Clears only the total; factor and streak stay, and the note stage is not told the new value.
     */
    public void resetScore() {
        mScoreCount = 0;
    }

    public int getPianoKeyStartNumber() {
        return mPianoKeyStartNumber;
    }

    public int getPianoWhiteKeyTotal() {
        return mPianoWhiteKeyTotal;
    }

    public int getPianoBlackKeyTotal() {
        return mPianoBlackKeyTotal;
    }

    public int getPianoKeyStartBlack() {
        return mPianoKeyStartBlack;
    }

    public NoteModelList getJsonNoteModelList() {
        return mJsonNoteModelList;
    }

    public float getMusicTemp() {
        return mMusicTemp;
    }

    public void addNoteLine(int viewNumber, int noteNumber) {
        mGameNoteStage.addNoteLine(viewNumber, noteNumber);
    }

    public void showGameResultDialog() {
        // While the dialog is up only the dialog stage stays in the multiplexer, so touches cannot
        // reach the keys or notes.
        inputMultiplexer.removeProcessor(mMainStage);
        inputMultiplexer.removeProcessor(mGameNoteStage);
        mGameDialogStage.showResultDialog();
    }

    public void hideGameResultDialog() {
        // Adding them back after the dialog stage restores the order set in show.
        inputMultiplexer.addProcessor(mMainStage);
        inputMultiplexer.addProcessor(mGameNoteStage);
        mGameDialogStage.hideResultDialog();
    }

    public boolean isGameResultDialogShow() {
        return isGameResultDialogShow;
    }

    public void setGameResultDialogShow(boolean gameResultDialogShow) {
        isGameResultDialogShow = gameResultDialogShow;
    }

    /**
     * Score and streak go back to 0 and 1, and no note is left active; the max score and key
     * range are kept.
     */
    public void restartGame() {
        mActiveNoteList.clear();
        // The note counter goes back to 0 too, or checkGameEnd could pass the song's total and
        // never match it again.
        mNoteCount = 0;
        mScoreCount = 0;
        mHitCount = 0;
        mFactor = 1;
        mGameNoteStage.restartGame();
    }

    /*
        Counts one more note; once every note of the song is counted,
        the result is calculated and the result dialog is shown
     */
    public void checkGameEnd() {
        mNoteCount++;
        // With an empty note list the count is already above the size after the first call and
        // never equals it, so the division below never runs with a zero max.
        if (mNoteCount == mJsonNoteModelList.getNoteModelArrayList().size()) {
            // Integer math, so the percent is truncated; only a run with every note hit reaches
            // mMaxScore and 100.
            int resultPercent = 100 * mScoreCount / mMaxScore;     //Calculate score
            mGameDialogStage.changePercent(resultPercent);
            showGameResultDialog();
        }
    }

    public void openMusicListScreen() {
        // The song list, with no path; this screen disposes itself straight after the switch.
        game.changeScreen(MUSIC_LIST, null);
        dispose();
    }

    public Piano getGame() {
        return game;
    }
}
