/*
 * Robolectric tests of the object c and the client e that is built on it. Each test records every
 * callback as text in one list and compares the list with what it expects. Before each test,
 * listen() puts three recording listeners into the controller's fields b, g and h_3. load() then
 * passes one URL to the client's onLoadResource and returns only what that URL caused. The tests
 * cover the web view settings, a repeated state being reported once, the routing of mraid:
 * requests and other loads, orientation properties, and a throw ending up in the log.
 */
package com.purplebrain.adbuddiz.sdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final List<String> told = new ArrayList<>();
    private final c controller = new c();
    /**
     * The client shares the controller object, so whatever it parses reaches the listeners that
     * listen() sets on that controller.
     */
    private final e client = new e(controller, (byte) 0);

    @Before
    public void listen() {
        controller.b = new a() {
            public void a(String name, i state) { told.add(name + " " + state); }
            // Only args[0] is recorded, so an ERROR event shows as "ERROR" followed by its
            // message, which the tests match with startsWith.
            public void a(h event, Object... args) { told.add(event + " " + args[0]); }
        };
        controller.g = new f() {
            public void a() { told.add("close"); }
            public void a(Uri url) { told.add("open " + url); }
            public void b(Uri uri) { told.add("play " + uri); }
        };
        controller.h_3 = new g() {
            public void a() { told.add("resource"); }
            public void b() { told.add("finished"); }
        };
    }

    /**
     * Clearing first keeps earlier calls out of the result; if nothing calls back, the result is
     * an empty string, and several calls are joined with ", ".
     */
    private String load(String url) {
        told.clear();
        client.onLoadResource(null, url);
        return String.join(", ", told);
    }

    @Test
    public void setsUpTheWebViewAndTellsEachChangeOfStateOnce() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        c.a(view);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(view.isVerticalScrollBarEnabled());
        assertFalse(view.isHorizontalScrollBarEnabled());

        controller.a(i.DEFAULT);
        // The second DEFAULT adds nothing, so the list keeps just the name-and-state call and the
        // STATE_CHANGE event.
        controller.a(i.DEFAULT);
        assertEquals(List.of("_setState DEFAULT", "STATE_CHANGE DEFAULT"), told);
        // EXPANDED is a new state, so both entries are added again: 2 + 2 = 4.
        controller.a(i.EXPANDED);
        assertEquals(4, told.size());
    }

    @Test
    public void handlesMraidRequests() {
        assertEquals("close", load("mraid:/close"));
        assertEquals("open http://example.com/a", load("mraid:/open?url=http%3A%2F%2Fexample.com%2Fa"));
        // A decoded URL that contains a space gives an ERROR event instead of an open call.
        assertTrue(load("mraid:/open?url=http%3A%2F%2Fa%20b").startsWith("ERROR 'http://a b' is not a valid URL"));
        assertEquals("play http://example.com/v.mp4", load("mraid:/playVideo?uri=http%3A%2F%2Fexample.com%2Fv.mp4"));
        assertTrue(load("mraid:/playVideo?uri=a%20b").startsWith("ERROR 'a b' is not a valid URI"));
        // A URL that is not mraid: only tells the page-load listener that a resource loaded.
        assertEquals("resource", load("http://example.com/ad.js"));
        told.clear();
        client.onPageFinished(null, "http://example.com/");
        assertEquals(List.of("finished"), told);
    }

    @Test
    public void setsOrientationPropertiesOnlyToMraidValues() {
        for (String orientation : new String[]{"none", "portrait", "landscape"}) {
            // Each of the three accepted values is stored in l, and allowOrientationChange=false
            // leaves k false.
            load("mraid:/setOrientationProperties?allowOrientationChange=false&forceOrientation=" + orientation);
            assertFalse(controller.k);
            assertEquals(orientation, controller.l);
        }
        // A bad forceOrientation raises ERROR and changes neither field: k stays false although
        // the request says true, and l keeps "landscape" from the loop's last pass.
        String error = load("mraid:/setOrientationProperties?allowOrientationChange=true&forceOrientation=sideways");
        assertTrue(error.startsWith("ERROR 'sideways' is not one of the orientation"));
        assertFalse(controller.k);
        assertEquals("landscape", controller.l);
    }

    @Test
    public void logsAThrowInsteadOfPassingItOn() {
        // With no page-load listener set, each of the two calls must fail inside the client
        // without the throw escaping, leaving one AdBuddiz log entry per call.
        controller.h_3 = null;
        client.onLoadResource(null, "http://example.com/");
        client.onPageFinished(null, "http://example.com/");
        assertEquals(2, ShadowLog.getLogsForTag("AdBuddiz").size());
    }
}
