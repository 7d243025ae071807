// Stand-in for the ad SDK's full-screen ad activity: it is started with the ad's markup and shows a
// blank screen, as no creative is played here.
package com.telveza.ads.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telveza.ads.ad.mediation.MediationSettings;

public class FullScreenActivity extends Activity {
    public static final String EXTRA_FORMAT = "format";
    public static final String EXTRA_MARKUP = "markup";

    public static void show(Context context, Class activityClass, MediationSettings settings, String format, String markup) {
        Intent intent = new Intent(context, activityClass)
                .putExtra(EXTRA_FORMAT, format)
                .putExtra(EXTRA_MARKUP, markup);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
