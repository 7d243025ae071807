/*
 * Shows the song list and hands the chosen song on to the game screen. The constructor reads the
 * song index from an internal JSON file at once, so getMusicList already works before the screen
 * is shown. show then builds the batch, camera, viewport and stage and routes all input to that
 * stage. Choosing a song goes through openGameScreen, which switches screens and then disposes
 * this one.
 */
package real.piano.keyboard.app.free.utils.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.MusicModel;
import real.piano.keyboard.app.free.utils.model.MusicModelList;
import real.piano.keyboard.app.free.utils.stages.MusicListStage;

public class MusicListScreen implements Screen, Constants {
    private SpriteBatch batch;
    private Viewport viewport;
    private OrthographicCamera camera;

    private MusicListStage mMusicListStage;
    private MusicModelList mMusicModelList;
    private Piano mGame;

    public MusicListScreen(Piano game) {
        this.mGame = game;
        loadJson("jsons/musiclist/musiclist.json");
    }

    /*
        Load MusicModelList Json to access all MusicModel
     */
    private void loadJson(String path) {
        // Reads from the internal assets; a missing file throws here, inside the constructor.
        String jsonText = Gdx.files.internal(path).readString();
        Json json = new Json();
        // The songs field is a raw ArrayList, so the reader is told to build MusicModel objects
        // for it; the key given must equal the field name.
        json.setElementType(MusicModelList.class, "musicList", MusicModel.class);
        mMusicModelList = json.fromJson(MusicModelList.class, jsonText);
    }

    @Override
    public void show() {
        batch = new SpriteBatch();

        camera = new OrthographicCamera(LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);
        camera.position.set(new Vector3(105.0f, LIST_CAMERA_SIZE_Y / 2.0f, 0));
        viewport = new StretchViewport(LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);
        mMusicListStage = new MusicListStage(viewport, batch, this);
        // The stage keeps the viewport built above but draws through this camera, centred at the
        // fixed x and half the height.
        mMusicListStage.getViewport().setCamera(camera);

        Gdx.input.setInputProcessor(mMusicListStage);
        // The back key is caught so the system does not act on it by itself.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Clears the frame before the stage draws; the batch pass around it draws nothing.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.end();

        mMusicListStage.act(delta);
        mMusicListStage.draw();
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
        // Needs show to have run, since the batch and stage are created there.
        Gdx.app.log("Dispose", "DisposeMusicList");
        batch.dispose();
        mMusicListStage.dispose();
    }

    public void openGameScreen(final String jsonPath) {
        // The game screen with the chosen song path; this screen disposes itself straight after
        // the switch.
        mGame.changeScreen(GAME, jsonPath);
        dispose();
    }

    public ArrayList<MusicModel> getMusicList() {
        return mMusicModelList.getMusicList();
    }

    public Piano getGame() {
        return mGame;
    }
}
