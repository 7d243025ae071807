/*
 * Static wrapper over one libGDX Preferences store. It holds piano key sizes and positions, a
 * key-name display toggle and the selected skin index. initSharedPreferences must run before any
 * getter or setter, because sPref is null until then. Each setter flushes right away, so every
 * write is persisted on its own. Getters return 0 or false for keys that were never written.
 */
package real.piano.keyboard.app.free.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SharedPreferencesFile {
    private static final String APP_SHARED_PREFS = "SharedPreferencesFile";
    /**
     * Created at most once and then shared by every accessor.
     */
    private static Preferences sPref;

    private static final String TEST_SP_NAME = "TEST_SP_NAME";
    private static final String START_COUNT = "START_COUNT";
    private static final String SKIN_NUMBER = "SKIN_NUMBER";
    private static final String GAME_PIANO_KEY_WIDTH_WHITE = "GAME_PIANO_KEY_WIDTH_WHITE";
    private static final String GAME_PIANO_KEY_WIDTH_BLACK = "GAME_PIANO_KEY_WIDTH_BLACK";
    private static final String GAME_PIANO_KEY_HEIGHT_WHITE = "GAME_PIANO_KEY_HEIGHT_WHITE";
    private static final String GAME_PIANO_KEY_START_Y_BLACK = "GAME_PIANO_KEY_START_Y_BLACK";
    private static final String GAME_PIANO_KEY_HEIGHT_BLACK = "GAME_PIANO_KEY_HEIGHT_BLACK";
    private static final String IS_PIANO_KEY_NAME_ACTIVE = "IS_PIANO_KEY_NAME_ACTIVE";


    /**
     *  Method to init SharedPreferences. Always call it first of all.
     */
    public static void initSharedPreferences() {
        // The null check makes repeated calls harmless and keeps the same store.
        if (sPref == null)
            sPref = Gdx.app.getPreferences(APP_SHARED_PREFS);
    }

    public static float getGamePianoKeyWidthWhite() {
        // A result of 0 means the value was never stored or was stored as 0; the two cases cannot
        // be told apart.
        return sPref.getFloat(GAME_PIANO_KEY_WIDTH_WHITE, 0);
    }

    public static void setGamePianoKeyWidthWhite(float value) {
        sPref.putFloat(GAME_PIANO_KEY_WIDTH_WHITE, value);
        // Flushing on each put means every setter call costs one write to storage.
        sPref.flush();
    }

    public static float getGamePianoKeyWidthBlack() {
        return sPref.getFloat(GAME_PIANO_KEY_WIDTH_BLACK, 0);
    }

    public static void setGamePianoKeyWidthBlack(float value) {
        sPref.putFloat(GAME_PIANO_KEY_WIDTH_BLACK, value);
        sPref.flush();
    }

    public static float getGamePianoKeyHeightWhite() {
        return sPref.getFloat(GAME_PIANO_KEY_HEIGHT_WHITE, 0);
    }

    public static void setGamePianoKeyHeightWhite(float value) {
        sPref.putFloat(GAME_PIANO_KEY_HEIGHT_WHITE, value);
        sPref.flush();
    }

    public static float getGamePianoKeyStartYBlack() {
        return sPref.getFloat(GAME_PIANO_KEY_START_Y_BLACK, 0);
    }

    public static void setGamePianoKeyStartYBlack(float value) {
        sPref.putFloat(GAME_PIANO_KEY_START_Y_BLACK, value);
        sPref.flush();
    }

    public static float getGamePianoKeyHeightBlack() {
        return sPref.getFloat(GAME_PIANO_KEY_HEIGHT_BLACK, 0);
    }

    public static void setGamePianoKeyHeightBlack(float value) {
        sPref.putFloat(GAME_PIANO_KEY_HEIGHT_BLACK, value);
        sPref.flush();
    }

    public static boolean isPianoKeyNameActive() {
        // Defaults to false, so key names start hidden until enabled.
        return sPref.getBoolean(IS_PIANO_KEY_NAME_ACTIVE, false);
    }

    public static void setPianoKeyNameActive(boolean value) {
        sPref.putBoolean(IS_PIANO_KEY_NAME_ACTIVE, value);
        sPref.flush();
    }

    public static int getSkinNumber() {
        // Skin 0 is the default when no choice has been saved.
        return sPref.getInteger(SKIN_NUMBER, 0);
    }

    public static void setSkinNumber(int value) {
        sPref.putInteger(SKIN_NUMBER, value);
        sPref.flush();
    }
}
