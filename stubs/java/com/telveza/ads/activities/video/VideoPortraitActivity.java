// Stand-in for the ad SDK's portrait video activity: blank.
package com.telveza.ads.activities.video;

import com.telveza.ads.activities.FullScreenActivity;

public class VideoPortraitActivity extends FullScreenActivity {
}
