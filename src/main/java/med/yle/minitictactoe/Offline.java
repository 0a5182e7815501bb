/*
 * Runs a two-player tic-tac-toe game on one device. Each tap on the 3x3 GridView writes 1 (X) or 2
 * (O) into the caseXorO board, with the turn counter deciding whose move it is, and then calls
 * checkwin. checkwin asks isWinner for the result, highlights the winning line and increments a
 * tally. Playagain shows the tallies and blanks the board, and EnSND toggles the click sound saved
 * through SharedPreference. The board, turn counter, tallies and caseWin are shared by the click
 * listener and these methods, and caseWin holds a line only after isWinner has found one.
 */
package med.yle.minitictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Offline extends Activity {

    /**
     * Counts moves across all rounds: an even value means X plays and an odd value means O plays.
     * Playagain does not reset it, so after a round of 5 moves the counter is 5 and O opens the
     * next round.
     */
    public int turn = 0;
    /**
     * Board cells in row-major order, with index = row*3 + column; 0 is empty, 1 is X and 2 is O.
     */
    public int[] caseXorO = new int[9];
    /**
     * Indices of the three cells of the complete line isWinner found; it is assigned only when a
     * line is found.
     */
    public int[] caseWin;
    /**
     * Round tallies for X wins, O wins and ties; they reach the screen only when Playagain runs.
     */
    int myscore1 = 0;
    int hisscore2 = 0;
    int draw3 = 0;
    /**
     * Cell backgrounds: plain X, plain O, empty, and the highlighted X and O used for a winning
     * line.
     */
    int caseEX = R.drawable.casex1;
    int caseOW = R.drawable.caseo1;
    int caseZED = R.drawable.casez1;
    int caseEXwin = R.drawable.casex1www;
    int caseOWwin= R.drawable.caseo1www;
    boolean snd;
    MediaPlayer mp1;
    MediaPlayer mp3;
    GridView gridView;
    private SharedPreference sharedPreference;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every cell starts empty (0).
        for(int b=0;b<9;b++) caseXorO[b] = 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);


        //AdMob banner
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextView startText = findViewById(R.id.imageView12);
        startText.setText(R.string.start);
        Button btnpa = findViewById(R.id.btn_pap);
        // The play-again button stays hidden until checkwin sees a finished round.
        btnpa.setVisibility(View.INVISIBLE);

        //Sounds:
        mp1 = MediaPlayer.create(this,R.raw.s1);
        mp3 = MediaPlayer.create(this,R.raw.s1);
        sharedPreference = new SharedPreference();
        // Sound is off when no preference has been saved, because getSound falls back to false.
        snd = sharedPreference.getSound(this);
        Button btnsnd = findViewById(R.id.sonoff);
        if(snd) btnsnd.setBackgroundResource(R.drawable.son);
        else btnsnd.setBackgroundResource(R.drawable.soff);

        // Keeps the screen on while this activity is displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //gridview definition
        gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(new ImageAdapter(this));

        //screen size
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int widthPixels = displaymetrics.widthPixels;
        // Each column gets a third of the screen width; a 1080 px wide screen gives 360 px
        // columns.
        int SpWidth = (widthPixels / 3);
        gridView.setColumnWidth(SpWidth);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tap counts only while there is no result and the cell is empty, so taps after
                // a win or tie, or on a taken cell, are ignored.
                if(isWinner()=="None" &&  caseXorO[position] == 0){
                    if(turn%2==0){
                        v.findViewById(R.id.grid_item_label).setBackgroundResource(caseEX);
                        caseXorO[position] = 1;
                        if(snd) mp1.start();
                    }
                    else if(turn%2!=0){
                        v.findViewById(R.id.grid_item_label).setBackgroundResource(caseOW);
                        caseXorO[position] = 2;
                        if(snd) mp1.start();
                    }

                    // The turn advances only after a valid move, and then checkwin evaluates the
                    // new board.
                    turn++;

                    checkwin();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        mp1.release();
        mp3.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit game?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * For a finished round, shows a toast and reveals the play-again button. For a win it also
     * paints the three caseWin cells with the highlight drawable and increments the winner's
     * tally; for a tie it increments the tie tally. Each check calls isWinner again, which also
     * refreshes caseWin.
     */
    private void checkwin(){
        if(isWinner()!="None"){

            Button btnpa = findViewById(R.id.btn_pap);
            btnpa.setVisibility(View.VISIBLE);
            String msji = "";
            if(isWinner() == "X") msji = "X won";
            else if(isWinner() == "O") msji = "O won";
            else if(isWinner() == "Tie") msji = "It's a tie";
            Toast.makeText(getApplicationContext(),msji, Toast.LENGTH_LONG).show();

        }

        //For selection of winning case
        if(isWinner() == "X"){
            // The board index is used directly as the grid child position.
            gridView.getChildAt(caseWin[0]).findViewById(R.id.grid_item_label).setBackgroundResource(caseEXwin);
            gridView.getChildAt(caseWin[1]).findViewById(R.id.grid_item_label).setBackgroundResource(caseEXwin);
            gridView.getChildAt(caseWin[2]).findViewById(R.id.grid_item_label).setBackgroundResource(caseEXwin);
            myscore1++;
        }
        else if(isWinner() == "O"){
            gridView.getChildAt(caseWin[0]).findViewById(R.id.grid_item_label).setBackgroundResource(caseOWwin);
            gridView.getChildAt(caseWin[1]).findViewById(R.id.grid_item_label).setBackgroundResource(caseOWwin);
            gridView.getChildAt(caseWin[2]).findViewById(R.id.grid_item_label).setBackgroundResource(caseOWwin);
            hisscore2++;
        }
        else if(isWinner()=="Tie"){
            draw3++;
        }

    }

    /**
     * Returns "X", "O", "Tie" or "None". It scans cells 0 to 8: cells where i%3==0 (0, 3, 6) start
     * rows, cells 0 to 2 start columns, 0 starts the main diagonal and 2 the anti-diagonal. For X
     * on 2, 4 and 6, the anti-diagonal check at i=2 sets "X" and caseWin = {2, 4, 6}.
     */
    public String isWinner(){

        String rez = "None";

        for(int i=0;i<9;i++){

            if(i%3==0){

                if((caseXorO[i] == 1) && (caseXorO[i+1] == 1) && (caseXorO[i+2] == 1)) {
                    rez = "X";
                    caseWin = new int[]{i, i + 1, i + 2};
                }
                if((caseXorO[i] == 2) && (caseXorO[i+1] == 2) && (caseXorO[i+2] == 2)) {
                    rez = "O";
                    caseWin = new int[]{i, i + 1, i + 2};
                }

            }
            if((i/3)==0){

                if((caseXorO[i] == 1) && (caseXorO[i+3] == 1) && (caseXorO[i+6] == 1)) {
                    rez = "X";
                    caseWin = new int[]{i, i + 3, i + 6};
                }
                if((caseXorO[i] == 2) && (caseXorO[i+3] == 2) && (caseXorO[i+6] == 2)) {
                    rez = "O";
                    caseWin = new int[]{i, i + 3, i + 6};
                }

            }
            if(i==0){

                if((caseXorO[i] == 1) && (caseXorO[i+4] == 1) && (caseXorO[i+8] == 1)) {
                    rez = "X";
                    caseWin = new int[]{i, i + 4, i + 8};
                }
                if((caseXorO[i] == 2) && (caseXorO[i+4] == 2) && (caseXorO[i+8] == 2)) {
                    rez = "O";
                    caseWin = new int[]{i, i + 4, i + 8};
                }

            }
            if(i==2){

                if((caseXorO[i] == 1) && (caseXorO[i+2] == 1) && (caseXorO[i+4] == 1)) {
                    rez = "X";
                    caseWin = new int[]{i, i + 2, i + 4};
                }
                if((caseXorO[i] == 2) && (caseXorO[i+2] == 2) && (caseXorO[i+4] == 2)) {
                    rez = "O";
                    caseWin = new int[]{i, i + 2, i + 4};
                }
            }

            // Stops at the first index that completes a line; a later check at that same index
            // (column after row, diagonal after column) overwrites caseWin.
            if(rez != "None") break;

        }

        // A full board with no line is a tie. A win on the last move still counts as a win,
        // because rez must still be "None" here.
        if(caseXorO[0]!=0 && caseXorO[1]!=0 && caseXorO[2]!=0 && caseXorO[3]!=0 && caseXorO[4]!=0
                && caseXorO[5]!=0 && caseXorO[6]!=0 && caseXorO[7]!=0 && caseXorO[8]!=0 && rez=="None")
            rez = "Tie";


        return rez;
    }

    /**
     * Takes a View so it can serve as a click handler. It shows the tallies, resets each marked
     * cell's drawable and state to empty, restores the start text and hides the button. Since the
     * tallies are only displayed here, a round's result appears on the scoreboard once this runs.
     */
    public void Playagain(View V){
        TextView scoremy = findViewById(R.id.score1);
        TextView scorehis = findViewById(R.id.score2);
        TextView scoredraw = findViewById(R.id.scoredraw);

        scoredraw.setText(""+draw3);
        scoremy.setText(""+myscore1);
        scorehis.setText(""+hisscore2);

        // Only non-empty cells are redrawn and cleared.
        for(int a=0;a<9;a++){
            if(caseXorO[a] != 0){
                gridView.getChildAt(a).findViewById(R.id.grid_item_label).setBackgroundResource(caseZED);
                caseXorO[a] = 0;
            }
        }
        TextView startText = findViewById(R.id.imageView12);
        startText.setText(R.string.start);
        Button btnpa = findViewById(R.id.btn_pap);
        btnpa.setVisibility(View.INVISIBLE);

    }

    /**
     * Reads the saved setting, saves its opposite and swaps the button icon, then reloads snd so
     * the click listener uses the new value.
     */
    public void EnSND(View v){
        Button btnsnd = findViewById(R.id.sonoff);
        snd = sharedPreference.getSound(this);
        if(snd){
            sharedPreference.modSound(this,false);
            btnsnd.setBackgroundResource(R.drawable.soff);
        }
        else {
            sharedPreference.modSound(this, true);
            btnsnd.setBackgroundResource(R.drawable.son);
        }
        snd = sharedPreference.getSound(this);

    }

}
