/*
 * Builds the settings stage. It prepares shared preferences, adds a back-key listener and places a
 * SettingsListGroup at the origin, sized to the list camera. Clicks come back through onClickItem,
 * which either updates a preference or changes screen through the owning screen's game.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.actors.settings.SettingsListGroup;
import real.piano.keyboard.app.free.utils.actors.settings.SettingsListItem;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.SettingsListScreen;

/**
 * Stage for the settings list; back returns to the main screen.
 */
public class SettingsListStage extends Stage implements Constants {

    private SettingsListScreen mListScreen;

    public SettingsListStage(Viewport viewport, Batch batch, final SettingsListScreen listScreen) {
        super(viewport, batch);
        mListScreen = listScreen;

        // Runs before the list group is built and before any click can reach onClickItem, which
        // reads and writes these preferences.
        SharedPreferencesFile.initSharedPreferences();

        addListener(new InputListener() {

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                switch (keycode) {
                    case Input.Keys.BACK:
                        // Back from settings goes to the main screen with no data, and returning
                        // false leaves the event unhandled.
                        mListScreen.getGame().changeScreen(MAIN, null);
                        break;
                }
                return false;
            }
        });

        SettingsListGroup settingsListGroup = new SettingsListGroup(0, 0, LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);
        Group settingsGroup = new Group();
        settingsGroup.addActor(settingsListGroup);
        addActor(settingsGroup);
    }

    /**
     * Item 0 toggles whether key names show on the piano and refreshes the item's switch image to
     * match the stored value; item 1 opens the skins screen. Other numbers only log.
     */
    public void onClickItem(SettingsListItem listItem) {
        switch (listItem.getItemNumber()) {
            case SETTINGS_NOTES_NAMES:
                // Reads the stored flag, writes its inverse, then reads it again so the image
                // follows what was saved; two clicks bring back the first state.
                SharedPreferencesFile.setPianoKeyNameActive(!SharedPreferencesFile.isPianoKeyNameActive());
                listItem.switchImgChange(SharedPreferencesFile.isPianoKeyNameActive());
                break;
            case SETTINGS_SKINS:
                mListScreen.getGame().changeScreen(SKINS, null);
                break;
        }
        // Logs after every click, including item numbers that match no case.
        Gdx.app.log("SETTINGSLIST", "Json = " + listItem.getItemNumber());
    }

    public SettingsListScreen getListScreen() {
        return mListScreen;
    }
}
