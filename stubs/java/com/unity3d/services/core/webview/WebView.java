// Stand-in for the Unity Ads network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.unity3d.services.core.webview;

public class WebView {
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
    }
}
