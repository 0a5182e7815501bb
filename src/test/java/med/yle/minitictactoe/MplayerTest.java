/*
 * Robolectric tests of the one-player Mplayer game. They read and set its board array caseXorO (0
 * empty, 1 X, 2 O) and its fields turn and mode directly, then check cell images, toasts, scores
 * and sounds. The computer's reply is only checked after wait800ms has moved the main looper's
 * clock. The static helpers are shared with OfflineTest and DebutTest.
 */
package med.yle.minitictactoe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class MplayerTest {
    /**
     * Every winning line by cell position, counted row by row: three rows, three columns and two
     * diagonals.
     */
    static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
    private Mplayer game;

    @Before
    public void open() {
        // A phone decodes the sound; Robolectric is told that it can.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        game = Robolectric.buildActivity(Mplayer.class).setup().get();
        // Runs whatever setup left posted on the main looper before any test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(GridView grid, int position) {
        // The position is passed as the id too, matching ImageAdapter's getItemId;
        // getChildAt(position) is the cell only while all nine children are laid out from position
        // 0.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    static boolean shows(View view, int drawable) {
        // Each getDrawable call returns a new Drawable object, but drawables loaded from one
        // resource share a ConstantState, so comparing that tells which resource the background
        // came from.
        return view.getBackground().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    static boolean cellShows(GridView grid, int position, int drawable) {
        return shows(grid.getChildAt(position).findViewById(R.id.grid_item_label), drawable);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void wait800ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Each of the eight lines wins for X and for O; a full board without a line is a tie. */
    static void assertFindsLinesAndTie(int[] board, Supplier<String> isWinner, Supplier<int[]> caseWin) {
        for (int[] line : LINES) {
            for (int mark = 1; mark <= 2; mark++) {
                // Each pass clears the board and fills only this line, so isWinner must name the
                // mark and caseWin must list the line's three cells in LINES order.
                Arrays.fill(board, 0);
                for (int cell : line) board[cell] = mark;
                assertEquals(mark == 1 ? "X" : "O", isWinner.get());
                assertArrayEquals(line, caseWin.get());
            }
        }
        // X O X / X O O / O X X is full and has no line of one mark, so it counts as a tie.
        System.arraycopy(new int[]{1, 2, 1, 1, 2, 2, 2, 1, 1}, 0, board, 0, 9);
        assertEquals("Tie", isWinner.get());
        // Emptying the last cell leaves no line and one free cell, which gives "None".
        board[8] = 0;
        assertEquals("None", isWinner.get());
    }

    private int count(int mark) {
        return (int) Arrays.stream(game.caseXorO).filter(c -> c == mark).count();
    }

    private void board(int... cells) {
        // Copies into the game's own array, so the game sees the new board without any setter.
        System.arraycopy(cells, 0, game.caseXorO, 0, 9);
    }

    @Test
    public void tapPutsXAndTheComputerAnswersWithO() {
        assertTrue(DebutTest.logged("banner ad requested"));
        assertEquals(game.getString(R.string.start), text(game, R.id.imageView12));
        tap(game.gridView, 4);
        assertEquals(1, game.caseXorO[4]);
        assertTrue(cellShows(game.gridView, 4, R.drawable.casex1));
        assertEquals(0, count(2));
        wait800ms();
        assertEquals(1, count(2));
        for (int p = 0; p < 9; p++) if (game.caseXorO[p] == 2) assertTrue(cellShows(game.gridView, p, R.drawable.caseo1));
    }

    @Test
    public void aLineOfThreeOrAFullBoardEndsTheGame() {
        board(1, 1, 0, 2, 2, 0, 0, 0, 0);
        // turn is set to match the four marks already on the board.
        game.turn = 4;
        // X completes the top row, so the game ends: toast, winning images on 0..2 and the
        // play-again button; after the wait O still has 2 cells, so the computer made no move.
        tap(game.gridView, 2);
        assertEquals("You won", ShadowToast.getTextOfLatestToast());
        for (int p : new int[]{0, 1, 2}) assertTrue(cellShows(game.gridView, p, R.drawable.casex1www));
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_pap).getVisibility());
        wait800ms();
        assertEquals(2, count(2));

        // At mode 1, O holds 3 and 4 with 5 free, so CompPlay takes 5 and O wins.
        game.mode = 1;
        board(1, 1, 0, 2, 2, 0, 1, 0, 0);
        game.CompPlay();
        assertEquals("You loose", ShadowToast.getTextOfLatestToast());
        for (int p : new int[]{3, 4, 5}) assertTrue(cellShows(game.gridView, p, R.drawable.caseo1www));

        // Filling cell 8 gives the full board without a line from assertFindsLinesAndTie.
        board(1, 2, 1, 1, 2, 2, 2, 1, 0);
        game.turn = 8;
        tap(game.gridView, 8);
        assertEquals("It's a tie", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnATakenCellWhileWaitingOrAfterTheEndChangesNothing() {
        tap(game.gridView, 4);
        // This tap comes before the computer has replied, so cell 0 stays empty.
        tap(game.gridView, 0);
        assertEquals(0, game.caseXorO[0]);
        wait800ms();
        int[] before = game.caseXorO.clone();
        tap(game.gridView, 4);
        assertArrayEquals(before, game.caseXorO);

        // With an X row already on the board, a tap changes nothing.
        board(1, 1, 1, 2, 2, 0, 0, 0, 0);
        tap(game.gridView, 8);
        assertEquals(0, game.caseXorO[8]);
    }

    @Test
    public void levelButtonLightsItselfSetsTheLevelAndStartsANewBoard() {
        assertTrue(shows(game.findViewById(R.id.easy), R.drawable.easy_on));
        tap(game.gridView, 0);
        wait800ms();
        // Hard sets mode 2, lights only its own button and starts a new board.
        game.findViewById(R.id.hard).performClick();
        assertEquals(2, game.mode);
        assertTrue(shows(game.findViewById(R.id.easy), R.drawable.easy_off));
        assertTrue(shows(game.findViewById(R.id.medium), R.drawable.medium_off));
        assertTrue(shows(game.findViewById(R.id.hard), R.drawable.hard_on));
        assertTrue(shows(game.findViewById(R.id.expert), R.drawable.expert_off));
        // No game won yet, an even count: the computer opens the new board in the centre.
        assertEquals(0, count(1));
        assertEquals(2, game.caseXorO[4]);
        assertEquals(0, game.turn);
    }

    @Test
    public void playAgainShowsTheScoresAndClearsTheBoard() {
        board(1, 1, 0, 2, 2, 0, 0, 0, 0);
        tap(game.gridView, 2);
        game.findViewById(R.id.btn_pap).performClick();
        assertEquals("1", text(game, R.id.score1));
        assertEquals("0", text(game, R.id.score2));
        assertEquals("0", text(game, R.id.scoredraw));
        // One win, an odd count: the player opens.
        assertEquals(9, count(0));
        // Every cell goes back to the blank casez1 image.
        for (int p = 0; p < 9; p++) assertTrue(cellShows(game.gridView, p, R.drawable.casez1));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_pap).getVisibility());
    }

    @Test
    public void soundButtonFlipsTheSettingAndMovesPlayTheSound() {
        View sound = game.findViewById(R.id.sonoff);
        assertTrue(shows(sound, R.drawable.soff));
        // The click both stores the sound setting and swaps the button's image.
        sound.performClick();
        assertTrue(new SharedPreference().getSound(game));
        assertTrue(shows(sound, R.drawable.son));
        tap(game.gridView, 4);
        // X's move plays mp1 and the computer's reply plays mp3, but only once sound is on.
        assertTrue(game.mp1.isPlaying());
        wait800ms();
        assertTrue(game.mp3.isPlaying());
        sound.performClick();
        assertFalse(new SharedPreference().getSound(game));
        assertTrue(shows(sound, R.drawable.soff));
    }

    /** Back asks with this title; No stays, Yes finishes. */
    static void assertBackAsks(Activity activity, String title) {
        // The first back press shows the dialog and No keeps the activity; the second back press
        // is answered Yes.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A frame passes, as the menu's Choreographer only draws when the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        assertBackAsks(game, "Exit game?");
    }

    private int moveOf(int mode, int... cells) {
        game.mode = mode;
        board(cells);
        game.CompPlay();
        // Returns the first cell that was empty before and holds O after the move, or -1 if the
        // computer placed nothing.
        for (int p = 0; p < 9; p++) if (cells[p] == 0 && game.caseXorO[p] == 2) return p;
        return -1;
    }

    @Test
    public void isWinnerFindsEveryLineAndTheTie() {
        assertFindsLinesAndTie(game.caseXorO, game::isWinner, () -> game.caseWin);
    }

    @Test
    public void eachLevelPicksItsMove() {
        // easy: the only empty cell
        assertEquals(4, moveOf(0, 1, 2, 1, 2, 0, 1, 2, 1, 2));
        // medium: blocks two X, but completes two O rather than block
        assertEquals(2, moveOf(1, 1, 1, 0, 0, 0, 0, 0, 0, 0));
        // X threatens 2 and O threatens 5, and medium takes 5 to win.
        assertEquals(5, moveOf(1, 1, 1, 0, 2, 2, 0, 1, 0, 0));
        for (int mode = 2; mode <= 3; mode++) {
            // hard and expert: the free centre, else the corner opposite X's
            assertEquals(4, moveOf(mode, 1, 0, 0, 0, 0, 0, 0, 0, 0));
            assertEquals(8, moveOf(mode, 1, 0, 0, 0, 2, 0, 0, 0, 0));
            assertEquals(0, moveOf(mode, 0, 0, 0, 0, 2, 0, 0, 0, 1));
        }
    }
}
