/*
 * Drives the settings and skins list screens from the main toolbar's settings button, through
 * their back buttons, the Back key, and taps or drags on their rows and tiles. Views are reached
 * through each screen's stage, panel, table and scroll pane by fixed child indexes, and textures
 * and sounds are compared by identity with the ResourceHelper lists. The chosen skin and the
 * note-name setting are kept in SharedPreferencesFile, and the skin tests set the skin back to 0
 * at their end. One test switches the JVM default locale before starting, and @After restores it.
 */
package real.piano.keyboard.app.free;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import device.Device;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.screens.ScreenMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsSkinsTest {
    /**
     * Read when the class loads, before any test changes the default.
     */
    private static final Locale HOST_LOCALE = Locale.getDefault();
    private App app;

    @After
    public void restoreLocale() {
        Locale.setDefault(HOST_LOCALE);
    }

    /** The panel of a list screen: its back button first, then the table holding the scrolled rows. */
    private static Group panel(String stage) {
        // The named stage's first actor is a group whose first child is the panel.
        return (Group) ((Group) App.<Stage>get(App.game().getScreen(), stage).getActors().get(0)).getChildren().get(0);
    }

    private static Group rows(Group panel) {
        // Panel child 1 is a Table whose first child is the ScrollPane; the scrolled actor is the
        // group of rows.
        return (Group) ((ScrollPane) ((Table) panel.getChildren().get(1)).getChildren().get(0)).getActor();
    }

    private static Stage toolbar() {
        return App.get(App.game().getScreen(), "mToolBarStage");
    }

    private Group settings() {
        // Toolbar actor 8 opens the settings list.
        app.tap(toolbar().getActors().get(8));
        return rows(panel("mSettingsListStage"));
    }

    private Group skins() {
        // Settings row 1 opens the skins list.
        app.tap(settings().getChildren().get(1));
        assertEquals("SkinsListScreen", Device.screenName());
        return rows(panel("mSkinsListStage"));
    }

    /** Releases a touch on a skin tile's picture, then lets the row scroll to it. */
    private void choose(Group tiles, int skin) {
        // Child 0 of a tile is its picture; half a second lets the row scroll into place.
        app.tap(((Group) tiles.getChildren().get(skin)).getChildren().get(0));
        app.run(0.5);
    }

    private static Object pedalTexture() {
        return App.<Sprite>get(toolbar().getActors().get(5), "mSprite").getTexture();
    }

    @Test
    public void theNoteNameSwitchFlipsTheSettingAndItsImageAndLastsToTheNextStart() {
        app = App.started();
        Actor row = settings().getChildren().get(0);
        Actor toggle = ((Group) row).getChildren().get(0);
        app.tap(toggle);
        assertTrue(SharedPreferencesFile.isPianoKeyNameActive());
        assertSame(App.get(row, "mSwitchOnTexture"), App.<Sprite>get(toggle, "mSprite").getTexture());
        // A tap at the row's centre leaves the setting on.
        app.tap(row);
        assertTrue(SharedPreferencesFile.isPianoKeyNameActive());

        // A new launch nulls SharedPreferencesFile's sPref field, so the value seen after it comes
        // back from storage.
        app = App.started();
        assertTrue(SharedPreferencesFile.isPianoKeyNameActive());
        row = settings().getChildren().get(0);
        toggle = ((Group) row).getChildren().get(0);
        app.tap(toggle);
        assertFalse(SharedPreferencesFile.isPianoKeyNameActive());
        assertSame(App.get(row, "mSwitchOffTexture"), App.<Sprite>get(toggle, "mSprite").getTexture());
    }

    @Test
    public void theSkinsRowOpensSkinsAndBackButtonsAndKeysReturn() {
        app = App.started();
        Actor skinsRow = settings().getChildren().get(1);
        // A horizontal drag of 30 px on the row must not open the skins list.
        app.down(skinsRow, 50, 7);
        app.move(skinsRow, 80, 7);
        app.up(skinsRow, 80, 7);
        assertEquals("a drag only scrolls", "SettingsListScreen", Device.screenName());
        app.tap(skinsRow);
        assertEquals("SkinsListScreen", Device.screenName());
        app.tap(panel("mSkinsListStage").getChildren().get(0));
        assertEquals("SettingsListScreen", Device.screenName());
        app.tap(rows(panel("mSettingsListStage")).getChildren().get(1));
        // The Back key on the skins list returns to settings; on settings it returns to the main
        // screen.
        app.device.key(KeyEvent.KEYCODE_BACK);
        assertEquals("SettingsListScreen", Device.screenName());
        app.tap(panel("mSettingsListStage").getChildren().get(0));
        assertEquals("ScreenMain", Device.screenName());
        settings();
        app.device.key(KeyEvent.KEYCODE_BACK);
        assertEquals("ScreenMain", Device.screenName());
    }

    @Test
    public void theVintageSkinDressesTheToolbarAndTheKeys() {
        app = App.started();
        // Tile 1 is the skin named Vintage in the Russian test; choosing it stores skin number 1.
        choose(skins(), 1);
        assertEquals(1, SharedPreferencesFile.getSkinNumber());
        app.device.key(KeyEvent.KEYCODE_BACK);
        app.device.key(KeyEvent.KEYCODE_BACK);
        assertEquals("ScreenMain", Device.screenName());
        Image background = (Image) toolbar().getActors().get(0);
        // The skin number picks the entry of each texture list, here entry 1 for the toolbar
        // background and pedal.
        assertSame(ResourceHelper.sToolbarBgList.get(1), ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture());
        assertSame(ResourceHelper.sToolbarPedalOnList.get(1), pedalTexture());
        Group keys = (Group) App.<Stage>get(App.game().getScreen(), "mMainStage").getActors().get(0);
        // Key 0 takes the left white texture and key 52, the first black, the black one.
        assertSame(ResourceHelper.pianoKeyWhiteLeftUpTextureList.get(1), App.<Sprite>get(keys.getChildren().get(0), "mSprite").getTexture());
        assertSame(ResourceHelper.pianoKeyBlackUpTextureList.get(1), App.<Sprite>get(keys.getChildren().get(52), "mSprite").getTexture());
        SharedPreferencesFile.setSkinNumber(0);
    }

    @Test
    public void theSynthesizerSkinPlaysItsSoundsAndAStoreTileOpensItsLink() {
        app = App.started();
        Group tiles = skins();
        // Tiles 1, 2 and 3 are chosen in turn; the last choice, 3, is the one stored.
        choose(tiles, 1);
        choose(tiles, 2);
        choose(tiles, 3);
        assertEquals(3, SharedPreferencesFile.getSkinNumber());

        shadowOf(app.device.activity).clearNextStartedActivities();
        // A tap at tile 4's picture starts no activity, while a press and release at (25, 4) on
        // the tile starts an ACTION_VIEW intent for its store page.
        app.tap(((Group) tiles.getChildren().get(4)).getChildren().get(0));
        assertEquals(null, shadowOf(app.device.activity).getNextStartedActivity());
        Actor metronomeTile = tiles.getChildren().get(4);
        app.down(metronomeTile, 25, 4);
        app.up(metronomeTile, 25, 4);
        Intent store = shadowOf(app.device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=tempo.metronome.app.bpm.counter"), store.getData());

        app.device.key(KeyEvent.KEYCODE_BACK);
        app.device.key(KeyEvent.KEYCODE_BACK);
        ScreenMain main = (ScreenMain) App.game().getScreen();
        // With skin 3 the pedal uses entry 3, key 24 plays the synthesizer white sound, yet its
        // sprite still uses the center texture from entry 0.
        assertSame(ResourceHelper.sToolbarPedalOnList.get(3), pedalTexture());
        Group keys = (Group) App.<Stage>get(main, "mMainStage").getActors().get(0);
        assertSame(ResourceHelper.synthesizerKeyWhiteSoundList.get(24).getSound(), App.get(keys.getChildren().get(24), "mSound"));
        assertSame(ResourceHelper.pianoKeyWhiteCenterUpTextureList.get(0), App.<Sprite>get(keys.getChildren().get(24), "mSprite").getTexture());
        SharedPreferencesFile.setSkinNumber(0);
    }

    @Test
    public void aRussianLocaleTakesTheRussianStringsAndAnyOtherTheEnglishOnes() {
        // The locale is set before the start, since the strings are chosen then: a Russian locale
        // gives the Russian strings, and Germany falls back to English.
        Locale.setDefault(new Locale("ru", "RU"));
        app = App.started();
        assertEquals("Ваш результат", App.game().getLangsList().get("result"));
        assertEquals("Поздравляем!", App.game().getLangsList().get("congratulations"));
        settings();
        assertEquals("НАСТРОЙКИ", App.<Label>get(panel("mSettingsListStage"), "mLabel").getText().toString());
        assertEquals("Названия нот", App.<Label>get(rows(panel("mSettingsListStage")).getChildren().get(0), "mLabel").getText().toString());
        app.tap(rows(panel("mSettingsListStage")).getChildren().get(1));
        assertEquals("ВЫБЕРИТЕ ИНСТРУМЕНТ", App.<Label>get(panel("mSkinsListStage"), "mLabel").getText().toString());
        assertEquals("Винтаж", App.<Label>get(rows(panel("mSkinsListStage")).getChildren().get(1), "mLabel").getText().toString());

        Locale.setDefault(Locale.GERMANY);
        app = App.started();
        assertEquals("Your result is", App.game().getLangsList().get("result"));
        settings();
        assertEquals("SETTINGS", App.<Label>get(panel("mSettingsListStage"), "mLabel").getText().toString());
    }
}
