/*
 * Shows a settings list stage that fills a fixed LIST_CAMERA_SIZE world stretched to the screen,
 * and hands that stage all input. The stage receives this screen, so it can reach the game through
 * getGame() or move on through openGameScreen(), which switches to the game screen and then
 * disposes this screen's batch and stage.
 */
package real.piano.keyboard.app.free.utils.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.SettingsListStage;

public class SettingsListScreen implements Screen, Constants {

    private Piano mGame;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Viewport viewport;

    private SettingsListStage mSettingsListStage;


    public SettingsListScreen(Piano mGame) {
        this.mGame = mGame;
    }

    @Override
    public void show() {
        batch = new SpriteBatch();

        // The camera is centred vertically at 105 on the x axis and is installed on the stage's
        // viewport after the stage is built. The stage therefore draws through this camera, which
        // render() updates every frame.
        camera = new OrthographicCamera(LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);
        camera.position.set(new Vector3(105.0F, LIST_CAMERA_SIZE_Y / 2.0F, 0));

        viewport = new StretchViewport(LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);

        mSettingsListStage = new SettingsListStage(viewport, batch, this);
        mSettingsListStage.getViewport().setCamera(camera);

        // The stage becomes the input processor, and the back key is caught so it reaches the
        // stage's handlers.
        Gdx.input.setInputProcessor(mSettingsListStage);
        Gdx.input.setCatchBackKey(true);
    }



    @Override
    public void render(float delta) {
        camera.update();

        // Set the batch's projection matrix
        batch.setProjectionMatrix(camera.combined);

        batch.begin();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // Clear screen
        batch.end();

        mSettingsListStage.act(delta);
        mSettingsListStage.draw();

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
        Gdx.app.log("Dispose", "DisposeMusicList");
        // The batch was handed to the stage in show(), so it is freed here along with the stage.
        batch.dispose();
        mSettingsListStage.dispose();
    }

    /**
     * Switches to the game screen with the chosen name, then frees this screen; nothing here may
     * be used after this call.
     */
    public void openGameScreen(String musicName){
        mGame.changeScreen(GAME, musicName);
        dispose();
    }

    public Piano getGame() {
        return mGame;
    }
}
