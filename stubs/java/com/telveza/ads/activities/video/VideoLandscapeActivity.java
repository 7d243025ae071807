// Stand-in for the ad SDK's landscape video activity: blank.
package com.telveza.ads.activities.video;

import com.telveza.ads.activities.FullScreenActivity;

public class VideoLandscapeActivity extends FullScreenActivity {
}
