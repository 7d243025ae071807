/*
 * Shows a game-result dialog over the game by sliding it in and out, and sends the back key to the
 * game screen. The constructor builds a GameResultDialogGroup inside a wrapper Group.
 * showResultDialog and hideResultDialog animate only the wrapper and report the shown flag to
 * ScreenGame. changePercent passes its value on to the inner dialog.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.actors.game.GameResultDialogGroup;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.ScreenGame;

public class GameDialogStage extends Stage implements Constants {


    private Viewport viewport;
    private Batch batch;
    private ScreenGame mScreenGame;

    //result dialog Group
    private Group mResultDialogGroup;
    private GameResultDialogGroup mGameResultDialogGroup;
    private boolean isResultDialogGroupShow = false;
    private float mResultDialogSize;


    public GameDialogStage(Viewport viewport, Batch batch, ScreenGame screenGame) {
        super(viewport, batch);
        this.mScreenGame = screenGame;

        // Dialog width. With the x used below, the dialog is centred on x = 500: 500 - 333.33334 /
        // 2 ≈ 333.33, so it spans to about 666.67.
        mResultDialogSize = 333.33334f;

        drawGameResultDialogGroup();

        addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    mScreenGame.openMusicListScreen();
                }
                // Returning false leaves the key event unhandled after the music list is opened.
                return false;
            }
        });

    }

    public ScreenGame getScreenGame() {
        return mScreenGame;
    }

    private void drawGameResultDialogGroup() {

        // The inner dialog sits at y = CAMERA_SIZE_Y inside a wrapper at y = 0, so its absolute y
        // is always the wrapper's y plus CAMERA_SIZE_Y.
        mGameResultDialogGroup = new GameResultDialogGroup(500 - mResultDialogSize / 2,
                CAMERA_SIZE_Y,
                mResultDialogSize,
                CAMERA_SIZE_Y,
                90);

        mResultDialogGroup = new Group();
        mResultDialogGroup.addActor(mGameResultDialogGroup);
        this.addActor(mResultDialogGroup);

    }

    public void showResultDialog() {
        isResultDialogGroupShow = true;
        mScreenGame.setGameResultDialogShow(isResultDialogGroupShow);
        // Moving the wrapper to -CAMERA_SIZE_Y over 0.5 s brings the inner dialog to an absolute y
        // of 0.
        mResultDialogGroup.addAction(
                Actions.moveTo(
                        0,
                        -CAMERA_SIZE_Y,
                        0.5f));
    }

    public void hideResultDialog() {
        isResultDialogGroupShow = false;
        mScreenGame.setGameResultDialogShow(isResultDialogGroupShow);
        // The wrapper moves to +CAMERA_SIZE_Y, which puts the dialog at twice CAMERA_SIZE_Y.
        // Because moveTo is absolute, the next show still lands it at 0.
        mResultDialogGroup.addAction(
                Actions.moveTo(
                        0,
                        CAMERA_SIZE_Y,
                        0.5f));
    }

    public void changePercent(int value) {
        mGameResultDialogGroup.changePercent(value);
    }

}
