/*
 * Runs the piano game full-screen and lays a banner ad strip over it, and it also prepares a
 * full-screen (interstitial) ad. onCreate installs the crash handler and registers the two ad
 * types with the ad SDK. It then builds the views, sizes the banner from the real display size and
 * requests the interstitial. onStart publishes an SdkInterface in ResourceHelper.sdkInterface so
 * game code can show the interstitial, load and show the banner, or hide it. Those callbacks read
 * ad, isReady, bannerView and paramsBuilder, so they depend on onCreate having set them first.
 */
package real.piano.keyboard.app.free;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telveza.ads.SDKManager;
import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.AdSize;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.utils.D;
import com.telveza.ads.utils.DeviceUtils;
import com.telveza.ads.views.BannerView;

import java.util.ArrayList;
import java.util.List;

import real.piano.keyboard.app.free.utils.CrashReportHandler;
import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.intarfaces.SdkInterface;

public class AndroidLauncher extends AndroidApplication {
    BannerView bannerView;
    Point point;
    int hBanner;

    LinearLayout.LayoutParams adParams;
    AdParametersBuilder paramsBuilder;
    AdControl ad;
    /**
     * Only onAdLoaded sets this to true, and nothing shown resets it, so the interstitial is never
     * shown before its first successful load.
     */
    boolean isReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before the rest of setup so that exceptions thrown during the steps below are
        // also reported.
        CrashReportHandler.attach(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        D.setDebug(true, "w4ty6e");
        // Registers two ad types, each with a size taken from the device, before any ad is created
        // from them.
        List<SDKManager.AdParams> params = new ArrayList<>();
        params.add(new SDKManager.AdParams("ir_game", false, DeviceUtils.getAdSizeIntestitial(this)));
        params.add(new SDKManager.AdParams("r_game", false, DeviceUtils.getAdSizeBanner(this)));
        SDKManager.addAdsType(params, null);

        // Window features must be requested before setContentView, which is why this comes ahead
        // of the view setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

    RelativeLayout container = new RelativeLayout(this);
        View view = initializeForView( new Piano(Build.MANUFACTURER), config);

        container.addView(view);

        setContentView(container);

        bannerView = new BannerView(this);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        point = new Point();

        // Before API 17 the width and height are read one by one into the fields that getRealSize
        // fills: point.x the width and point.y the height.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        LinearLayout linear = new LinearLayout(this);
        linear.setBackgroundColor(Color.TRANSPARENT);

        // addContentView stacks this transparent layout on top of the game container instead of
        // replacing it.
        addContentView(linear, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bannerView.setBackgroundColor(Color.TRANSPARENT);
        bannerView.setGravity(Gravity.RIGHT);
        // The banner is 90dp tall when the real screen height is at least 768dp, and 50dp
        // otherwise. For example, with density 2 and point.y 1600, the threshold is 1536, so h is
        // 90 and hBanner is 180 px.
        int h;
        if(point.y >= 768 * displayMetrics.density)
            h = 90;
        else
            h = 50;
        hBanner = (int) (h * displayMetrics.density);

        // The banner is as wide as the real screen. The right margin is half of the width minus
        // the banner height: a width of 1080 with hBanner 100 gives a margin of 490.
        adParams = new LinearLayout.LayoutParams(point.x,hBanner);
        adParams.rightMargin=(point.x-hBanner)/2;
        linear.addView(bannerView ,adParams);
        Log.d("ads","12234");
        paramsBuilder = AdParametersBuilder.createTypicalBuilder(this);
        paramsBuilder.setSize(AdSize.SMART_BANNER);

        ad = SDKManager.createInterstitialAd(this, new SDKManager.AdListener() {
            @Override
            public void onAdLoaded(AdControl adControl) {
                isReady = true;
            }

            @Override
            public void onAdFailedToLoad(String s, AdControl adControl) {
                Log.d("ads",s);
            }

            @Override
            public void onGetReward(AdControl adControl, boolean b) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaced on every onStart. Each action is posted with runOnUiThread because Android
        // views must be touched on the UI thread, and game code may call from its render thread.
        ResourceHelper.sdkInterface = new SdkInterface() {

            @Override
            public void showAds() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing until the interstitial exists and has reported a load.
                        if(ad != null && isReady)
                            ad.showAd();

                    }
                });
            }

            @Override
            public void showBannerAds() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        bannerView.setVisibility(View.VISIBLE);
                        // Each call builds fresh parameters from the SMART_BANNER builder and
                        // loads a new ad.
                        bannerView.loadAd(paramsBuilder.build());
                    }
                });
            }

            @Override
            public void bannerDestroy() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        // GONE only hides the banner. The view stays in the layout, so a later
                        // showBannerAds can reuse it.
                        bannerView.setVisibility(View.GONE);
                    }
                });
            }

        };

    }
}
