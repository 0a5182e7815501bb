/*
 * Decides whether one tracking URL for a creative should be sent when an event arrives. The
 * trigger name f comes from the creative's f_3 and is "impression", "skipoffset", or another value
 * passed to a_2.a with the ad. a() and b() cache their answers in g and h_3, except that the
 * skipoffset case of a() recomputes h.a on every call.
 */
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.h.s;
import com.purplebrain.adbuddiz.sdk.i.a.b;
import com.purplebrain.adbuddiz.sdk.i.b.b.d;

public final class b_2 {
    public c_2 a_3 = null;
    private com.purplebrain.adbuddiz.sdk.a.l i;
    private String d;
    private com.purplebrain.adbuddiz.sdk.e.a.i b;
    private a c;
    private String f;
    private Integer e;
    private Boolean g;
    private Boolean            h_3;

    public b_2(com.purplebrain.adbuddiz.sdk.e.a.i creative, a ad, String trackingUrl, Integer skipOffset,
                                com.purplebrain.adbuddiz.sdk.a.l adSettings) {
        super();

        this.b = creative;
        this.c = ad;
        this.d = trackingUrl;
        this.e = skipOffset;
        this.i = adSettings;
        this.f = creative.f_3;
    }

    public final void a(d event) {
        boolean willSendImpression = !this.a() && !this.b();
        // Sends only when a() and b() are both false and the event's w equals f exactly.
        if ((!willSendImpression) || (!event.w.equals(this.f))) {
            return;
        }

        this.d();
    }

    public final boolean a() {
        if (this.g == null) {
            this.g = "impression".equals(this.f);
        }
        if ("skipoffset".equals(f)) {
            return h.a(b, c, e) == null;
        }
        return g;
    }

    public final boolean b() {
        if (this.h_3 == null) {
            try {
                if ("skipoffset".equals(f)) {
                    h_3 = (h.a(b, c, e) != null);
                } else {
                    // Only whether this throws b matters here; the returned value is discarded.
                    a_2.a(f, com.purplebrain.adbuddiz.sdk.i.d.a.c(this.c));
                    h_3 = true;
                }
            } catch (b ex) {
                h_3 = false;
            }
        }
        return h_3;
    }

    /**
     * Returns the time left before the impression is sent, or 0 when it cannot be parsed.
     */
    public final long c() {
        long result = 0;
        if ("skipoffset".equals(f)) {
            Long left = h.a(b, c, e);
            result = left != null ? left : 0;
        } else {
            try {
                long duration = a_2.a(f, com.purplebrain.adbuddiz.sdk.i.d.a.c(this.c));
                // Example: if a_2.a returns 30 and e is 5, the result is 25; a null e subtracts
                // nothing.
                result = duration - (e != null ? e.intValue() : 0);
            } catch (b ex) {
                s.a("ABVASTImpressionHelper.getTimeBeforeSendingImpression()", ex);

            }
        }
        return result;
    }

    /**
     * Sends unconditionally; the checks live in a(d).
     */
    public final void d() {
        i.a(b, d);
    }
}
