/*
 * Holds the app's shared settings as interface constants: screen, settings and skin ids, image
 * paths for each skin, zoom limits, how the screen is split between stages, and the world-unit
 * sizes used to lay out an 88-key keyboard. Most values are compile-time constants that get copied
 * into the code that uses them. ASPECT_RATIO, and every field derived from it, is instead computed
 * from Gdx.graphics when the interface is first initialized. Those fields therefore keep the
 * screen shape of that moment, and libGDX graphics must already exist before any of them is first
 * read.
 */
package real.piano.keyboard.app.free.utils.intarfaces;

import com.badlogic.gdx.Gdx;

public interface Constants {

    String TEST_DIR_PATH = "/PianoJsonTest";

    /**
     * Key-colour tags; like the other id groups below, values are unique only within their group
     * (WHITE_KEY and SPLASH are both 0).
     */
    int WHITE_KEY = 0;
    int BLACK_KEY = 1;

    /**
     * Screen ids, numbered 0 to 5.
     */
    int SPLASH = 0;
    int MAIN = 1;
    int MUSIC_LIST = 2;
    int GAME = 3;
    int SETTINGS = 4;
    int SKINS = 5;

    int SETTINGS_NOTES_NAMES = 0;
    int SETTINGS_SKINS = 1;

    int SKINS_PIANO = 0;
    int SKINS_VINTAGE = 1;
    int SKINS_ORGAN = 2;
    int SKINS_SYNTHESIZER = 3;

    /**
     * Zoom runs from 4 to 7 in 0.5 steps, which gives seven levels (4, 4.5, ... 7); PIANO_ZOOM of
     * 5 lies inside this range.
     */
    float MIN_ZOOM = 4f;
    float MAX_ZOOM = 7f;
    float ZOOM_INTERVAL = 0.5f;

    /**
     * World width in camera units; CAMERA_SIZE_Y derives the height from it so that drawn shapes
     * keep the screen's proportions.
     */
    float CAMERA_SIZE_X = 1000;
    float SCROLL_VIEW_SIZE_RATIO = 1.75f;

    /**
     * Each pair splits the screen between two stages and sums to 1: 0.3 + 0.7 normally, 0.6 + 0.4
     * in the game.
     */
    float TOOLBAR_STAGE_PERCENT = 0.3f;
    float MAIN_STAGE_PERCENT = 0.7f;
    float GAME_TOOLBAR_STAGE_PERCENT = 0.6f;
    float GAME_MAIN_STAGE_PERCENT = 0.4f;

    /**
     * Evaluated once, when this interface is first initialized; the cast before dividing stops
     * integer division from truncating. A 1920x1080 screen gives 1.7778, so CAMERA_SIZE_Y = 1000 /
     * 1.7778 = 562.5. If Gdx.graphics is still null at that point, initialization fails.
     */
    float ASPECT_RATIO = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
    float CAMERA_SIZE_Y = CAMERA_SIZE_X / ASPECT_RATIO;

    /**
     * 52 white plus 36 black keys make 88.
     */
    int PIANO_KEY_COUNT_WHITE = 52;
    int PIANO_KEY_COUNT_BLACK = 36;

    String PIANO_KEY_WHITE_UP_PATH = "img/piano/piano_key_white_up.png";
    String PIANO_KEY_WHITE_DOWN_PATH = "img/piano/piano_key_white_down.png";
    String PIANO_KEY_WHITE_LEFT_UP_PATH = "img/piano/piano_key_white_left_up.png";
    String PIANO_KEY_WHITE_LEFT_DOWN_PATH = "img/piano/piano_key_white_left_down.png";
    String PIANO_KEY_WHITE_RIGHT_UP_PATH = "img/piano/piano_key_white_right_up.png";
    String PIANO_KEY_WHITE_RIGHT_DOWN_PATH = "img/piano/piano_key_white_right_down.png";
    String PIANO_KEY_WHITE_CENTER_UP_PATH = "img/piano/piano_key_white_center_up.png";
    String PIANO_KEY_WHITE_CENTER_DOWN_PATH = "img/piano/piano_key_white_center_down.png";

    String PIANO_KEY_BLACK_UP_PATH = "img/piano/piano_key_black_up.png";
    String PIANO_KEY_BLACK_DOWN_PATH = "img/piano/piano_key_black_down.png";

    /**
     * 1000 / 52 ≈ 19.23 units, so the 52 white keys exactly fill the camera width.
     */
    float PIANO_KEY_WIDTH_WHITE = CAMERA_SIZE_X / PIANO_KEY_COUNT_WHITE;
    /**
     * A literal of about 0.8 times the white width; it does not change if CAMERA_SIZE_X or the key
     * count changes.
     */
    float PIANO_KEY_WIDTH_BLACK = 15.384616f;
    /**
     * With the 562.5 height above, white keys are 393.75 tall, and black keys start at 149.625 and
     * are 244.125 tall, so the tops of black and white keys line up.
     */
    float PIANO_KEY_HEIGHT_WHITE = CAMERA_SIZE_Y * 0.7f;
    float PIANO_KEY_START_Y_BLACK = PIANO_KEY_HEIGHT_WHITE * 0.38f;
    float PIANO_KEY_HEIGHT_BLACK = PIANO_KEY_HEIGHT_WHITE - PIANO_KEY_START_Y_BLACK;

    /**
     * White image-state ids 2 to 9 do not overlap the black ids 0 and 1, so a single int tells all
     * ten key images apart.
     */
    int PIANO_KEY_WHITE_UP = 2;
    int PIANO_KEY_WHITE_DOWN = 3;
    int PIANO_KEY_WHITE_LEFT_UP = 4;
    int PIANO_KEY_WHITE_LEFT_DOWN = 5;
    int PIANO_KEY_WHITE_RIGHT_UP = 6;
    int PIANO_KEY_WHITE_RIGHT_DOWN = 7;
    int PIANO_KEY_WHITE_CENTER_UP = 8;
    int PIANO_KEY_WHITE_CENTER_DOWN = 9;

    int PIANO_KEY_BLACK_UP = 0;
    int PIANO_KEY_BLACK_DOWN = 1;

    float PIANO_ZOOM = 5f;

    String ZOOM_PLUS_TOOLBAR_PATH = "img/toolbar/zoom_plus.png";
    String ZOOM_MINUS_TOOLBAR_PATH = "img/toolbar/zoom_minus.png";
    String BTN_MUSIC_LIST_TOOLBAR_PATH = "img/toolbar/btn_musiclist.png";
    String BTN_MENU_TOOLBAR_PATH = "img/toolbar/btn_menu.png";
    String METRONOME_ON_TOOLBAR_PATH = "img/toolbar/metronom_on.png";
    String METRONOME_OFF_TOOLBAR_PATH = "img/toolbar/metronom_off.png";
    String PEDAL_ON_TOOLBAR_PATH = "img/toolbar/pedal_on.png";
    String PEDAL_OFF_TOOLBAR_PATH = "img/toolbar/pedal_off.png";
    String BG_BANNER_TOOLBAR_PATH = "img/toolbar/bg_banner.png";
    String BG_TOOLBAR_PATH = "img/toolbar/bg.png";

    String NOTE_IMG_PATH_WHITE = "img/game/note_white.png";
    String NOTE_IMG_PATH_BLACK = "img/game/note_black.png";
    String NOTE_IMG_PATH_ACTIVE = "img/game/note_active.png";

    /**
     * The list view uses its own 210-unit-wide camera; on a 16:9 screen its height is 118.125.
     */
    float LIST_CAMERA_SIZE_X = 210;
    float LIST_CAMERA_SIZE_Y = LIST_CAMERA_SIZE_X / ASPECT_RATIO;

    int NOTE_CIRCLE_TYPE_PLAY = 0;
    int NOTE_CIRCLE_TYPE_STOP = 1;
    int NOTE_CIRCLE_TYPE_SCORE = 2;

    // vintage skins

    String VINTAGE_PIANO_KEY_WHITE_UP_PATH = "img/skins_img/vintage/piano/piano_key_white_up.png";
    String VINTAGE_PIANO_KEY_WHITE_DOWN_PATH = "img/skins_img/vintage/piano/piano_key_white_down.png";
    String VINTAGE_PIANO_KEY_WHITE_LEFT_UP_PATH = "img/skins_img/vintage/piano/piano_key_white_left_up.png";
    String VINTAGE_PIANO_KEY_WHITE_LEFT_DOWN_PATH = "img/skins_img/vintage/piano/piano_key_white_left_down.png";
    String VINTAGE_PIANO_KEY_WHITE_RIGHT_UP_PATH = "img/skins_img/vintage/piano/piano_key_white_right_up.png";
    String VINTAGE_PIANO_KEY_WHITE_RIGHT_DOWN_PATH = "img/skins_img/vintage/piano/piano_key_white_right_down.png";
    String VINTAGE_PIANO_KEY_WHITE_CENTER_UP_PATH = "img/skins_img/vintage/piano/piano_key_white_center_up.png";
    String VINTAGE_PIANO_KEY_WHITE_CENTER_DOWN_PATH = "img/skins_img/vintage/piano/piano_key_white_center_down.png";

    String VINTAGE_PIANO_KEY_BLACK_UP_PATH = "img/skins_img/vintage/piano/piano_key_black_up.png";
    String VINTAGE_PIANO_KEY_BLACK_DOWN_PATH = "img/skins_img/vintage/piano/piano_key_black_down.png";

    /**
     * Vintage toolbar images reuse the default toolbar file names; only the folder differs.
     */
    String VINTAGE_ZOOM_PLUS_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/zoom_plus.png";
    String VINTAGE_ZOOM_MINUS_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/zoom_minus.png";
    String VINTAGE_BTN_MUSIC_LIST_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/btn_musiclist.png";
    String VINTAGE_BTN_MENU_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/btn_menu.png";
    String VINTAGE_METRONOME_ON_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/metronom_on.png";
    String VINTAGE_METRONOME_OFF_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/metronom_off.png";
    String VINTAGE_PEDAL_ON_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/pedal_on.png";
    String VINTAGE_PEDAL_OFF_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/pedal_off.png";
    String VINTAGE_BG_BANNER_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/bg_banner.png";
    String VINTAGE_BG_TOOLBAR_PATH = "img/skins_img/vintage/toolbar/bg.png";

    // synthesizer skins

    String SYNTHESIZER_ZOOM_PLUS_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/zoom_plus.png";
    /**
     * For synthesizer and organ only toolbar images are listed here, with no key-image paths.
     */
    String SYNTHESIZER_ZOOM_MINUS_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/zoom_minus.png";
    String SYNTHESIZER_BTN_MUSIC_LIST_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/btn_musiclist.png";
    String SYNTHESIZER_BTN_MENU_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/btn_menu.png";
    String SYNTHESIZER_METRONOME_ON_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/metronom_on.png";
    String SYNTHESIZER_METRONOME_OFF_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/metronom_off.png";
    String SYNTHESIZER_PEDAL_ON_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/pedal_on.png";
    String SYNTHESIZER_PEDAL_OFF_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/pedal_off.png";
    String SYNTHESIZER_BG_BANNER_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/bg_banner.png";
    String SYNTHESIZER_BG_TOOLBAR_PATH = "img/skins_img/synthesizer/toolbar/bg.png";

    // organ skins

    String ORGAN_ZOOM_PLUS_TOOLBAR_PATH = "img/skins_img/organ/toolbar/zoom_plus.png";
    String ORGAN_ZOOM_MINUS_TOOLBAR_PATH = "img/skins_img/organ/toolbar/zoom_minus.png";
    String ORGAN_BTN_MUSIC_LIST_TOOLBAR_PATH = "img/skins_img/organ/toolbar/btn_musiclist.png";
    String ORGAN_BTN_MENU_TOOLBAR_PATH = "img/skins_img/organ/toolbar/btn_menu.png";
    String ORGAN_METRONOME_ON_TOOLBAR_PATH = "img/skins_img/organ/toolbar/metronom_on.png";
    String ORGAN_METRONOME_OFF_TOOLBAR_PATH = "img/skins_img/organ/toolbar/metronom_off.png";
    String ORGAN_PEDAL_ON_TOOLBAR_PATH = "img/skins_img/organ/toolbar/pedal_on.png";
    String ORGAN_PEDAL_OFF_TOOLBAR_PATH = "img/skins_img/organ/toolbar/pedal_off.png";
    String ORGAN_BG_BANNER_TOOLBAR_PATH = "img/skins_img/organ/toolbar/bg_banner.png";
    String ORGAN_BG_TOOLBAR_PATH = "img/skins_img/organ/toolbar/bg.png";

}
