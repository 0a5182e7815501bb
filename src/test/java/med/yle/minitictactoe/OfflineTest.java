/*
 * Robolectric tests of the two-player Offline game, where each tap places the mark of whoever is
 * to move. They reuse MplayerTest's helpers, and no clock wait is needed because no computer
 * replies. One test plays three rounds and checks the toasts, cell images and the scores kept
 * across play-again.
 */
package med.yle.minitictactoe;

import static med.yle.minitictactoe.MplayerTest.cellShows;
import static med.yle.minitictactoe.MplayerTest.tap;
import static med.yle.minitictactoe.MplayerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private Offline game;

    @Before
    public void open() {
        game = Robolectric.buildActivity(Offline.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void play(int... cells) {
        // Taps in order; the marks alternate, starting with whoever opens the round.
        for (int cell : cells) tap(game.gridView, cell);
    }

    @Test
    public void twoPlayersTakeTurnsUntilALineOrATie() {
        assertTrue(DebutTest.logged("banner ad requested"));
        // X plays 0 and 1, O plays 3 and 4.
        play(0, 3, 1, 4);
        assertEquals(1, game.caseXorO[1]);
        assertEquals(2, game.caseXorO[4]);
        assertTrue(cellShows(game.gridView, 4, R.drawable.caseo1));
        // X completes 0, 1 and 2.
        play(2);
        assertEquals("X won", ShadowToast.getTextOfLatestToast());
        for (int p : new int[]{0, 1, 2}) assertTrue(cellShows(game.gridView, p, R.drawable.casex1www));
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_pap).getVisibility());

        game.findViewById(R.id.btn_pap).performClick();
        // Play-again writes X's win into score1 and hides the button.
        assertEquals("1", text(game, R.id.score1));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_pap).getVisibility());
        assertTrue(cellShows(game.gridView, 0, R.drawable.casez1));
        // X moved last, so O opens this round.
        play(3, 0, 4, 1, 5);
        // O holds 3, 4 and 5 while X holds only 0 and 1.
        assertEquals("O won", ShadowToast.getTextOfLatestToast());
        for (int p : new int[]{3, 4, 5}) assertTrue(cellShows(game.gridView, p, R.drawable.caseo1www));

        game.findViewById(R.id.btn_pap).performClick();
        // Whichever mark opens, these nine taps fill the board with no line.
        play(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("It's a tie", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.btn_pap).performClick();
        // One X win, one O win and one tie, each counted once.
        assertEquals("1", text(game, R.id.score1));
        assertEquals("1", text(game, R.id.score2));
        assertEquals("1", text(game, R.id.scoredraw));
    }

    @Test
    public void aTapOnATakenCellOrAfterTheEndChangesNothing() {
        // The repeated tap on 0 is ignored: the cell keeps X and turn stays at 1.
        play(0, 0);
        assertEquals(1, game.caseXorO[0]);
        assertEquals(1, game.turn);
        // X wins with 0, 1 and 2 on the fifth tap of the round, so the tap on 5 is ignored.
        play(3, 1, 4, 2, 5);
        assertEquals(0, game.caseXorO[5]);
    }

    @Test
    public void isWinnerFindsEveryLineAndTheTie() {
        MplayerTest.assertFindsLinesAndTie(game.caseXorO, game::isWinner, () -> game.caseWin);
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        MplayerTest.assertBackAsks(game, "Exit game?");
    }
}
