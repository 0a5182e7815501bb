/*
 * Runs a tic-tac-toe screen where the user plays X against a computer O on a nine-cell GridView.
 * The board lives in caseXorO (0 empty, 1 user, 2 computer). A tap writes 1, bumps turn and
 * schedules CompPlay 800 ms later through the shared handler. CompPlay picks a cell with the
 * strategy for the current mode, writes 2 and bumps turn back to even. After every move checkwin
 * asks isWinner, which also fills caseWin, then highlights the winning line and raises one of
 * three tallies; Playagain clears the board, shows those tallies and may let the computer open.
 */
package med.yle.minitictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.Random;

public class Mplayer extends Activity implements View.OnClickListener{

	/**
	 * Difficulty buttons wired to onClick in onCreate; onClick tells them apart by id, so their
	 * order here does not set the mode.
	 */
	static final int[] CLICKABLES={R.id.easy,R.id.medium,R.id.hard,R.id.expert};
	//////////////////////////////sound 
	MediaPlayer  mp1, mp3;
	/**
	 * Cached copy of the stored sound setting; each move checks it before starting a clip, and
	 * EnSND refreshes it after a toggle.
	 */
	boolean snd;
	
	///////////////////////
	public  int mode, turn=0;
	/**
	 * caseXorO holds one entry per cell in row order: 0 empty, 1 user X, 2 computer O. Only
	 * isWinner sets caseWin, to the three indices of the line it found, and checkwin reads it
	 * right after that call.
	 */
	public int[] caseXorO = new int[9],caseWin;
	/**
	 * Tallies of user wins, computer wins and ties; checkwin raises them, and Playagain shows them
	 * and uses the first two to choose who opens.
	 */
	int myscore1=0,hisscore2=0,draw3=0;
	/**
	 * Cell backgrounds: plain X, plain O, empty, and the highlighted X and O drawn on a winning
	 * line.
	 */
	int	caseEX=R.drawable.casex1,caseOW=R.drawable.caseo1,caseZED=R.drawable.casez1,caseEXwin=R.drawable.casex1www,caseOWwin=R.drawable.caseo1www;
	private SharedPreference sharedPreference;
	GridView gridView;
	/**
	 * Delays the computer reply; Playagain and onDestroy clear it, so a queued CompPlay never runs
	 * against a reset board or released players.
	 */
	final Handler handler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Java already zero-fills a new int array, so this loop only restates that every cell
		// starts empty.
		for (int i=0;i<9;i++){caseXorO[i]=0; } 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mplayer);
		////////////////////////////////
		 AdView mAdView = findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);	
		    

		final TextView startText = findViewById(R.id.imageView12);
		startText.setText(R.string.start); 
		// The play-again button stays hidden until checkwin sees a result.
		Button btnpa = findViewById(R.id.btn_pap);
		/////////////
		
		
		    btnpa.setVisibility(View.INVISIBLE);
		    //sound
					    
		    mp1 = MediaPlayer.create(this, R.raw.s1);	
		    // The computer gets its own MediaPlayer on the same clip, so the user and computer
		    // sounds are started and released separately.
		    mp3 = MediaPlayer.create(this, R.raw.s1);	
		    
		    		  
	    ////
		    
			sharedPreference = new SharedPreference();
			// The stored setting is read once here and the toggle icon is set to match it.
			snd=sharedPreference.getSound(this);
		      Button btnsnd = findViewById(R.id.sonoff);
		      if(snd){btnsnd.setBackgroundResource(R.drawable.son);}
		      else{btnsnd.setBackgroundResource(R.drawable.soff);}
////mode		      
		      mode=0;
			  // The game starts in mode 0, so only the easy button is shown lit.
			  Button btneasy = findViewById(R.id.easy);
			  btneasy.setBackgroundResource(R.drawable.easy_on);
		      
		///////////////////////////////
		     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
///////////////
			
			////------------- game grid --------////
			
			gridView=findViewById(R.id.gridView1);
	        gridView.setAdapter(new ImageAdapter(this));
	        DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        	int widthPixels=displaymetrics.widthPixels;
        	// Three equal columns span the screen width, e.g. 1080 px gives 360 px per cell;
        	// integer division drops any remainder.
        	int SpWidth=widthPixels / 3;
            // grup cu 3 celule
            //0,1,2 - linia 1 
            //3,4,5 - linia 2 
            //6,7,8 - linia 3 
	        gridView.setColumnWidth(SpWidth);
	        // Grid positions 0 to 8 map directly to caseXorO indices in row order.
	        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						final int position, long id) {
					// A tap counts only on the user's turn, before the game is decided and on an
					// empty cell. Taps during the 800 ms wait fail the parity test.
					if(turn%2==0&&isWinner()=="None"&&caseXorO[position]==0){///
					    	v.findViewById(R.id.grid_item_label)
			        		.setBackgroundResource(caseEX);
					    	caseXorO[position]=1;
					    	if(snd){mp1.start();	}
					    	// The reply is scheduled only if the user's move did not end the game,
					    	// since the strategies need an empty cell to pick.
					    	if(isWinner()=="None"){
								  handler.postDelayed(new Runnable() {
								    @Override
								    public void run() {
								    	 CompPlay();
								    }
								  }, 800);
					    	}
					    	
					    	// This increment runs before the delayed CompPlay, so turn stays odd
					    	// during the wait and CompPlay's own increment makes it even again.
					    	turn++;
					    	checkwin();
					}

					
				}
	        	
	        });

	        ////////mode model
	        for (int id : CLICKABLES) {
	        	  findViewById(id).setOnClickListener(this);
	        	}
	        
	}
	


	
	////--- computer play ---/////
	
	public void CompPlay(){
		// Callers must make sure the board has no winner and at least one empty cell; guess0 loops
		// until it draws a free cell. A mode outside 0 to 3 leaves p at 0.
		int p = 0;
		
		if( mode==0 ){p=guess0();}
		else if( mode==1 ){p=guess1();}
		else if( mode==2 ){p=guess2();}
		else if( mode==3 ){p=guess3();}

	
		// getChildAt uses the board index as the child index, so this draws on the grid cell
		// matching p.
		gridView.getChildAt(p).findViewById(R.id.grid_item_label)
    	.setBackgroundResource(caseOW);
    	caseXorO[p]=2;
    	// Returns turn to even, giving the next move back to the tap listener.
    	turn++;
    	if(snd){mp3.start();}
    	
		checkwin();
		
	}
	
	/**
	 * Easy strategy: draws cells uniformly from 0 to 8 until an empty one comes up. With no empty
	 * cell the loop never ends, so it relies on CompPlay's precondition.
	 */
	private int guess0() {
		Random rand = new Random();
		int randomNum=4;
		boolean dour=true;
		while(dour){
			randomNum = rand.nextInt((8-0) + 1) + 0;
			if(caseXorO[randomNum]==0){dour=false;}
		}
		return randomNum;
	}
	      
	
	/**
	 * Medium strategy: starts from a random free cell, replaces it with the empty cell of the
	 * first line where the user has two marks (rows, then columns, then diagonals), and finally
	 * with the computer's own winning cell. Winning therefore beats blocking. Example: user on 3
	 * and 5, computer on 0 and 1 gives 4 first, then 2.
	 */
	private int guess1() {
		
		 int retu=guess0();
		 
	 if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2); }
	 else if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2);}
	 else if(playerCanWin(3,4,5)){ retu=playerWinCell(3,4,5);}
	 else if(playerCanWin(6,7,8)){ retu=playerWinCell(6,7,8);}
	 else if(playerCanWin(0,3,6)){ retu=playerWinCell(0,3,6);}
	 else if(playerCanWin(1,4,7)){ retu=playerWinCell(1,4,7);}
	 else if(playerCanWin(2,5,8)){ retu=playerWinCell(2,5,8);}
	 else if(playerCanWin(0,4,8)){ retu=playerWinCell(0,4,8);}
	 else if(playerCanWin(2,4,6)){ retu=playerWinCell(2,4,6);}
	 
	 if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2); }
	 else if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2);}
	 else if(computerCanWin(3,4,5)){ retu=computerWinCell(3,4,5);}
	 else if(computerCanWin(6,7,8)){ retu=computerWinCell(6,7,8);}
	 else if(computerCanWin(0,3,6)){ retu=computerWinCell(0,3,6);}
	 else if(computerCanWin(1,4,7)){ retu=computerWinCell(1,4,7);}
	 else if(computerCanWin(2,5,8)){ retu=computerWinCell(2,5,8);}
	 else if(computerCanWin(0,4,8)){ retu=computerWinCell(0,4,8);}
	 else if(computerCanWin(2,4,6)){ retu=computerWinCell(2,4,6);}
		 
		 
	return retu;
	}


	/**
	 * Hard strategy built as a chain of overrides, each later rule replacing retu when it applies:
	 * a free edge, a free corner, the corner opposite a user corner, the centre, an edge when the
	 * user holds a whole diagonal around the computer's centre, a block, and last a win.
	 */
	private int guess2() {
		
		// Every rule sets retu only to an empty cell. On an empty board, odd rn picks edge 1 then
		// corner 8, even rn picks 7 then 0, and the free centre overrides both, so the computer
		// opens at 4.
		int retu=0;
		
		 Random rand = new Random();
		 // rn lies in 0..19 and only its parity is used: odd scans edges upward and corners
		 // downward, even does the reverse.
		 int rn = rand.nextInt(20);	
		 //cu rn pare sau impare iei alta optiune
		if(rn%2==1){
		  for(int i=0;i<9;i++){
			  if(caseXorO[i]==0&&(i==1||i==3||i==5||i==7)){
				  retu=i;
				  break;}
		  }
		}else{
			//pentru 8,7,6 etc
			  for(int i=8;i>0;i--){
				  if(caseXorO[i]==0&&(i==7||i==5||i==3||i==1)){
					  retu=i;
					  break;}
			  }
		}
		
		//alege un colt liber
		if(rn%2==0){
			  for(int i=0;i<9;i++){
				  if(caseXorO[i]==0&&(i==0||i==2||i==6||i==8)){
					  retu=i;
					  break;}
			  }
			}else{
				//pentru 8,7,6 etc
				  for(int i=8;i>0;i--){
					  if(caseXorO[i]==0&&(i==6||i==8||i==0||i==2)){
						  retu=i;
						  break;}
				  }
			}
		
		////daca avem adversar pe aceeasi diag
		if(caseXorO[0]==1&&caseXorO[8]==0){
		  // Takes the corner diagonally opposite a user corner. These four checks run in order, so
		  // when several match, the last one is kept.
		  retu=8;
		}
		if(caseXorO[0]==0&&caseXorO[8]==1){
			  retu=0;
			}
		///
		if(caseXorO[2]==0&&caseXorO[6]==1){
			  retu=2;
			}
		if(caseXorO[2]==1&&caseXorO[6]==0){
			  retu=6;
			}
		/// mijloc liber
		if(caseXorO[4]==0){retu=4;}
		///adversarul e pe intreaga diagonala principala 
		//sau secundara, iar mijlocul e al nostru:
		//se joaca pe 1 3 5 7 
          /////
		if(caseXorO[0]==1&&caseXorO[8]==1&&caseXorO[4]==2){
			  // With the user on both ends of a diagonal and the computer in the centre, an edge
			  // replaces the corner choices. The checks run 1, 3, 5, 7 and the last free one is
			  // kept, e.g. 7 when all four are free.
			  if(caseXorO[1]==0){retu=1;}
			  if(caseXorO[3]==0){retu=3;}
			  if(caseXorO[5]==0){retu=5;}
			  if(caseXorO[7]==0){retu=7;}
		  }
		if(caseXorO[2]==1&&caseXorO[6]==1&&caseXorO[4]==2){
			  if(caseXorO[1]==0){retu=1;}
			  if(caseXorO[3]==0){retu=3;}
			  if(caseXorO[5]==0){retu=5;}
			  if(caseXorO[7]==0){retu=7;}
		  }

		
		/////-- blocheaza adversarul, apoi castiga daca se poate
		
		 if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2); }
		 else if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2);}
		 else if(playerCanWin(3,4,5)){ retu=playerWinCell(3,4,5);}
		 else if(playerCanWin(6,7,8)){ retu=playerWinCell(6,7,8);}
		 else if(playerCanWin(0,3,6)){ retu=playerWinCell(0,3,6);}
		 else if(playerCanWin(1,4,7)){ retu=playerWinCell(1,4,7);}
		 else if(playerCanWin(2,5,8)){ retu=playerWinCell(2,5,8);}
		 else if(playerCanWin(0,4,8)){ retu=playerWinCell(0,4,8);}
		 else if(playerCanWin(2,4,6)){ retu=playerWinCell(2,4,6);}
		 
		 // Running after the block step means a winning cell replaces a blocking one.
		 if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2); }
		 else if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2);}
		 else if(computerCanWin(3,4,5)){ retu=computerWinCell(3,4,5);}
		 else if(computerCanWin(6,7,8)){ retu=computerWinCell(6,7,8);}
		 else if(computerCanWin(0,3,6)){ retu=computerWinCell(0,3,6);}
		 else if(computerCanWin(1,4,7)){ retu=computerWinCell(1,4,7);}
		 else if(computerCanWin(2,5,8)){ retu=computerWinCell(2,5,8);}
		 else if(computerCanWin(0,4,8)){ retu=computerWinCell(0,4,8);}
		 else if(computerCanWin(2,4,6)){ retu=computerWinCell(2,4,6);}
		 
		return retu;
	}
	
	

/////----- Expert ----///////
	
	private int guess3() {

	// Expert strategy: the same override chain as guess2, plus two edge-pair rules applied just
	// before the block and win steps.
	int retu=0;
		  Random rand = new Random();
		 int rn = rand.nextInt(20);	
		 //cu rn pare sau impare iei alta optiune
		if(rn%2==1){
		  for(int i=0;i<9;i++){
			  if(caseXorO[i]==0&&(i==1||i==3||i==5||i==7)){
				  retu=i;
				  break;}
		  }
		}else{
			//pentru 8,7,6 etc
			  for(int i=8;i>0;i--){
				  if(caseXorO[i]==0&&(i==7||i==5||i==3||i==1)){
					  retu=i;
					  break;}
			  }
		}
		
		//alege un colt liber
		if(rn%2==0){
			  for(int i=0;i<9;i++){
				  if(caseXorO[i]==0&&(i==0||i==2||i==6||i==8)){
					  retu=i;
					  break;}
			  }
			}else{
				//pentru 8,7,6 etc
				  for(int i=8;i>0;i--){
					  if(caseXorO[i]==0&&(i==6||i==8||i==0||i==2)){
						  retu=i;
						  break;}
				  }
			}
		
		////daca avem adversar pe aceeasi diag
		if(caseXorO[0]==1&&caseXorO[8]==0){
		  retu=8;
		}
		if(caseXorO[0]==0&&caseXorO[8]==1){
			  retu=0;
			}
		///
		if(caseXorO[2]==0&&caseXorO[6]==1){
			  retu=2;
			}
		if(caseXorO[2]==1&&caseXorO[6]==0){
			  retu=6;
			}
		/// mijloc liber
		if(caseXorO[4]==0){retu=4;}
		///adversarul e pe intreaga diagonala principala 
		//sau secundara, iar mijlocul e al nostru:
		//se joaca pe 1 3 5 7 
          /////
		if(caseXorO[0]==1&&caseXorO[8]==1&&caseXorO[4]==2){
			  if(caseXorO[1]==0){retu=1;}
			  if(caseXorO[3]==0){retu=3;}
			  if(caseXorO[5]==0){retu=5;}
			  if(caseXorO[7]==0){retu=7;}
		  }
		if(caseXorO[2]==1&&caseXorO[6]==1&&caseXorO[4]==2){
			  if(caseXorO[1]==0){retu=1;}
			  if(caseXorO[3]==0){retu=3;}
			  if(caseXorO[5]==0){retu=5;}
			  if(caseXorO[7]==0){retu=7;}
		  }

		//blocate sus
		 if(caseXorO[0]==0&&caseXorO[1]==1&&caseXorO[2]==0){
			 // User on edge 1 with corners 0 and 2 free: if the user also holds edge 3, take
			 // corner 0; if edge 5, take corner 2. With both, 2 is kept because it is checked
			 // last.
			 if(caseXorO[0]==0&&caseXorO[3]==1&&caseXorO[6]==0){ retu=0;}
			 if(caseXorO[2]==0&&caseXorO[5]==1&&caseXorO[8]==0){ retu=2;}
		  }
		 //blocate jos
		 if(caseXorO[6]==0&&caseXorO[7]==1&&caseXorO[8]==0){
			 // The same rule for edge 7 with corners 6 and 8 free: edge 3 leads to 6 and edge 5
			 // leads to 8.
			 if(caseXorO[0]==0&&caseXorO[3]==1&&caseXorO[6]==0){ retu=6;}
			 if(caseXorO[2]==0&&caseXorO[5]==1&&caseXorO[8]==0){ retu=8;}
		  }

		/////-- blocheaza adversarul, apoi castiga daca se poate
		 if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2); }
		 else if(playerCanWin(0,1,2)){ retu=playerWinCell(0,1,2);}
		 else if(playerCanWin(3,4,5)){ retu=playerWinCell(3,4,5);}
		 else if(playerCanWin(6,7,8)){ retu=playerWinCell(6,7,8);}
		 else if(playerCanWin(0,3,6)){ retu=playerWinCell(0,3,6);}
		 else if(playerCanWin(1,4,7)){ retu=playerWinCell(1,4,7);}
		 else if(playerCanWin(2,5,8)){ retu=playerWinCell(2,5,8);}
		 else if(playerCanWin(0,4,8)){ retu=playerWinCell(0,4,8);}
		 else if(playerCanWin(2,4,6)){ retu=playerWinCell(2,4,6);}
		 
		 // A win still overrides every earlier choice, including a block.
		 if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2); }
		 else if(computerCanWin(0,1,2)){ retu=computerWinCell(0,1,2);}
		 else if(computerCanWin(3,4,5)){ retu=computerWinCell(3,4,5);}
		 else if(computerCanWin(6,7,8)){ retu=computerWinCell(6,7,8);}
		 else if(computerCanWin(0,3,6)){ retu=computerWinCell(0,3,6);}
		 else if(computerCanWin(1,4,7)){ retu=computerWinCell(1,4,7);}
		 else if(computerCanWin(2,5,8)){ retu=computerWinCell(2,5,8);}
		 else if(computerCanWin(0,4,8)){ retu=computerWinCell(0,4,8);}
		 else if(computerCanWin(2,4,6)){ retu=computerWinCell(2,4,6);}
		///
		
		 
	return retu;
	}
	

	
	
	/**
	 * True when the three cells hold two user marks and one empty cell in any arrangement.
	 * Example: 1,1,0 and 0,1,1 and 1,0,1 pass; 1,1,2 does not.
	 */
	private boolean playerCanWin(int i, int j, int k) {
		boolean fr=false;
		if(caseXorO[i]==1&&caseXorO[j]==1&&caseXorO[k]==0){fr=true;}
		if(caseXorO[i]==0&&caseXorO[j]==1&&caseXorO[k]==1){fr=true;}
		if(caseXorO[i]==1&&caseXorO[j]==0&&caseXorO[k]==1){fr=true;}
		return fr;
	}


	/**
	 * This returns the empty cell of a line that playerCanWin accepted. It returns 0 when no pattern
	 * matches, so call it only after playerCanWin. Example: cells 3,4,5 holding 1,0,1 give 4.
	 */
	private int playerWinCell(int i, int j, int k) {
		int r=0;
		if(caseXorO[i]==1&&caseXorO[j]==1&&caseXorO[k]==0){r=k;}
		if(caseXorO[i]==0&&caseXorO[j]==1&&caseXorO[k]==1){r=i;}
		if(caseXorO[i]==1&&caseXorO[j]==0&&caseXorO[k]==1){r=j;}
		return r;
	}
	/**
	 * This is the same test as playerCanWin, for two computer (2) cells.
	 */
	private boolean computerCanWin(int i, int j, int k) {
		boolean fr=false;
		if(caseXorO[i]==2&&caseXorO[j]==2&&caseXorO[k]==0){fr=true;}
		if(caseXorO[i]==0&&caseXorO[j]==2&&caseXorO[k]==2){fr=true;}
		if(caseXorO[i]==2&&caseXorO[j]==0&&caseXorO[k]==2){fr=true;}
		return fr;
	}


	/**
	 * Mirror of playerWinCell for computer marks; it also returns 0 when nothing matches, so call
	 * it only after computerCanWin accepts the same line.
	 */
	private int computerWinCell(int i, int j, int k) {
		int r=0;
		if(caseXorO[i]==2&&caseXorO[j]==2&&caseXorO[k]==0){r=k;}
		if(caseXorO[i]==0&&caseXorO[j]==2&&caseXorO[k]==2){r=i;}
		if(caseXorO[i]==2&&caseXorO[j]==0&&caseXorO[k]==2){r=j;}
		return r;
	}


	///---------------//
	public String  isWinner(){
// Walks i over 0..8. Rows are tested at i = 0, 3, 6 (i%3==0), columns at i = 0, 1, 2 (i/3==0),
// diagonal 0,4,8 at i=0 and diagonal 2,4,6 at i=2. Callers compare the result with ==, which
// matches only because every return value is one of these literals.
String rez="None";
	    for(int i=0;i<9;i++){
	    	if(i%3==0){
	          if(caseXorO[i]==1&&caseXorO[i+1]==1&&caseXorO[i+2]==1){
	           rez="X";
	           caseWin=new int[] {i,i+1,i+2};
	          }
	          if(caseXorO[i]==2&&caseXorO[i+1]==2&&caseXorO[i+2]==2){
	           rez="O";
	           caseWin=new int[] {i,i+1,i+2};
	          }
	    	}
	    	if(i/3==0){
	    		 if(caseXorO[i]==1&&caseXorO[i+3]==1&&caseXorO[i+6]==1){
	    	           rez="X";
	    	           caseWin=new int[] {i,i+3,i+6};
	    	          }
	    		 if(caseXorO[i]==2&&caseXorO[i+3]==2&&caseXorO[i+6]==2){
	    	           rez="O";
	    	           caseWin=new int[] {i,i+3,i+6};
	    	          }
	    	}
	    	if(i==0){
	    		 if(caseXorO[i]==1&&caseXorO[i+4]==1&&caseXorO[i+8]==1){
	    	           rez="X";
	    	           caseWin=new int[] {i,i+4,i+8};
	    	          }
	    		 if(caseXorO[i]==2&&caseXorO[i+4]==2&&caseXorO[i+8]==2){
	    	           rez="O";
	    	           caseWin=new int[] {i,i+4,i+8};
	    	          }
	    	}
	    	if(i==2){
	    		 if(caseXorO[i]==1&&caseXorO[i+2]==1&&caseXorO[i+4]==1){
	    	           rez="X";
	    	           caseWin=new int[] {i,i+2,i+4};
	    	          }
	    		 if(caseXorO[i]==2&&caseXorO[i+2]==2&&caseXorO[i+4]==2){
	    	           rez="O";
	    	           caseWin=new int[] {i,i+2,i+4};
	    	          }
	    	}
	    	// Stopping at the first line found keeps caseWin on that line; a tie is tested only
	    	// when no line was found.
	    	if(rez!="None"){break;}
	    }
	    
	    ////---tiegame--////
	    
	if(caseXorO[0]!=0&&caseXorO[1]!=0&&caseXorO[2]!=0&&caseXorO[3]!=0&&caseXorO[4]!=0
	  &&caseXorO[5]!=0&&caseXorO[6]!=0&&caseXorO[7]!=0&&caseXorO[8]!=0&&rez=="None"){rez="Tie";}
	      
	    ////-----------///
 return rez;    
	}
	

	//playagain ///
	public void  Playagain( View v){
		// A reply still waiting belongs to the old board.
		handler.removeCallbacksAndMessages(null);

		// checkwin has already raised the tallies, so the labels include the game that just ended.
		TextView scoremy = findViewById(R.id.score1);
		TextView scorehis = findViewById(R.id.score2);
		TextView scoredraw = findViewById(R.id.scoredraw);
		scoredraw.setText(""+draw3 );
		scoremy.setText(""+myscore1 );
		scorehis.setText(""+hisscore2 );
		
	    // Only marked cells are redrawn, and each is reset to 0 so the board is empty before any
	    // opening move.
	    for(int i=0;i<9;i++){
	    	if(caseXorO[i]!=0){
	    		 gridView.getChildAt(i).findViewById(R.id.grid_item_label)
		    		.setBackgroundResource(caseZED);
		    		caseXorO[i]=0;
	    	}
	    }
	    //////// 
	    if((myscore1+hisscore2)%2==0){
	    	// The computer opens when user and computer wins add up to an even number; ties do not
	    	// change the sum. For example, 0:0 lets the computer open and 1:0 lets the user open.
	    	CompPlay();
	    }
		// Setting turn after CompPlay discards that call's increment, so the user moves next
		// whether or not the computer opened.
		turn=0;
		 TextView startText = findViewById(R.id.imageView12);
		 startText.setText(R.string.start); 
		 Button btnpa = findViewById(R.id.btn_pap);
	    btnpa.setVisibility(View.INVISIBLE);
	    
	}

	///sound ////
	public void  EnSND( View v){
		  Button btnsnd = findViewById(R.id.sonoff);

		 // Reads the stored value rather than snd, flips it and sets the matching icon. The last
		 // line copies the new stored value back into snd.
		 snd= sharedPreference.getSound(this);
		 if(snd){
			 sharedPreference.modSound(this,false);
				  btnsnd.setBackgroundResource(R.drawable.soff);
		 }else{
			 sharedPreference.modSound(this,true);
			 btnsnd.setBackgroundResource(R.drawable.son);
		 
		 }    
		 snd= sharedPreference.getSound(this);
		
	}
  /////
	


	private void checkwin() {
		// isWinner runs again for each check below, and each call recomputes caseWin, which the
		// highlight code reads.
		if(isWinner()!="None"){
	    	 Button btnpa = findViewById(R.id.btn_pap);
			    btnpa.setVisibility(View.VISIBLE);
			    String msji="";
	    	if(isWinner()=="X"){msji="You won";}
	    	else if(isWinner()=="O"){msji="You loose";}
	    	else if(isWinner()=="Tie"){msji="It's a tie";}
	    	
			Toast.makeText(getApplicationContext(), 
					msji, Toast.LENGTH_LONG).show();
				   
	     }

		    // Highlights the three cells in caseWin and scores the game; a tie only raises draw3.
		    // No move is accepted once a result exists, so each game is scored once.
		    if(isWinner()=="X"){  
		   gridView.getChildAt(caseWin[0]).findViewById(R.id.grid_item_label)
		   		       		.setBackgroundResource(caseEXwin);
		   gridView.getChildAt(caseWin[1]).findViewById(R.id.grid_item_label)
   		       		.setBackgroundResource(caseEXwin);
		   gridView.getChildAt(caseWin[2]).findViewById(R.id.grid_item_label)
   		       		.setBackgroundResource(caseEXwin);

		   		    	myscore1++;}

		    else if(isWinner()=="O"){
		   gridView.getChildAt(caseWin[0]).findViewById(R.id.grid_item_label)
   		       		.setBackgroundResource(caseOWwin);
		   gridView.getChildAt(caseWin[1]).findViewById(R.id.grid_item_label)
   		       		.setBackgroundResource(caseOWwin);
		   gridView.getChildAt(caseWin[2]).findViewById(R.id.grid_item_label)
   		       		.setBackgroundResource(caseOWwin);
		   		      	hisscore2++;}

		else if(isWinner()=="Tie"){ draw3++;}		
			
	}




	@Override
	public void onClick(View v) {
		// Each mode button lights itself, dims the other three, sets mode and restarts through
		// Playagain, so a mode change abandons the current game without scoring it.
		Button btneasy = findViewById(R.id.easy);
		  Button btnmedium = findViewById(R.id.medium);
		  Button btnhard = findViewById(R.id.hard);
		  Button btnexpert = findViewById(R.id.expert);
		  
	switch (v.getId()) {
	    case R.id.easy:

			  btneasy.setBackgroundResource(R.drawable.easy_on);
			  btnmedium.setBackgroundResource(R.drawable.medium_off);
			  btnhard.setBackgroundResource(R.drawable.hard_off);
			  btnexpert.setBackgroundResource(R.drawable.expert_off);
			  mode=0; 
			  Playagain(v);
	      break;
	    case R.id.medium:


			  btneasy.setBackgroundResource(R.drawable.easy_off);
			  btnmedium.setBackgroundResource(R.drawable.medium_on);
			  btnhard.setBackgroundResource(R.drawable.hard_off);
			  btnexpert.setBackgroundResource(R.drawable.expert_off);
					mode=1; 
			  Playagain(v);
	      break;		      
	    case R.id.hard:
		  btneasy.setBackgroundResource(R.drawable.easy_off);
		  btnmedium.setBackgroundResource(R.drawable.medium_off);
		  btnhard.setBackgroundResource(R.drawable.hard_on);
		  btnexpert.setBackgroundResource(R.drawable.expert_off);
				mode=2; 
		  Playagain(v);
	      break;		      
	    case R.id.expert:
			  btneasy.setBackgroundResource(R.drawable.easy_off);
			  btnmedium.setBackgroundResource(R.drawable.medium_off);
			  btnhard.setBackgroundResource(R.drawable.hard_off);
			  btnexpert.setBackgroundResource(R.drawable.expert_on);
				mode=3;
			  Playagain(v);
	      break;		      
	}
}

	/**
	 * Pending callbacks are removed before the players are released, so a queued CompPlay cannot
	 * start a released MediaPlayer.
	 */
	@Override protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		mp1.release();
		mp3.release();
		super.onDestroy();
	}

	/**
	 * Asks before leaving. Because the dialog is not cancelable, Back and outside taps do not
	 * dismiss it; only Yes calls finish, and No just closes the dialog.
	 */
	@Override public void onBackPressed() {
		new AlertDialog.Builder(this)
		.setTitle("Exit game?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
		finish();
		}
		})
		.setNegativeButton("No",null).show();
		}

}
