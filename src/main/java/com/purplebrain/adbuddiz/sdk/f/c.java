/*
 * Holds the state shared by one ad web view: the current state c, the MRAID orientation properties
 * k and l, a size f, and the list j of accepted orientation values, which the web view client in
 * e.java checks and writes. Static helpers set up a WebView for ad content and, when i is set,
 * turn on remote debugging.
 */
package com.purplebrain.adbuddiz.sdk.f;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public final class c{
    // switch for remote debugging of the ad web views
    private static boolean i = false;

    public   a                   b                    = null;
    public   i                   c                    = null;
    public   boolean             d                    = false;
    public   boolean             e                    = false;

    public f g = null;
    public g h_3 = null;

    // MRAID orientation properties
    boolean                      k;
    String                       l;

    public    Point                f;

    /**
     * A fixed-size list; a forceOrientation value is accepted only on an exact, case-sensitive
     * match, so "Portrait" is rejected.
     */
    List j = null;
    public WebView a=null;

    public c() {
        // Defaults: orientation changes allowed, no forced orientation, size 0 by 0.
        this.k = true;
        this.l = "none";
        this.f = new Point(0, 0);

        j = Arrays.asList("none", "portrait", "landscape");
    }



    @SuppressLint("NewApi")
    public static void a() {
        if (!i) return;

        // The debugging call exists only from API 19 and applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public static void a(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setAllowContentAccess(false);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
    }

    public final void a(i state) {
        // A repeated state returns early, so no duplicate notifications go out; c is assigned
        // before b is called, so anything that reads c during those calls sees the new state.
        if (this.c == state) return;
        this.c = state;
        this.b.a("_setState", state);
        this.b.a(h.STATE_CHANGE, state);
    }

}
