/*
 * Builds the skin selection stage. It prepares shared preferences, adds a back listener that goes
 * to the settings screen, and places a SkinsListGroup, kept in a field so that both click handlers
 * can redraw it. Ordinary items store the chosen skin, while market items only redraw and open
 * their link.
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
import real.piano.keyboard.app.free.utils.actors.skins.SkinsListGroup;
import real.piano.keyboard.app.free.utils.actors.skins.SkinsListItem;
import real.piano.keyboard.app.free.utils.actors.skins.SkinsMarketListItem;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.SkinsListScreen;

/**
 * Stage for the skin list; back returns to the settings screen rather than the main screen.
 */
public class SkinsListStage extends Stage implements Constants {

    private SkinsListScreen mListScreen;
    private SkinsListGroup skinsListGroup;

    public SkinsListStage(Viewport viewport, Batch batch, final SkinsListScreen listScreen) {
        super(viewport, batch);
        mListScreen = listScreen;
        // Set up before the list group is built and before onClickItem can write the skin number.
        SharedPreferencesFile.initSharedPreferences();

        addListener(new InputListener() {

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                switch (keycode) {
                    case Input.Keys.BACK:
                        mListScreen.getGame().changeScreen(SETTINGS, null);
                        break;
                }
                return false;
            }
        });

        skinsListGroup = new SkinsListGroup(0, 0, LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y);
        Group skinsGroup = new Group();
        skinsGroup.addActor(skinsListGroup);
        addActor(skinsGroup);
    }

    public void onClickItem(SkinsListItem listItem) {
        // The item number itself is stored as the skin number, while the redraw gets that number
        // minus one, so item 3 redraws with 2.
        SharedPreferencesFile.setSkinNumber(listItem.getItemNumber());
        skinsListGroup.drawScrollView(listItem.getItemNumber() - 1);
    }

    public void onClickMarketItem(SkinsMarketListItem listItem) {
        // No skin is saved here; the view is redrawn first, then the item's link opens through the
        // platform's URI handler.
        skinsListGroup.drawScrollView(listItem.getItemNumber() - 1);
        Gdx.net.openURI(listItem.getLink());
    }

    public SkinsListScreen getListScreen() {
        return mListScreen;
    }
}
