/*
 * Builds the piano screen's toolbar as a scene2d stage: skin-dependent background halves, a scroll
 * strip with a window marking the visible part of the keyboard, zoom buttons, pedal and metronome
 * toggles, and buttons that switch to the music list or settings screens. The skin index, read
 * once from preferences, picks most textures from ResourceHelper lists. Zoom, pedal and scroll
 * changes go through ScreenMain, which holds the zoom ratio and pedal state and moves the main
 * stage camera. The metronome is a repeating Timer task kept in mTask, and stopMetronome cancels
 * it.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.Toolbar.BtnActor;
import real.piano.keyboard.app.free.utils.actors.Toolbar.ScrollItem;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.ScreenMain;

public class ToolBarStage extends Stage implements Constants {

    /**
     * toolBarSizeX is the scroll strip's width in stage units and is overwritten in the
     * constructor; cameraSizeY is the toolbar's height, whose lower half holds the tools and upper
     * half the banner.
     */
    private float toolBarSizeX = 1000, cameraSizeY = 1000;
    /**
     * Offsets of the strip inside toolsGroup; both stay zero, so they shift nothing.
     */
    private float STAGE_START_X = 0, STAGE_START_Y = 0;
    private ScreenMain screenMain;
    private Batch batch;
    private Viewport viewport;
    private boolean isMetronomeStart = false;
    /**
     * Non-null only while the metronome is ticking; startMetronome uses it to decide between
     * starting and stopping.
     */
    private Timer.Task mTask;
    private int mSkinNumber;


    public ToolBarStage(Viewport viewport, Batch batch, final ScreenMain screen) {
        super(viewport, batch);
        this.screenMain = screen;

        toolBarSizeX = 571.4286f;
        cameraSizeY = CAMERA_SIZE_Y * TOOLBAR_STAGE_PERCENT;
        mSkinNumber = SharedPreferencesFile.getSkinNumber();

        Image toolbarBg = new Image(ResourceHelper.sToolbarBgList.get(mSkinNumber));
        // The lower half of the toolbar spans the full stage width; the banner below fills the
        // upper half.
        toolbarBg.setBounds(0, 0, this.getWidth(), cameraSizeY/2);
        this.addActor(toolbarBg);

        Image toolBarBgBanner = new Image(ResourceHelper.sToolbarBgBannerList.get(mSkinNumber));
        toolBarBgBanner.setBounds(0, cameraSizeY/2, this.getWidth(), cameraSizeY/2);
        this.addActor(toolBarBgBanner);

        // Half the toolbar height minus 10 leaves a 5-unit margin above and below, since the group
        // sits at y = 5.
        float sizeScal = cameraSizeY / 2 - 10;

        final Group toolsGroup = new Group();
        // Centres the strip on a 1000-wide layout: x = 500 - 285.71 = 214.29, and the width given
        // is the strip's right edge, 785.71, which btnPlus later uses as its x.
        toolsGroup.setBounds(500 - toolBarSizeX / 2, 5, 500 - toolBarSizeX / 2 + toolBarSizeX, sizeScal);
        this.addActor(toolsGroup);

        Image toolbarImg = new Image(new Texture("img/toolbar/bg_toolbar.png"));

        toolbarImg.setBounds(STAGE_START_X, STAGE_START_Y, toolBarSizeX, sizeScal);

        // The window's width is the strip width divided by the zoom ratio, so a ratio of 2 gives a
        // window of 285.71, half the strip.
        final float sizeTool = toolBarSizeX / this.screenMain.getPianoZoomRatio();
        // The window starts centred on the strip at x = 285.71 - sizeTool/2; the two sizeScal
        // terms cancel, leaving y at STAGE_START_Y.
        final ScrollItem scrollItem = new ScrollItem(toolBarSizeX / 2 - sizeTool / 2, STAGE_START_Y + sizeScal / 2 - sizeScal / 2, sizeTool, sizeScal);

        // Added after the strip, the window is drawn on top of it.
        toolsGroup.addActor(toolbarImg);
        toolsGroup.addActor(scrollItem);

        // A tap on the strip moves the window's centre to the tap, clamped so the window stays
        // inside; with width 285.71, a tap at x = 50 becomes 142.86 and the window's left edge
        // lands at 0.
        toolbarImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("ToolBarStage", "Click x=" + x);
                Gdx.app.log("ToolBarStage", "OldX=" + scrollItem.getOldX());

                if (x <= scrollItem.getWidth() / 2) {
                    x = scrollItem.getWidth() / 2;
                }

                if (x >= toolBarSizeX - scrollItem.getWidth() / 2) {
                    x = toolBarSizeX - scrollItem.getWidth() / 2;
                }

                Gdx.app.log("ToolBarStage", "Click!!! x=" + x);
                scrollItem.changeCoords(x - scrollItem.getWidth() / 2, y);
                scrollItem.setX(x - scrollItem.getWidth() / 2);
                // The camera receives the clamped centre in strip coordinates, not main stage
                // coordinates.
                screenMain.changeMainStageCameraPosition(x);
                return true;
            }
        });

        // Equals sizeScal/2 - 20, so a 50-high button centres at sizeScal/2 + 5, the middle of the
        // tools group.
        float heightBtn = sizeScal / 2 + 5 - 25;

        // Minus sits 50 left of the strip (x = 164.29); plus starts at the strip's right edge (x =
        // 785.71).
        BtnActor btnMinus = new BtnActor(toolsGroup.getX() - 50 - STAGE_START_X, heightBtn, 50, 50, ResourceHelper.sToolbarZoomMinusList.get(mSkinNumber));
        BtnActor btnPlus = new BtnActor(toolsGroup.getWidth() + STAGE_START_X, heightBtn, 50, 50, ResourceHelper.sToolbarZoomPlusList.get(mSkinNumber));

        btnMinus.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The bound is checked before subtracting, so the ratio may end one ZOOM_INTERVAL
                // below MIN_ZOOM.
                if (ToolBarStage.this.screenMain.getPianoZoomRatio() >= MIN_ZOOM) {
                    ToolBarStage.this.screenMain.setPianoZoomRatio(ToolBarStage.this.screenMain.getPianoZoomRatio() - ZOOM_INTERVAL);
                    ToolBarStage.this.screenMain.changePianoZoom();

                    // After the zoom change the window is resized, its centre recomputed from the
                    // unchanged left edge and new width, clamped to the strip and sent to the
                    // camera.
                    float sizeTool = toolBarSizeX / ToolBarStage.this.screenMain.getPianoZoomRatio();
                    float sizeScal = cameraSizeY / 2 - 10;
                    scrollItem.setSize(sizeTool, sizeScal);

                    float scrollItemX = scrollItem.getX() + scrollItem.getWidth() / 2;

                    if (scrollItemX <= scrollItem.getWidth() / 2) {
                        scrollItemX = scrollItem.getWidth() / 2;
                    }

                    if (scrollItemX >= toolBarSizeX - scrollItem.getWidth() / 2)
                        scrollItemX = toolBarSizeX - scrollItem.getWidth() / 2;
                    changeMainStageCameraPosition(scrollItemX);

                }
                // The default InputListener touchDown returns false, so this listener gets no
                // further events of the touch.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnPlus.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Mirrors the minus handler, with the bound checked before adding ZOOM_INTERVAL.
                if (ToolBarStage.this.screenMain.getPianoZoomRatio() <= MAX_ZOOM) {
                    ToolBarStage.this.screenMain.setPianoZoomRatio(ToolBarStage.this.screenMain.getPianoZoomRatio() + ZOOM_INTERVAL);
                    ToolBarStage.this.screenMain.changePianoZoom();

                    float sizeTool = toolBarSizeX / ToolBarStage.this.screenMain.getPianoZoomRatio();
                    float sizeScal = cameraSizeY / 2 - 10;
                    scrollItem.setSize(sizeTool, sizeScal);

                    float scrollItemX = scrollItem.getX() + scrollItem.getWidth() / 2;

                    if (scrollItemX <= scrollItem.getWidth() / 2) {
                        scrollItemX = scrollItem.getWidth() / 2;
                    }

                    if (scrollItemX >= toolBarSizeX - scrollItem.getWidth() / 2)
                        scrollItemX = toolBarSizeX - scrollItem.getWidth() / 2;
                    changeMainStageCameraPosition(scrollItemX);

                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The starting icon reflects the pedal state already held by ScreenMain.
        Texture pedalTexIcon;

        // Default texture
        if (!screenMain.isPedalActive())
            pedalTexIcon = ResourceHelper.sToolbarPedalOffList.get(mSkinNumber);
        else
            pedalTexIcon = ResourceHelper.sToolbarPedalOnList.get(mSkinNumber);

        final BtnActor pedalImg = new BtnActor(12.5f, heightBtn, 50, 50, pedalTexIcon);
        final Texture pedalOff = ResourceHelper.sToolbarPedalOffList.get(mSkinNumber);
        final Texture pedalOn = ResourceHelper.sToolbarPedalOnList.get(mSkinNumber);

        pedalImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The state flips in ScreenMain first, and the icon is then chosen from the new
                // state.
                screenMain.setPedalActive(!screenMain.isPedalActive());

                if (!screenMain.isPedalActive()) {
                    pedalImg.changeTexture(pedalOff);
                } else {
                    pedalImg.changeTexture(pedalOn);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // Placed 12.5 in from the right edge, mirroring the pedal button's 12.5 from the left.
        BtnActor btnMusic = new BtnActor(toolbarBg.getWidth() - 50 - 12.5f, heightBtn, 50, 50, ResourceHelper.sToolbarBtnMusicList.get(mSkinNumber));
        btnMusic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Switches screens first, then disposes the current screen.
                screenMain.getGame().changeScreen(MUSIC_LIST, null);
                screen.dispose();
                return true;
            }
        });
        // Sits 75 to the right of the pedal button, at x = 87.5.
        final BtnActor btnMetronome = new BtnActor(pedalImg.getX() + 75, heightBtn, 50, 50, ResourceHelper.sToolbarMetronomeOffList.get(mSkinNumber));

        // Loaded once and shared by every tick of the metronome task.
        final Sound metronomeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/metronome/metronome.ogg"));

        btnMetronome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The flag only picks the icon; startMetronome itself toggles the task.
                isMetronomeStart = !isMetronomeStart;
                if (isMetronomeStart) {
                    btnMetronome.changeTexture(ResourceHelper.sToolbarMetronomeOnList.get(mSkinNumber));
                } else {
                    btnMetronome.changeTexture(ResourceHelper.sToolbarMetronomeOffList.get(mSkinNumber));
                }
                startMetronome(metronomeSound);

                return true;
            }
        });

        // Sits in the upper banner half, 25 above its bottom edge.
        BtnActor btnMenu = new BtnActor(25, cameraSizeY / 2 + 25, 37.5f, 37.5f, ResourceHelper.sToolbarBtnMenuList.get(mSkinNumber));
        btnMenu.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ToolBarStage.this.screenMain.getGame().changeScreen(SETTINGS, null);
                screen.dispose();
                return true;
            }
        });


        // Added last, the buttons are drawn above the backgrounds and the tools group.
        this.addActor(btnMinus);
        this.addActor(btnPlus);
        this.addActor(pedalImg);
        this.addActor(btnMusic);
        this.addActor(btnMetronome);
        this.addActor(btnMenu);
    }

    // Toggles the metronome: a running task is stopped, otherwise a new one ticks every half second
    private void startMetronome(final Sound sound) {
        // A running task is stopped and the method returns, so the same button press toggles the
        // metronome off.
        if (mTask != null) {
            stopMetronome();
            return;
        }

        // A delay of 0 plays the first tick at once, then every 0.5 seconds, i.e. 120 beats per
        // minute, until cancelled.
        mTask = Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                sound.play();
            }
        }, 0, 0.5f);
    }

    /**
     * Public so the owner can stop ticking from outside; clearing mTask lets the next
     * startMetronome schedule a fresh task.
     */
    public void stopMetronome() {
        if (mTask != null)
            mTask.cancel();
        mTask = null;
    }


    /**
     * Forwards a strip-coordinate centre x to ScreenMain, which moves the main stage camera.
     */
    public void changeMainStageCameraPosition(float x) {
        screenMain.changeMainStageCameraPosition(x);
    }

    /**
     * The strip width against which window positions and camera x values are measured.
     */
    public float getToolBarSizeX() {
        return toolBarSizeX;
    }
}
