// Stand-in for the AdBuddiz SDK's parser of VAST offsets.
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.i.a.b;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    private static final Pattern TIME = Pattern.compile("(\\d+):([0-5]\\d):([0-5]\\d)(?:\\.(\\d{3}))?");
    private static final Pattern PERCENT = Pattern.compile("(\\d+(?:\\.\\d+)?)%");

    /**
     * The time in milliseconds that an offset names: HH:MM:SS, HH:MM:SS.mmm, or a percentage of
     * duration (in milliseconds).
     */
    public static long a(String offset, long duration) throws b {
        if (offset != null) {
            String trimmed = offset.trim();
            Matcher m = TIME.matcher(trimmed);
            if (m.matches()) {
                long seconds = (Long.parseLong(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                        + Integer.parseInt(m.group(3));
                return seconds * 1000 + (m.group(4) != null ? Integer.parseInt(m.group(4)) : 0);
            }
            m = PERCENT.matcher(trimmed);
            if (m.matches()) {
                return Math.round(Double.parseDouble(m.group(1)) * duration / 100);
            }
        }
        throw new b("'" + offset + "' is not a VAST offset");
    }
}
