/*
 * Tests of b_2. helper() builds one from a creative whose f_3 and g fields it sets, an ad lasting
 * 30000 ms, a fixed tracking URL, a skip offset in milliseconds and an l. sentOn() detects a send
 * by finding the tracking URL in the AdBuddiz log after one player event is passed in.
 */
package com.purplebrain.adbuddiz.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.purplebrain.adbuddiz.sdk.a.l;
import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.e.a.i;
import com.purplebrain.adbuddiz.sdk.i.b.b.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImpressionTest {

    private static b_2 helper(String sendOn, String skipoffset, Integer skipOffset) {
        i creative = new i();
        creative.f_3 = sendOn;
        creative.g = skipoffset;
        a ad = new a();
        // This duration is the base for percentage offsets: "25%" of 30000 gives 7500.
        ad.a = 30000;
        return new b_2(creative, ad, "http://track.example/imp", skipOffset, new l());
    }

    private static boolean sentOn(b_2 helper, String eventName) {
        ShadowLog.clear();
        d event = new d();
        event.w = eventName;
        helper.a(event);
        // l.a logs "impression tracked: " followed by the URL, so the URL appearing in the log
        // marks a send; clearing the log first stops an earlier send from counting.
        return ShadowLog.getLogsForTag("AdBuddiz").stream().anyMatch(log -> log.msg.contains("http://track.example/imp"));
    }

    @Test
    public void sendsTheImpressionOnItsEventOnly() {
        // Only a plain event name that matches the event sends the impression; "impression", a
        // time offset and "skipoffset" are never sent from an event of the same name.
        assertTrue(sentOn(helper("start", null, null), "start"));
        assertFalse(sentOn(helper("start", null, null), "complete"));
        assertFalse(sentOn(helper("impression", null, null), "impression"));
        assertFalse(sentOn(helper("00:00:10", null, null), "00:00:10"));
        assertFalse(sentOn(helper("skipoffset", "00:00:05", null), "skipoffset"));
        assertFalse(sentOn(helper("skipoffset", null, null), "skipoffset"));
    }

    @Test
    public void timeBeforeTheImpressionIsTheOffsetLessSkipOffset() {
        // 00:00:15 is 15000 ms, less the 5000 ms skip offset, giving 10000.
        assertEquals(10000, helper("00:00:15", null, 5000).c());
        // (1*60+2)*60+3 = 3723 s, times 1000 plus 4 ms gives 3723004; a null skip offset subtracts
        // nothing.
        assertEquals(3723004, helper("01:02:03.004", null, null).c());
        assertEquals(7500, helper("25%", null, null).c());
        // An event name gives 0 whatever the skip offset is.
        assertEquals(0, helper("start", null, 5000).c());
        // "skipoffset" takes the creative's 00:00:05, that is 5000 ms, less 2000, giving 3000.
        assertEquals(3000, helper("skipoffset", "00:00:05", 2000).c());
        assertEquals(0, helper("skipoffset", null, null).c());
        assertTrue(helper("skipoffset", null, null).a());
        assertTrue(helper("skipoffset", "00:00:05", null).b());
    }
}
