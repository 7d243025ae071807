/*
 * Tests each mediation adapter through load, show and destroy, and the launcher's own interstitial
 * flow, under Robolectric. Callbacks from the SDK listener and from each adapter's AdControl are
 * appended as short strings to one shared events list. settle() advances the main looper and real
 * time, then drains that list, so each assertion sees only what happened since the previous
 * settle, in arrival order. Setting AdNetwork.noFill makes the following loads fail the way the
 * asserted messages show. The @After method clears it again so later tests start with fills.
 */
package real.piano.keyboard.app.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telveza.ads.SDKManager;
import com.telveza.ads.activities.FullScreenActivity;
import com.telveza.ads.activities.video.VideoLandscapeActivity;
import com.telveza.ads.activities.video.VideoPortraitActivity;
import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.AdSize;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationProvider;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.ad.mediation.networks.AdColonyAdapter;
import com.telveza.ads.ad.mediation.networks.AdMobInterstitialAdapter;
import com.telveza.ads.ad.mediation.networks.AdMobRewardedAdapter;
import com.telveza.ads.ad.mediation.networks.MoPubRewardedAdapter;
import com.telveza.ads.ad.mediation.networks.StartAppAdapter;
import com.telveza.ads.ad.mediation.networks.UnityAdsAdapter;
import com.telveza.ads.ad.mediation.networks.VastInterstitialAdapter;
import com.telveza.ads.ad.mediation.networks.VungleAdapter;
import com.vungle.warren.Vungle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.AdNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each adapter as the mediation SDK loads it: settings with its keys and an AdControl as its callback. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Wider than tall; the VAST case expects VideoLandscapeActivity for this size and
     * VideoPortraitActivity for 320x480.
     */
    private static final AdSize LANDSCAPE = new AdSize(480, 320);
    /**
     * JUnit builds a new test instance per test, so each test gets its own set-up activity for the
     * adapters to initialize against.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled by both the SDK listener and each attach()'s AdControl, so the two kinds of callback
     * interleave here in arrival order.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Receives the callbacks that go through the SDK listener; the reward entry records the flag
     * as text, e.g. "reward true".
     */
    private final SDKManager.AdListener listener = new SDKManager.AdListener() {
        @Override
        public void onAdLoaded(AdControl adControl) {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(String reason, AdControl adControl) {
            events.add("failed: " + reason);
        }

        @Override
        public void onGetReward(AdControl adControl, boolean rewarded) {
            events.add("reward " + rewarded);
        }
    };

    /**
     * noFill is static, so a test that sets it would otherwise leave later tests without fills.
     */
    @After
    public void fillAgain() {
        AdNetwork.noFill = false;
    }

    /**
     * The keys become the provider's list in the given order, e.g. "app", "zone" for
     * AdColonyAdapter. The AdControl passed to initialize adds the shown and show-failed entries.
     * The same adapter is returned with its own type so tests can call its methods directly.
     */
    private <T extends MediationAdapter> T attach(T adapter, AdSize size, String... keys) {
        MediationSettings settings = new MediationSettings(new MediationProvider(Arrays.asList(keys)),
                AdParametersBuilder.createTypicalBuilder(activity).setSize(size).build());
        adapter.initialize(activity, settings, new AdControl(adapter, listener) {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onShowFailed() {
                events.add("show failed");
            }
        });
        return adapter;
    }

    /** Lets the networks' later answers and background work arrive. */
    private List<String> settle() {
        // Twenty rounds give two seconds of main-looper time and about a tenth of a second of real
        // time for work on other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            App.sleep(5);
        }
        // The events are copied before clearing, so the returned list keeps them.
        List<String> seen = new ArrayList<>(events);
        events.clear();
        return seen;
    }

    private void assertEvents(List<String> seen, String... expected) {
        // Order and count both matter; called with no expected values, it asserts that nothing was
        // recorded.
        assertEquals(Arrays.asList(expected), seen);
    }

    @Test
    public void theLauncherLoadsTheVastInterstitialAndShowsItOnceAtTheEndOfTheSplash() {
        App app = App.launch();
        // Waits for the activity's isReady field, then for the splash to hand over to the main
        // screen. Exactly one VAST video activity must have been started by then.
        app.until(() -> App.<Boolean>get(app.device.activity, "isReady"), 10);
        app.until(() -> device.Device.screenName().equals("ScreenMain"), 60);
        Intent shown = shadowOf(app.device.activity).getNextStartedActivity();
        assertEquals(VideoLandscapeActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra(FullScreenActivity.EXTRA_MARKUP).startsWith("<VAST"));
        // A second started activity would mean the interstitial was shown more than once.
        assertNull(shadowOf(app.device.activity).getNextStartedActivity());
    }

    @Test
    public void anUnfilledInterstitialIsNeverShown() {
        // Set before the launch so the launcher's own load gets no fill.
        AdNetwork.noFill = true;
        App app = App.started();
        app.run(0.2);
        assertFalse(App.<Boolean>get(app.device.activity, "isReady"));
        assertNull(shadowOf(app.device.activity).getNextStartedActivity());
    }

    @Test
    public void vastInterstitial() {
        VastInterstitialAdapter vast = attach(new VastInterstitialAdapter(), LANDSCAPE, "ir_game");
        // A show before any load reports "failed: no ad" through the listener, not through
        // onShowFailed.
        vast.show();
        assertEvents(settle(), "failed: no ad");
        vast.load();
        assertEvents(settle(), "loaded");
        vast.show();
        // A shown VAST interstitial reports an unrewarded completion and no "shown" entry.
        assertEvents(settle(), "reward false");
        assertEquals(VideoLandscapeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        vast = attach(new VastInterstitialAdapter(), new AdSize(320, 480), "ir_game");
        vast.load();
        // The loaded entry of the portrait adapter is discarded here.
        settle();
        vast.show();
        assertEvents(settle(), "reward false");
        assertEquals(VideoPortraitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AdNetwork.noFill = true;
        vast.load();
        // The failure reason includes the provider's key list, here [ir_game].
        assertEvents(settle(), "failed: Ad loading failed: no fill for [ir_game]");
    }

    @Test
    public void adMobInterstitial() {
        AdMobInterstitialAdapter admob = attach(new AdMobInterstitialAdapter(), LANDSCAPE, "unit");
        admob.load();
        assertEvents(settle(), "loaded");
        admob.show();
        assertEvents(settle(), "shown");

        AdNetwork.noFill = true;
        admob = attach(new AdMobInterstitialAdapter(), LANDSCAPE, "unit");
        admob.load();
        assertEvents(settle(), "failed: Admob load error code: 3");
        admob.show();
        // Showing after a failed load records nothing at all.
        assertEvents(settle());
        admob = attach(new AdMobInterstitialAdapter(), LANDSCAPE, "unit");
        // Load and show are called back to back with no fill; only the show failure is expected.
        admob.load();
        admob.show();
        assertEvents(settle(), "show failed");
    }

    @Test
    public void adMobRewarded() {
        AdMobRewardedAdapter admob = attach(new AdMobRewardedAdapter(), LANDSCAPE, "unit");
        admob.load();
        assertEvents(settle(), "loaded");
        admob.show();
        // The rewarded adapter reports the show and then a granted reward.
        assertEvents(settle(), "shown", "reward true");

        AdNetwork.noFill = true;
        admob = attach(new AdMobRewardedAdapter(), LANDSCAPE, "unit");
        admob.load();
        assertEvents(settle(), "failed: Admob load error code: 3");
        admob = attach(new AdMobRewardedAdapter(), LANDSCAPE, "unit");
        admob.load();
        admob.show();
        assertEvents(settle(), "show failed");
    }

    @Test
    public void adColony() {
        AdColonyAdapter colony = attach(new AdColonyAdapter(), LANDSCAPE, "app", "zone");
        // Unlike the VAST adapter, a show before load fails through onShowFailed.
        colony.show();
        assertEvents(settle(), "show failed");
        colony.load();
        assertEvents(settle(), "loaded");
        // Two shows after one load: the expected order puts the second show's failure ahead of the
        // first show's "shown" entry.
        colony.show();
        colony.show();
        assertEvents(settle(), "show failed", "shown");

        AdNetwork.noFill = true;
        colony.load();
        assertEvents(settle(), "failed: onRequestNotFilled");
    }

    @Test
    public void moPubRewarded() {
        MoPubRewardedAdapter mopub = attach(new MoPubRewardedAdapter(), LANDSCAPE, "unit");
        mopub.load();
        assertEvents(settle(), "loaded");
        // A MoPubRewardedAdapter show after a load is expected to record no event.
        mopub.show();
        assertEvents(settle());

        AdNetwork.noFill = true;
        mopub.load();
        assertEvents(settle(), "failed: onRewardedVideoLoadFailure - NO_FILL");
        // A load followed at once by a show, with no fill, leaves only the show failure.
        mopub.load();
        mopub.show();
        assertEvents(settle(), "show failed");
    }

    @Test
    public void startApp() {
        StartAppAdapter startApp = attach(new StartAppAdapter(), LANDSCAPE, "app");
        // A show before load is expected to record nothing for StartAppAdapter.
        startApp.show();
        assertEvents(settle());
        startApp.load();
        assertEvents(settle(), "loaded");
        startApp.show();
        assertEvents(settle(), "shown", "reward true");

        AdNetwork.noFill = true;
        startApp.load();
        assertEvents(settle(), "failed: idk");
        // After destroy(null), a further load is expected to report nothing.
        startApp.destroy(null);
        startApp.load();
        assertEvents(settle());
    }

    @Test
    public void unityAds() {
        UnityAdsAdapter unity = attach(new UnityAdsAdapter(), LANDSCAPE, "game");
        // A show before load fails through onShowFailed.
        unity.show();
        assertEvents(settle(), "show failed");
        unity.load();
        assertEvents(settle(), "loaded");
        unity.show();
        assertEvents(settle(), "shown", "reward true");

        AdNetwork.noFill = true;
        // With no fill, this adapter's load is expected to report a show failure rather than a
        // load failure.
        unity.load();
        assertEvents(settle(), "show failed");
    }

    @Test
    public void vungle() {
        VungleAdapter vungle = attach(new VungleAdapter(), LANDSCAPE, "app", "placement");
        // The show before load leaves no entry, so only "loaded" is expected.
        vungle.show();
        vungle.load();
        assertEvents(settle(), "loaded");
        vungle.show();
        assertEvents(settle(), "shown");

        AdNetwork.noFill = true;
        vungle.load();
        // Exactly one entry is expected. Only its prefix is checked: the reason begins with the
        // exception's toString, so the text that follows may vary.
        List<String> seen = settle();
        assertEquals(1, seen.size());
        assertTrue(seen.get(0), seen.get(0).startsWith("failed: java.lang.IllegalStateException: no fill"));

        AdNetwork.noFill = false;
        // The load is followed by destroy before any settle; the placement must then not be
        // playable.
        VungleAdapter destroyed = attach(new VungleAdapter(), LANDSCAPE, "app", "destroyed");
        destroyed.load();
        destroyed.destroy(null);
        settle();
        assertFalse("a destroyed adapter requests nothing", Vungle.canPlayAd("destroyed"));
    }
}
