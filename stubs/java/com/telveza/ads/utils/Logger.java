// Stand-in for the ad SDK's logger: writes to android.util.Log while debug is on.
package com.telveza.ads.utils;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static boolean sEnabled = false;

    static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void log(String tag, String message) {
        if (sEnabled) Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        if (sEnabled) Log.d(tag, message);
    }

    public static void error(String tag, Throwable t) {
        if (sEnabled) Log.e(tag, Log.getStackTraceString(t));
    }

    public static void logValues(String tag, Object[] values) {
        log(tag, Arrays.toString(values));
    }
}
