/*
 * Shows a grid of frame thumbnails under a banner ad and, on a tap, opens SelectedImageActivity
 * with the tapped view's resource id in the "pos" extra. onCreate loads the banner, resets the
 * static image field, looks up the frame views and registers the activity itself as the one click
 * listener for all of them. onClick then picks a route. A fixed set of frames goes through the
 * Global application's goTo, which may show an interstitial before starting the activity, while
 * every other frame starts it at once.
 */
package com.rk.marriagephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FramesActivity extends Activity implements View.OnClickListener{
/**
 * Resource id of the last tapped view, written at the start of onClick and sent as "pos". It is a
 * generated R.id value, not a frame number such as 7.
 */
int IMG_ID;
    /**
     * Static, so the value belongs to the class rather than to one instance and is readable as
     * FramesActivity.image. onCreate resets it each time the activity is created, including after
     * a configuration change recreates it.
     */
    public static int image;
    ImageView frame1;
    ImageView frame2;
    ImageView frame3;
    ImageView frame4;
    ImageView frame5;
    ImageView frame6;
    ImageView frame7;
    ImageView frame8;
    ImageView frame9;
    ImageView frame10;
    ImageView frame11;
    ImageView frame12;
    ImageView frame13;
    ImageView frame14;
    ImageView frame15;
    ImageView frame16;
    ImageView frame17;
    ImageView frame18;
    ImageView frame19;
    ImageView frame20;
    ImageView frame21;
    ImageView frame22;
    ImageView frame23;
    ImageView frame24;
    ImageView frame25;
    ImageView frame26;
    ImageView frame27;
    ImageView frame28;
    ImageView frame29;
    ImageView frame30;
    ImageView frame31;
    ImageView frame32;
    ImageView frame33;
    ImageView frame34;
    ImageView frame35;
    ImageView frame36;
    ImageView frame37;
    ImageView frame38;
    ImageView frame39;
    ImageView frame40;
    ImageView frame41;
    ImageView frame42;
    ImageView frame43;
    ImageView frame44;
    ImageView frame45;
    ImageView frame46;
    ImageView frame47;
    ImageView frame48;
    ImageView frame49;
    ImageView frame50;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        // findViewById returns null when activity_frames has no adView, and the null check below
        // then skips loading the banner.
        AdView mAdView = findViewById(R.id.adView);

        // This extras bundle, attached for AdMobAdapter, sets max_ad_content_rating to "G", which
        // asks AdMob to serve only ads rated for general audiences.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        if (mAdView != null) {
            mAdView.loadAd(adRequest);
        }

        image=R.drawable.imagew_1;

        // Only frame1 to frame40 are looked up and wired. Each of these ids must exist in
        // activity_frames, because a missing one leaves the field null and its setOnClickListener
        // call below throws NullPointerException.
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
        frame4 = findViewById(R.id.frame4);
        frame5 = findViewById(R.id.frame5);
        frame6 = findViewById(R.id.frame6);
        frame7 = findViewById(R.id.frame7);
        frame8 = findViewById(R.id.frame8);
        frame9 = findViewById(R.id.frame9);
        frame10 = findViewById(R.id.frame10);
        frame11 = findViewById(R.id.frame11);
        frame12 = findViewById(R.id.frame12);
        frame13 = findViewById(R.id.frame13);
        frame14 = findViewById(R.id.frame14);
        frame15 = findViewById(R.id.frame15);
        frame16 = findViewById(R.id.frame16);
        frame17 = findViewById(R.id.frame17);
        frame18 = findViewById(R.id.frame18);
        frame19 = findViewById(R.id.frame19);
        frame20 = findViewById(R.id.frame20);
        frame21 = findViewById(R.id.frame21);
        frame22 = findViewById(R.id.frame22);
        frame23 = findViewById(R.id.frame23);
        frame24 = findViewById(R.id.frame24);
        frame25 = findViewById(R.id.frame25);
        frame26 = findViewById(R.id.frame26);
        frame27 = findViewById(R.id.frame27);
        frame28 = findViewById(R.id.frame28);
        frame29 = findViewById(R.id.frame29);
        frame30 = findViewById(R.id.frame30);
        frame31 = findViewById(R.id.frame31);
        frame32 = findViewById(R.id.frame32);
        frame33 = findViewById(R.id.frame33);
        frame34 = findViewById(R.id.frame34);
        frame35 = findViewById(R.id.frame35);
        frame36 = findViewById(R.id.frame36);
        frame37 = findViewById(R.id.frame37);
        frame38 = findViewById(R.id.frame38);
        frame39 = findViewById(R.id.frame39);
        frame40 = findViewById(R.id.frame40);

        // A single listener serves every frame, and onClick tells them apart by view id. Adding a
        // frame therefore means looking it up above, registering it here and, if it should take
        // the ad path, adding a case in onClick.
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        frame6.setOnClickListener(this);
        frame7.setOnClickListener(this);
        frame8.setOnClickListener(this);
        frame9.setOnClickListener(this);
        frame10.setOnClickListener(this);
        frame11.setOnClickListener(this);
        frame12.setOnClickListener(this);
        frame13.setOnClickListener(this);
        frame14.setOnClickListener(this);
        frame15.setOnClickListener(this);
        frame16.setOnClickListener(this);
        frame17.setOnClickListener(this);
        frame18.setOnClickListener(this);
        frame19.setOnClickListener(this);
        frame20.setOnClickListener(this);
        frame21.setOnClickListener(this);
        frame22.setOnClickListener(this);
        frame23.setOnClickListener(this);
        frame24.setOnClickListener(this);
        frame25.setOnClickListener(this);
        frame26.setOnClickListener(this);
        frame27.setOnClickListener(this);
        frame28.setOnClickListener(this);
        frame29.setOnClickListener(this);
        frame30.setOnClickListener(this);
        frame31.setOnClickListener(this);
        frame32.setOnClickListener(this);
        frame33.setOnClickListener(this);
        frame34.setOnClickListener(this);
        frame35.setOnClickListener(this);
        frame36.setOnClickListener(this);
        frame37.setOnClickListener(this);
        frame38.setOnClickListener(this);
        frame39.setOnClickListener(this);
        frame40.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id is stored before the switch so every branch sends the same value. For example, a
        // tap on frame7 matches no case, falls to default and starts SelectedImageActivity with
        // pos equal to R.id.frame7.
        IMG_ID=v.getId();
        // Every third frame from 3 to 36, plus frame40, goes through goTo with showAds true and
        // showFinalAd false. Global shows a loaded interstitial and starts the intent when that ad
        // closes, or starts the intent directly if no ad is loaded. The case labels need R.id
        // fields that are compile-time constants.
        switch (v.getId()){
            case R.id.frame3:
                Intent go3 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go3.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame6:
                Intent go6 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go6.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame9:
                Intent go9 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go9.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame12:
                Intent go12 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go12.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame15:
                Intent go15 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go15.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame18:
                Intent go18 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go18.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame21:
                Intent go21 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go21.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame24:
                Intent go24 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go24.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame27:
                Intent go27 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go27.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame30:
                Intent go30 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go30.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame33:
                Intent go33 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go33.putExtra("pos", IMG_ID), true, false);
                break;
            case R.id.frame36:
                Intent go36 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go36.putExtra("pos", IMG_ID), true, false);
                break;
            // frame40 falls outside the step-of-three pattern, so frame39 goes to default.
            case R.id.frame40:
                Intent go40 = new Intent(this, SelectedImageActivity.class);
                ((Global)this.getApplication()).goTo(this, go40.putExtra("pos", IMG_ID), true, false);
                break;

            default:
                // Default path: no ad is shown, and the activity is started directly from this
                // activity.
                Intent img = new Intent(this, SelectedImageActivity.class);
                startActivity(img.putExtra("pos", IMG_ID));
                break;
        }
    }
}
