/*
 * Checks the launch: the activity's content view holds a container with the game's view and, next
 * to it, a strip whose first child is the banner. A second test follows the splash until its
 * loading stage reaches 16, with the loading line at full width. It then checks that four sound
 * sets each hold long and short lists for the white and black keys, named from A0. After that the
 * main screen must follow within five seconds.
 */
package real.piano.keyboard.app.free;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telveza.ads.views.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import device.Device;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.model.SoundPackModel;
import real.piano.keyboard.app.free.utils.screens.ScreenSplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsTheGameViewAndTheBannerStrip() {
        App app = App.launch();
        // Content child 0 is the container holding the game view; child 1 is the banner strip.
        ViewGroup content = app.device.activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        assertEquals(((AndroidGraphics) app.device.activity.getGraphics()).getView(), container.getChildAt(0));
        LinearLayout strip = (LinearLayout) content.getChildAt(1);
        assertTrue(strip.getChildAt(0) instanceof BannerView);
        assertNotNull(ResourceHelper.sdkInterface);
    }

    @Test
    public void splashLoadsEverySoundSetThenOpensTheMainScreen() {
        App app = App.launch();
        ScreenSplash splash = (ScreenSplash) App.game().getScreen();
        // Stage 16 is where the test expects loading to be complete, with the loading line at its
        // full 250 width.
        app.until(() -> App.<Integer>get(splash, "currentLoadingStage") == 16, 120);
        assertEquals(250f, App.<Actor>get(splash, "mLoadingLine").getWidth(), 0.01f);
        for (List<List<SoundPackModel>> sets : List.of(ResourceHelper.soundKeyWhiteSoundList, ResourceHelper.soundKeyWhiteSoundListShort,
                ResourceHelper.soundKeyBlackSoundList, ResourceHelper.soundKeyBlackSoundListShort)) {
            // Each of the four lists of sets holds four sets.
            assertEquals(4, sets.size());
        }
        for (int set = 0; set < 4; set++) {
            assertNames(ResourceHelper.soundKeyWhiteSoundList.get(set), 52, "A0", "B0", "C1", "C8");
            assertNames(ResourceHelper.soundKeyWhiteSoundListShort.get(set), 52, "A0", "B0", "C1", "C8");
            // The black list jumps from A#0 to C#1, since there is no black key between B0 and C1;
            // 36 black keys in all.
            assertNames(ResourceHelper.soundKeyBlackSoundList.get(set), 36, "A#0", "C#1", "D#1", "A#7");
            assertNames(ResourceHelper.soundKeyBlackSoundListShort.get(set), 36, "A#0", "C#1", "D#1", "A#7");
        }
        app.until(() -> Device.screenName().equals("ScreenMain"), 5);
    }

    /**
     * Only the count, the first three names and the last name are checked.
     */
    private static void assertNames(List<SoundPackModel> sounds, int count, String first, String second, String third, String last) {
        assertEquals(count, sounds.size());
        assertEquals(first, sounds.get(0).getName());
        assertEquals(second, sounds.get(1).getName());
        assertEquals(third, sounds.get(2).getName());
        assertEquals(last, sounds.get(count - 1).getName());
    }
}
