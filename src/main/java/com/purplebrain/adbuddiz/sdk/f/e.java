/*
 * Watches every resource the ad web view loads and treats URLs with the mraid scheme as commands
 * from the creative. Close and open go to the controller's g, orientation properties are checked
 * and stored on the controller, and playVideo goes to g with a parsed URI. Bad arguments are
 * reported through b.a with h.ERROR, a message and the command name. Any other load calls h_3.a()
 * and a finished page calls h_3.b(); each callback catches every Throwable and passes it to s.a
 * with a tag.
 */
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.purplebrain.adbuddiz.sdk.h.s;

import java.net.URI;
import java.net.URISyntaxException;

public final class e extends WebViewClient {
    final c a;
    private e(c controller) {
        this.a = controller;
    }

    /**
     * The byte argument is unused; both constructors only store the controller.
     */
    public e(c controller, byte ignored) {
        this(controller);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // mraid: requests issued by the ad creative
            if ("mraid".equals(scheme)) {
                // The command is matched on the path, so it must follow a slash, as in
                // mraid:/close; an unknown path is ignored.
                if ("/close".equals(uri.getPath())) {
                    this.a.g.a();
                } else if ("/open".equals(uri.getPath())) {
                    String sUri = uri.getQueryParameter("url");
                    if (sUri != null) {
                        try {
                            // This is only a syntax check. Uri.parse accepts "a b", but the URI
                            // constructor throws on the space, which leads to the error report
                            // instead.
                            new URI(sUri);

                            this.a.g.a(Uri.parse(sUri));
                        } catch (URISyntaxException e) {
                            this.a.b.a(h.ERROR,
                                                                   "'" + sUri
                                                                           + "' is not a valid URL. Will not be open",
                                                                   "open");
                        }

                    }

                } else if ("/setOrientationProperties".equals(uri.getPath())) {
                    String allowOrientationChange = uri.getQueryParameter("allowOrientationChange");
                    String forceOrientation       = uri.getQueryParameter("forceOrientation");

                    // If either parameter is missing, the call is dropped without an error.
                    if ((allowOrientationChange != null) && (forceOrientation != null)) {
                        if (!this.a.j.contains(forceOrientation)) {
                            this.a.b.a(h.ERROR,
                                                                   "'" + forceOrientation
                                                                           + "' is not one of the orientation defined in MRAID 2.0. Allowed values are "
                                                                           + this.a.j.toString(),
                                                                   "setOrientationProperties");
                        } else {
                            // parseBoolean gives true only for "true" in any letter case; "yes"
                            // gives false.
                            this.a.k = Boolean.parseBoolean(allowOrientationChange);
                            this.a.l = forceOrientation;
                        }
                    }
                } else if ("/playVideo".equals(uri.getPath())) {
                    String sUri = uri.getQueryParameter("uri");
                    if (sUri != null) {
                        try {
                            new URI(sUri);
                            this.a.g.b(Uri.parse(sUri));
                        } catch (URISyntaxException e) {
                            this.a.b.a(h.ERROR,
                                                                   "'" + sUri
                                                                           + "' is not a valid URI. Will not be played",
                                                                   "playVideo");
                        }
                    }
                }
            } else {
                this.a.h_3.a();
            }
        } catch (Throwable e) {
            s.a("ABWebViewClient.onLoadResource()", e);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            this.a.h_3.b();
        } catch (Throwable e) {
            s.a("ABWebViewClient.onPageFinished()", e);
        }
    }





}
