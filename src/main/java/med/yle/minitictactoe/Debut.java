/*
 * Start screen of the game. onCreate prepares ads from two networks, AdBuddiz and an AdMob
 * interstitial, and starts three endless rotations: two images turning in opposite directions and
 * a button that wobbles. The View-taking methods open the Offline or Mplayer screens or launch
 * another app, and gogoff may show an AdBuddiz ad. Pressing back asks the user to confirm; on yes
 * the activity finishes and one of the two networks is picked at random to show an ad.
 */
package med.yle.minitictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Random;

public class Debut extends Activity {
    private InterstitialAd interstitial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debut);
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        AdBuddiz.cacheAds(this);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        ImageView myImageView2 = findViewById(R.id.imageView2);
        // Passing true makes the set's DecelerateInterpolator apply to each turn, so every repeat
        // slows toward its end.
        AnimationSet animSet2 = new AnimationSet(true);
        animSet2.setInterpolator(new DecelerateInterpolator());
        // Fill-after with fill enabled keeps the last rotation applied if the animation ever
        // stops.
        animSet2.setFillAfter(true);
        animSet2.setFillEnabled(true);
        // One full counter-clockwise turn about the view's centre every 2.5 s, repeated forever.
        final RotateAnimation animRotate2 = new RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animRotate2.setDuration(2500);
        animRotate2.setRepeatCount(Animation.INFINITE);
        animRotate2.setFillAfter(true);
        animSet2.addAnimation(animRotate2);
        myImageView2.startAnimation(animSet2);
        ImageView myImageView1 = findViewById(R.id.imageView111);
        AnimationSet animSet1 = new AnimationSet(true);
        animSet1.setInterpolator(new DecelerateInterpolator());
        animSet1.setFillAfter(true);
        animSet1.setFillEnabled(true);
        // Same as the first image but from 0 to 360 degrees, so this one turns clockwise.
        final RotateAnimation animRotate1 = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animRotate1.setDuration(2500);
        animRotate1.setRepeatCount(Animation.INFINITE);
        animRotate1.setFillAfter(true);
        animSet1.addAnimation(animRotate1);
        myImageView1.startAnimation(animSet1);
        Button btbt1 = findViewById(R.id.btbt);
        AnimationSet animSet11 = new AnimationSet(true);
        animSet11.setInterpolator(new DecelerateInterpolator());
        animSet11.setFillAfter(true);
        animSet11.setFillEnabled(true);
        // Swings from -1 to 1 degree every 200 ms; with the default restart mode it snaps back to
        // -1 each cycle, which gives a jitter.
        final RotateAnimation animRotate11 = new RotateAnimation(-1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animRotate11.setDuration(200);
        animRotate11.setRepeatCount(Animation.INFINITE);
        animRotate11.setFillAfter(true);
        animSet11.addAnimation(animRotate11);
        btbt1.startAnimation(animSet11);
    }
    public void gogo(View view){
        Intent intent = new Intent(this, Offline.class);
        startActivity(intent);
    }
    /**
     * Opens the same Offline screen as gogo.
     */
    public void goffline(View view){
        Intent intent = new Intent(this, Offline.class);
        startActivity(intent);
    }
    public void gogoff(View view){
        Intent intent = new Intent(this, Mplayer.class);
        startActivity(intent);
        // nextInt(2) returns 0 or 1, so the ad comes after about half of the starts.
        if(new Random().nextInt(2)==0){       AdBuddiz.showAd(this);}
    }

    public void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is not installed or has no launcher entry, so its
        // store page is opened instead; if nothing handles market: links, startActivity throws
        // ActivityNotFoundException.
        if (intent == null) {
            // open Market page of the application

            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));

            context.startActivity(intent);
        } else {
            // launch the installed application

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void pliy(View view){
        startNewActivity(this, "med.yle.exowgame");

    }


    @Override
    public void onBackPressed() {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Exit app?");
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; the null No
        // listener just closes the dialog.
        ad.setCancelable(false);
        ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() runs first, so the ad opens while this activity is already finishing.
                finish();
                showAD();
            }
        })
                .setNegativeButton("No", null)
                .show();

    }
    protected void showAD(){

        // Even odds between the networks; if AdMob is picked but its interstitial has not loaded,
        // no ad is shown and AdBuddiz is not tried.
        if(new Random().nextInt(2)==0){
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }else {
            AdBuddiz.showAd(this);
        }
    }

}
