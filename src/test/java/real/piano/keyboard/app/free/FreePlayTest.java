/*
 * Plays the main screen after a full start: key presses, slides, note names, zoom, scrolling, the
 * pedal, the metronome and the toolbar's navigation. Keys and toolbar buttons are reached through
 * the screen's mMainStage and mToolBarStage fields and fixed child indexes. Sounds are counted
 * from each Sound's recorded stream ids and from the SoundPool shadow's played list. Textures are
 * compared by identity with the ResourceHelper lists.
 */
package real.piano.keyboard.app.free;

import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telveza.ads.views.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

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
public class FreePlayTest {
    /**
     * Field initializers run in order for each test, so every test starts a fresh app before the
     * screen and its stages are read.
     */
    private final App app = App.started();
    private final ScreenMain screen = (ScreenMain) App.game().getScreen();
    private final Group keys = (Group) App.<Stage>get(screen, "mMainStage").getActors().get(0);
    private final Stage toolbar = App.get(screen, "mToolBarStage");

    private Actor white(int i) {
        return keys.getChildren().get(i);
    }

    private Actor black(int i) {
        // The key group holds the 52 white keys first, so black key i sits at child 52 + i.
        return keys.getChildren().get(52 + i);
    }

    private static int plays(Actor key, String sound) {
        return App.plays(App.<Sound>get(key, sound));
    }

    private static Texture texture(Actor actor, String sprite) {
        return App.<Sprite>get(actor, sprite).getTexture();
    }

    @Test
    public void aKeyPlaysItsLongSoundWithThePedalAndItsShortOneWithout() {
        // White keys count from A0 at 0, and C of octave n sits at 2 + 7(n-1), so C4 is 23 and D4
        // is 24.
        Actor d4 = white(24);
        app.down(d4, 9, 10);
        // The pedal starts active, so a press plays the long sound.
        assertEquals(1, plays(d4, "mSound"));
        assertEquals(0, plays(d4, "mSoundShort"));
        assertSame(App.get(d4, "mTextureDown"), texture(d4, "mSprite"));
        app.up(d4, 9, 10);
        assertSame(App.get(d4, "mTextureUp"), texture(d4, "mSprite"));
        // After release, no key in the group may still report playing.
        for (Actor key : keys.getChildren()) assertFalse(App.<Boolean>get(key, "isPlaying"));

        // With the pedal off, the black key is expected to play only its short sound.
        screen.setPedalActive(false);
        app.tap(black(17));
        assertEquals(1, plays(black(17), "mSoundShort"));
        assertEquals(0, plays(black(17), "mSound"));
    }

    /** C4 to B4 along the top of the keys, where the black keys lie between the white ones. */
    @Test
    public void aSlideAcrossTheKeysPlaysEachKeyItEntersOnce() {
        // At 0.9 of the key height the touch runs through the band where black keys lie over the
        // white ones.
        float y = keys.getChildren().get(0).getHeight() * 0.9f;
        Actor c4 = white(23);
        app.down(c4, 3, y);
        // Steps of 1.5 px cover seven white-key widths from C4, so the touch crosses whites 23 to
        // 29 and blacks 16 to 20.
        for (float x = 3; x < 7 * c4.getWidth() - 3; x += 1.5f) app.move(c4, x, y);
        app.up(c4, 7 * c4.getWidth() - 3, y);
        for (int i = 23; i < 30; i++) assertEquals("white " + i, 1, plays(white(i), "mSound"));
        // Black keys run A#0 at 0, then five per octave from C#1 at 1, so C#4 is 1 + 5*3 = 16 and
        // A#4 is 20.
        for (int i = 16; i < 21; i++) assertEquals("black " + i, 1, plays(black(i), "mSound"));
    }

    @Test
    public void whiteKeysShowTheirNamesWithTheNoteNameSetting() {
        Label a0 = App.get(white(0), "mKeyNameLabel");
        app.run(0.1);
        // With the setting off, A0's label is still waiting for layout after a frame.
        assertTrue(a0.needsLayout());
        SharedPreferencesFile.setPianoKeyNameActive(true);
        app.run(0.1);
        // Names of the first ten white keys; the last white key, 51, is C8.
        String[] names = {"A0", "B0", "C1", "D1", "E1", "F1", "G1", "A1", "B1", "C2"};
        for (int i = 0; i < names.length; i++) {
            Label label = App.get(white(i), "mKeyNameLabel");
            assertEquals(names[i], label.getText().toString());
            assertFalse(label.needsLayout());
        }
        assertEquals("C8", App.<Label>get(white(51), "mKeyNameLabel").getText().toString());
        SharedPreferencesFile.setPianoKeyNameActive(false);
    }

    @Test
    public void zoomButtonsChangeTheCameraAndTheThumbWithinTheirGuards() {
        // Toolbar actors by index: 2 the scroll group, 3 zoom out, 4 zoom in, 5 pedal, 6 songs, 7
        // metronome, 8 settings.
        Actor minus = toolbar.getActors().get(3);
        Actor plus = toolbar.getActors().get(4);
        Actor thumb = ((Group) toolbar.getActors().get(2)).getChildren().get(1);
        // Each zoom-out tap lowers the ratio by 0.5 down to 3.5, where the fourth tap holds. At
        // ratio 4 the viewport is 1000/4 = 250 and the thumb 571.4286/4 ≈ 142.86 wide.
        float[] down = {4.5f, 4f, 3.5f, 3.5f};
        for (float ratio : down) {
            app.tap(minus);
            assertEquals(ratio, screen.getPianoZoomRatio(), 0);
            assertEquals(1000f / ratio, screen.getCamera().viewportWidth, 0.01f);
            assertEquals(571.4286f / ratio, thumb.getWidth(), 0.01f);
        }
        // From 3.5, eight steps of 0.5 reach the 7.5 ceiling; the ninth tap and the extra tap
        // below leave it there.
        for (int i = 0; i < 9; i++) app.tap(plus);
        assertEquals(7.5f, screen.getPianoZoomRatio(), 0);
        app.tap(plus);
        assertEquals(7.5f, screen.getPianoZoomRatio(), 0);
        assertEquals(1000f / 7.5f, screen.getCamera().viewportWidth, 0.01f);
    }

    @Test
    public void theScrollBarMovesTheCameraByTapAndByDrag() {
        Group tools = (Group) toolbar.getActors().get(2);
        Actor track = tools.getChildren().get(0);
        Actor thumb = tools.getChildren().get(1);
        app.tap(track);
        // A tap at the track's centre puts the camera at 1.75 times that track position.
        assertEquals(1.75f * track.getWidth() / 2, screen.getCamera().position.x, 0.5f);
        app.down(track, 10, 5);
        // A press near the left end of the track leaves the thumb at its start, so the camera sits
        // at 1.75 times the thumb's half width.
        assertEquals(1.75f * thumb.getWidth() / 2, screen.getCamera().position.x, 0.5f);
        app.up(track, 10, 5);

        app.run(0.1);
        float half = thumb.getWidth() / 2;
        app.down(thumb, half, 5);
        app.move(thumb, half + 100, 5);
        app.up(thumb, half + 100, 5);
        // After the drag, the camera follows the thumb's centre, scaled by the same 1.75.
        assertEquals(1.75f * (thumb.getX() + half), screen.getCamera().position.x, 0.5f);
    }

    @Test
    public void thePedalButtonFlipsThePedalAndItsIcon() {
        Actor pedal = toolbar.getActors().get(5);
        assertTrue(screen.isPedalActive());
        app.tap(pedal);
        assertFalse(screen.isPedalActive());
        // With skin 0, the pedal icon is entry 0 of the on or off texture list.
        assertSame(ResourceHelper.sToolbarPedalOffList.get(0), texture(pedal, "mSprite"));
        app.tap(pedal);
        assertTrue(screen.isPedalActive());
        assertSame(ResourceHelper.sToolbarPedalOnList.get(0), texture(pedal, "mSprite"));
    }

    @Test
    public void theMetronomeTicksEveryHalfSecondUntilItIsStopped() {
        Actor metronome = toolbar.getActors().get(7);
        app.tap(metronome);
        assertSame(ResourceHelper.sToolbarMetronomeOnList.get(0), texture(metronome, "mSprite"));
        app.run(1.2);
        int ticks = soundPoolPlays();
        // Ticking every half second gives two or three ticks in 1.2 seconds; the range leaves
        // slack for timing.
        assertTrue("ticks " + ticks, ticks >= 2 && ticks <= 4);
        app.tap(metronome);
        assertSame(ResourceHelper.sToolbarMetronomeOffList.get(0), texture(metronome, "mSprite"));
        int stopped = soundPoolPlays();
        app.run(1.1);
        // Once stopped, no further SoundPool plays may appear in the next 1.1 seconds.
        assertEquals(stopped, soundPoolPlays());
    }

    private static int soundPoolPlays() {
        // The backend's SoundPool is read through reflection, and its plays are counted from the
        // Robolectric shadow's played-sound list.
        SoundPool pool = App.get(Gdx.audio, "soundPool");
        return App.<List<?>>get(shadowOf(pool), "playedSounds").size();
    }

    @Test
    public void theSongsAndMenuButtonsOpenTheirScreensAndTheBannerFollowsTheMainScreen() {
        BannerView banner = App.get(app.device.activity, "bannerView");
        app.tap(toolbar.getActors().get(6));
        assertEquals("MusicListScreen", Device.screenName());
        app.run(0.1);
        // While the song list is open, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());

        app.device.key(KeyEvent.KEYCODE_BACK);
        app.run(0.1);
        assertEquals("ScreenMain", Device.screenName());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Two entries are expected under the BannerView log tag by this point.
        assertEquals(2, ShadowLog.getLogsForTag("BannerView").size());

        // After Back a new main screen is current, so its toolbar is read again rather than reused
        // from the field.
        ScreenMain main = (ScreenMain) App.game().getScreen();
        app.tap(App.<Stage>get(main, "mToolBarStage").getActors().get(8));
        assertEquals("SettingsListScreen", Device.screenName());
    }

    @Test
    public void theBackKeyDisposesTheResourcesAndEndsTheApp() {
        app.device.key(KeyEvent.KEYCODE_BACK);
        app.run(0.1);
        assertTrue(app.device.activity.isFinishing());
        // Back on the main screen finishes the activity and empties the ResourceHelper lists.
        assertTrue(ResourceHelper.soundKeyWhiteSoundList.isEmpty());
        assertTrue(ResourceHelper.pianoKeyWhiteUpTextureList.isEmpty());
        assertTrue(ResourceHelper.sLangList.isEmpty());
    }
}
