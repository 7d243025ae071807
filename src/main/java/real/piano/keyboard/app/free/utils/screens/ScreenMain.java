/*
 * Shows the playable keyboard: a piano stage under a camera that can scroll and zoom, and a
 * toolbar stage on its own camera, both drawn with one batch. show builds them, routes input to
 * the piano first and shows the banner ad, which hide removes. The stages call back through
 * changeMainStageCameraPosition and the zoom methods to move or rescale only the piano view, and
 * the pedal flag is kept here for them.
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.PianoStage;
import real.piano.keyboard.app.free.utils.stages.ToolBarStage;

public class ScreenMain implements Screen, Constants {
    private Texture imgBg;
    private Viewport viewport;
    private OrthographicCamera camera;
    private SpriteBatch batch;

    private PianoStage mMainStage;
    private ToolBarStage mToolBarStage;

    private boolean mIsPedalActive = true;
    private Piano game;
    /**
     * Divides the camera width: with ratio 2 the camera spans half of CAMERA_SIZE_X, so half as
     * much of the piano fills the same screen.
     */
    private float mPianoZoomRatio = PIANO_ZOOM;

    public ScreenMain(Piano game) {
        this.game = game;
    }

    @Override
    public void show() {
        //Init shared reference
        SharedPreferencesFile.initSharedPreferences();
        batch = new SpriteBatch();
        camera = new OrthographicCamera(CAMERA_SIZE_X / mPianoZoomRatio, CAMERA_SIZE_Y);
        camera.position.set(new Vector3(500.0f, CAMERA_SIZE_Y / 2.0f, 0));
        Viewport mainViewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        Viewport toolBarViewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        viewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        mMainStage = new PianoStage(mainViewport, batch, this);
        mToolBarStage = new ToolBarStage(toolBarViewport, batch, this);

        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(mMainStage);
        // The piano stage receives each event first; the toolbar only gets what the piano stage
        // leaves unhandled.
        inputMultiplexer.addProcessor(mToolBarStage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        // The toolbar root starts where the main share of the height ends and takes the toolbar
        // share.
        mToolBarStage.getRoot().setBounds(0, CAMERA_SIZE_Y * MAIN_STAGE_PERCENT, CAMERA_SIZE_X, CAMERA_SIZE_Y * TOOLBAR_STAGE_PERCENT);

        //Set camera for stage
        mMainStage.getViewport().setCamera(camera);

        // The banner shown here is removed again in hide.
        ResourceHelper.sdkInterface.showBannerAds();
    }

    @Override
    public void render(float delta) {
        // Updating every frame is what applies any scroll or zoom set since the last frame.
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.end();

        mMainStage.act(delta);
        mMainStage.draw();

        // The toolbar acts and draws after the piano, so it lies on top.
        mToolBarStage.act(delta);
        mToolBarStage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        ResourceHelper.sdkInterface.bannerDestroy();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Needs show to have run first; the metronome is stopped after the toolbar stage is
        // disposed.
        Gdx.app.log("Dispose", "DisposeMain");
        batch.dispose();

        mMainStage.dispose();
        mToolBarStage.dispose();
        mToolBarStage.stopMetronome();
    }

    public void changeMainStageCameraPosition(float x) {
        Gdx.app.log("ScreenMain", "x= " + x);
        // The incoming x is scaled by SCROLL_VIEW_SIZE_RATIO and becomes the camera centre; it
        // shows from the next render on.
        camera.position.x = SCROLL_VIEW_SIZE_RATIO * x;
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public float getPianoZoomRatio() {
        return mPianoZoomRatio;
    }

    /**
     * Only stores the ratio; changePianoZoom must follow for the camera to change.
     */
    public void setPianoZoomRatio(float pianoZoomRatio) {
        this.mPianoZoomRatio = pianoZoomRatio;
    }

    public void changePianoZoom() {
        // Works through the main stage's viewport camera, which show set to this screen's camera,
        // so it must run after show.
        mMainStage.getViewport().getCamera().viewportWidth = CAMERA_SIZE_X / mPianoZoomRatio;
    }

    public boolean isPedalActive() {
        return mIsPedalActive;
    }

    public void setPedalActive(boolean pedalActive) {
        mIsPedalActive = pedalActive;
    }

    public Piano getGame() {
        return game;
    }
}
