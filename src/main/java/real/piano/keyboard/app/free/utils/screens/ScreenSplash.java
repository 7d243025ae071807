/*
 * Runs the startup screen: show() builds a stage with a background and a loading bar, and render()
 * walks a stage counter from 1 to 15, advancing only on frames where
 * ResourceHelper.manager.update() reports that nothing is left to load. Stages 1 to 12 each take
 * at least two such frames. On the first, a ResourceHelper load method queues assets. On a later
 * one, the manager's loaded-asset count must match that stage's fixed total before the counter
 * moves on. Stages 13 and 14 queue their loads and move on at once. Stage 15 shows ads and sets a
 * timer that switches to the main screen and disposes this one.
 */
package real.piano.keyboard.app.free.utils.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.io.File;

import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;

/**
 * Splash screen that drives a staged sound load through ResourceHelper.manager and then switches
 * to the main screen after mLoadTime seconds.
 */
public class ScreenSplash implements Screen, Constants {

    private Piano game; // needed to change screens
    private Stage mStage;

    private DefaultActor mBgLoading;
    /**
     * Its width is set each loading frame from progressLinePercent, and its texture is replaced in
     * stages 1 to 4 and 14.
     */
    private DefaultActor mLoadingLine;
    /**
     * Runs from 1 to 15 through the switch in render. Once it reaches 16, only the default branch
     * runs, so nothing more is loaded or scheduled.
     */
    private int currentLoadingStage = 1;

    private final float LOADING_LINE_WIDTH = 250;
    private final float LOADING_LINE_HEIGHT = 30;
    /**
     * Divisor for the bar width. Because it is a float, the width calculation is done in floating
     * point even though progressLinePercent is an int.
     */
    private final float LOADING_LINE_COUNT = 5;
    /**
     * Numerator of the loading bar fraction; starts at 0 and is raised by the first four stages
     * and by stage 14, so the width steps from 50 (1 of 5) up to the full 250.
     */
    private int progressLinePercent = 0;
    /**
     * False means the current stage has not queued its loads yet. True means it has queued them
     * and is waiting for the manager's totals to match. It is reset to false whenever a stage
     * advances.
     */
    private boolean isNext = false;
    /**
     * Delay in seconds between the last loading stage and the switch to the main screen. show()
     * may raise it to 15.
     */
    private float mLoadTime = 0.5f;

    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Viewport viewport;

    public ScreenSplash(Piano game) {
        this.game = game;
    }

    /**
     * Builds a path from the external storage path plus TEST_DIR_PATH and creates it with any
     * missing parents. An existing directory is left alone, and a failed mkdirs is only logged.
     */
    private void createTestDir(){
        File dir = new File(Gdx.files.getExternalStoragePath() + TEST_DIR_PATH);
        Gdx.app.log("ScreenMain_Dir", dir.getAbsolutePath());
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                Gdx.app.log("ScreenMain_Dir", "Directory is created! " +dir.getAbsolutePath());
            } else {
                Gdx.app.log("ScreenMain_Dir", "Failed to create directory!");
            }
        }
    }

    @Override
    public void show() {
        batch = new SpriteBatch();

        camera = new OrthographicCamera(CAMERA_SIZE_X, CAMERA_SIZE_Y);
        camera.position.set(new Vector3(500.0F, CAMERA_SIZE_Y / 2.0F, 0));

        // A StretchViewport maps the fixed CAMERA_SIZE_X by CAMERA_SIZE_Y world onto any screen
        // size, so the layout keeps its coordinates but may distort.
        viewport = new StretchViewport(CAMERA_SIZE_X, CAMERA_SIZE_Y);

        mStage = new Stage(viewport);

        // Covers the whole world and is added first, so every later actor draws over it.
        DefaultActor bgActor = new DefaultActor(0, 0, CAMERA_SIZE_X, CAMERA_SIZE_Y, "img/splash/bg_splash.png");
        mStage.addActor(bgActor);

        // Starts at width 50, one fifth of LOADING_LINE_WIDTH, as stage 1 with its 20 texture
        // shows it.
        mLoadingLine = new DefaultActor(375, CAMERA_SIZE_Y / 10.0F, 50, LOADING_LINE_HEIGHT, "img/splash/loading_line_20.png");
        // Same position and height as the loading line, but at the full 250 width. It is added
        // before the line so the growing line draws on top of it.
        mBgLoading = new DefaultActor(375, CAMERA_SIZE_Y / 10.0F, LOADING_LINE_WIDTH, LOADING_LINE_HEIGHT, "img/splash/bg_loading.png");
        mStage.addActor(mBgLoading);
        mStage.addActor(mLoadingLine);

        Gdx.app.log("Manager", "Manufacturer=" + game.getManufacturer());
        // Some devices get a longer delay before leaving the splash screen
        if (game.getManufacturer().equalsIgnoreCase("xiaomi")){
            mLoadTime = 15.0f;
        }
    }

    @Override
    public void render(float delta) {
        batch.begin();
        // Clearing before the stage draws stops the previous frame's pixels from showing through.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // Clear screen
        batch.end();

        mStage.act(delta);
        mStage.draw();

        // Update asset manager; each stage queues its sounds once and waits until they are all loaded
        if (ResourceHelper.manager.update()) {
            // Worked values: with progressLinePercent at 1 the width is 250 * 1 / 5 = 50, and at 4
            // it is 200. The width is set before the switch, so an increment made in a stage only
            // shows on the next frame where update() returns true.
            mLoadingLine.setWidth(LOADING_LINE_WIDTH * progressLinePercent / LOADING_LINE_COUNT);
            switch (currentLoadingStage) {
                case 1:
                    // The totals are cumulative across stages, so changing what any stage loads
                    // means changing this total and every later one. Checking getProgress() == 1
                    // as well makes sure the manager has finished its whole queue.
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 52 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        progressLinePercent += 1;
                        mLoadingLine.changeTexture(new Texture(Gdx.files.internal("img/splash/loading_line_20.png")));
                        Gdx.app.log("Manager", "loadSoundsWhite");
                        ResourceHelper.loadSoundsWhiteKey();
                    }
                    break;
                case 2:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 88 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        progressLinePercent += 1;
                        mLoadingLine.changeTexture(new Texture(Gdx.files.internal("img/splash/loading_line_40.png")));
                        Gdx.app.log("Manager", "loadSoundsBlack");
                        ResourceHelper.loadSoundsBlackKey();
                    }
                    break;
                case 3:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 140 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        progressLinePercent += 1;
                        mLoadingLine.changeTexture(new Texture(Gdx.files.internal("img/splash/loading_line_60.png")));
                        Gdx.app.log("Manager", "loadSoundsWhite");
                        ResourceHelper.loadSoundsWhiteKeyShort();
                    }
                    break;
                case 4:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 176 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        progressLinePercent += 1;
                        mLoadingLine.changeTexture(new Texture(Gdx.files.internal("img/splash/loading_line_80.png")));
                        Gdx.app.log("Manager", "loadSoundsBlack");
                        ResourceHelper.loadSoundsBlackKeyShort();
                    }
                    break;
                case 5:
                    // Stages 5 to 12 follow the same pattern as 1 to 4, but they leave
                    // progressLinePercent and the texture untouched, so the bar stays at 200 wide
                    // through all of them.
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 228 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsSynthesizerWhite");
                        ResourceHelper.loadSoundsSynthesizerWhite();
                    }
                    break;
                case 6:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 264 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsSynthesizerBlack");
                        ResourceHelper.loadSoundsSynthesizerBlack();
                    }
                    break;
                case 7:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 316 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsSynthesizerWhiteShort");
                        ResourceHelper.loadSoundsSynthesizerWhiteShort();
                    }
                    break;
                case 8:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 352 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsSynthesizerBlackShort");
                        ResourceHelper.loadSoundsSynthesizerBlackShort();
                    }
                    break;
                case 9:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 404 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsOrganWhite");
                        ResourceHelper.loadSoundsOrganWhite();
                    }
                    break;
                case 10:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 440 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsOrganBlack");
                        ResourceHelper.loadSoundsOrganBlack();
                    }
                    break;
                case 11:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 492 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsOrganWhiteShort");
                        ResourceHelper.loadSoundsOrganWhiteShort();
                    }
                    break;
                case 12:
                    if (isNext && ResourceHelper.manager.getLoadedAssets() == 528 && ResourceHelper.manager.getProgress() == 1){
                        currentLoadingStage += 1;
                        isNext = false;
                    }else if (!isNext) {
                        isNext = true;
                        Gdx.app.log("Manager", "loadSoundsOrganBlackShort");
                        ResourceHelper.loadSoundsOrganBlackShort();
                    }
                    break;
                case 13:
                    // Stages 13 and 14 do not check any asset total. They advance right away, and
                    // the next stage still runs only on a frame where update() returns true.
                    currentLoadingStage += 1;
                    Gdx.app.log("Manager", "loadSoundsList");
                    ResourceHelper.loadSoundsList();
                    break;
                case 14:
                    currentLoadingStage += 1;
                    // This raises the count to 5, so the next loading frame sets the width to the
                    // full 250.
                    progressLinePercent += 1;
                    mLoadingLine.changeTexture(new Texture(Gdx.files.internal("img/splash/loading_line_80.png")));
                    Gdx.app.log("Manager", "loadPianoKeys");
                    ResourceHelper.loadPianoKeys();
                    break;
                case 15:
                    // Moving the counter to 16 here means this branch runs once, so the ads call
                    // and the timer happen only one time.
                    currentLoadingStage += 1;
                    Gdx.app.log("Manager", "Finish");
                    ResourceHelper.sdkInterface.showAds();
                    // The task runs after mLoadTime seconds. It changes the screen first and then
                    // disposes the batch and stage, so this screen must not be rendered after the
                    // task has run.
                    Timer.schedule(new Timer.Task() {
                                       @Override
                                       public void run() {
                                           game.changeScreen(MAIN, null);
                                           dispose();
                                       }
                                   }
                            , mLoadTime
                    );

                    break;
                default:
                    // From stage 16 on, render keeps acting and drawing the stage while the timer
                    // is pending, but it changes nothing.
                    break;
            }
        }
    }

    @Override
    public void resize(int width, int height) { }

    @Override
    public void hide() { }
    @Override
    public void pause() { }
    @Override
    public void resume() { }
    @Override
    public void dispose() {
        Gdx.app.log("Dispose", "DisposeSplash");
        // The batch and the stage are freed here; the created textures are not.
        batch.dispose();
        mStage.dispose();
    }



}
