/*
 * Robolectric tests of the Debut menu activity. Each test builds the activity with the
 * Choreographer paused, then checks its animated views, the activity that each button starts and
 * the log lines that ad calls leave. logged() is shared with the game tests. click() returns the
 * intent that the click started.
 */
package med.yle.minitictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebutTest {
    private Debut debut;

    @Before
    public void open() {
        // Frames come as the clock moves; else the menu's endless animations never let it idle.
        ShadowChoreographer.setPaused(true);
        debut = Robolectric.buildActivity(Debut.class).setup().get();
    }

    static boolean logged(String text) {
        // Matches by substring, so a line such as "caching ads for" followed by the key set by the
        // activity is found.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    private Intent click(int id) {
        debut.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each click's intent is read once, and it
        // is null if the click started nothing.
        return shadowOf(debut).getNextStartedActivity();
    }

    @Test
    public void menuSpinsItsImagesRocksItsButtonAndAsksForAds() {
        assertNotNull(debut.findViewById(R.id.imageView2).getAnimation());
        assertNotNull(debut.findViewById(R.id.imageView111).getAnimation());
        assertNotNull(debut.findViewById(R.id.btbt).getAnimation());
        // These lines show that the activity passed its keys to both ad libraries during setup.
        assertTrue(logged("caching ads for YOUR_ADBUDDIZ_PUBLISHER_KEY"));
        assertTrue(logged("interstitial ad requested for YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
    }

    @Test
    public void onePlayerOpensTheGameAgainstTheComputerAndSometimesAnAd() {
        assertEquals(Mplayer.class.getName(), click(R.id.btbt).getComponent().getClassName());
        // Random picks whether an ad follows; over many launches one does.
        for (int i = 0; i < 64 && !logged("ad shown for"); i++) click(R.id.btbt);
        assertTrue(logged("ad shown for YOUR_ADBUDDIZ_PUBLISHER_KEY"));
    }

    @Test
    public void twoPlayerAndMultiplayerOpenTheTwoPlayerGame() {
        assertEquals(Offline.class.getName(), click(R.id.goffline).getComponent().getClassName());
        assertEquals(Offline.class.getName(), click(R.id.gogo).getComponent().getClassName());
    }

    @Test
    public void moreGamesOpensTheMarketPageElseTheInstalledGame() {
        // With no app answering the launcher intent for that package, the button opens its market
        // page.
        assertEquals("market://details?id=med.yle.exowgame", click(R.id.pliy).getDataString());

        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "med.yle.exowgame";
        game.activityInfo.name = "med.yle.exowgame.Main";
        // Registering a launcher activity for the package makes the same button start that
        // activity instead.
        shadowOf(debut.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("med.yle.exowgame"), game);
        assertEquals("med.yle.exowgame.Main", click(R.id.pliy).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndYesShowsAnAd() {
        MplayerTest.assertBackAsks(debut, "Exit app?");
        // A log line from either ad library is accepted.
        assertTrue(logged("interstitial ad shown") || logged("ad shown for"));
    }
}
