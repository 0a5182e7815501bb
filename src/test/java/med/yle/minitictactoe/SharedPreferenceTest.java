/*
 * One Robolectric test of SharedPreference on the application's preferences, covering its
 * defaults, values read back after writing, removeValue and clearSharedPreference.
 */
package med.yle.minitictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {
    @Test
    public void storesReadsBackAndRemoves() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference prefs = new SharedPreference();
        // Before any write, sound reads false and the games count reads -1.
        assertFalse(prefs.getSound(context));
        assertEquals(-1, prefs.getGames(context));
        prefs.modSound(context, true);
        prefs.modGames(context, 5);
        prefs.modWin(context, 3);
        assertTrue(prefs.getSound(context));
        assertEquals(5, prefs.getGames(context));
        assertEquals(3, prefs.getWin(context));

        // removeValue resets only the sound setting; the games count stays at 5.
        prefs.removeValue(context);
        assertFalse(prefs.getSound(context));
        assertEquals(5, prefs.getGames(context));

        // Clearing drops every value, so games and wins read -1 again.
        prefs.clearSharedPreference(context);
        assertEquals(-1, prefs.getGames(context));
        assertEquals(-1, prefs.getWin(context));
    }
}
