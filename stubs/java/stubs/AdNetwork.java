// Stand-in shared by the ad network stand-ins in this folder (no ad network is reachable here):
// their answers come later on the main looper, as a network's would, and one switch makes loads go unfilled.
package stubs;

import android.os.Handler;
import android.os.Looper;

public class AdNetwork {
    /** Off unless a test's own call sets it: then every load answers unfilled. */
    public static boolean noFill = false;

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
