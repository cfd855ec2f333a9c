/*
 * Application object shared by every activity. It holds a position, a color and a bitmap behind
 * getters and setters, and owns two interstitial ads that use the same unit id. onCreate builds a
 * G-rated ad request and starts loading both ads. goTo stores the caller and its target intent,
 * then shows whichever ad is loaded and lets that ad's close listener start the intent, or starts
 * the intent at once when neither ad is ready.
 */
package com.rk.marriagephotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Global extends Application {

    private int position = 0;
    /**
     * Holds Color.RED until setColor is called.
     */
    private int color = Color.RED;

    static Bitmap temp_image;
    Bitmap image;

    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // ads
    InterstitialAd admob_inter;
    InterstitialAd admob_inter_reserved;
    AdRequest request;

    /**
     * The ad close listeners read activity, targetIntent and loadonly later, so these fields carry
     * the values from the latest goTo or load_only call.
     */
    Activity activity;
    boolean showAds;
    boolean loadonly;
    boolean showFinalAd;
    Global applicationClass;
    Intent targetIntent;

    /**
     * Example: with showAds true, showFinalAd false and only the reserve ad loaded, the reserve ad
     * is shown and its onAdClosed starts targetIntent from a. If neither ad is loaded, a starts
     * the intent directly. loadonly is cleared first so the close listener does navigate.
     */
    void goTo(Activity a, Intent targetIntent, boolean showAds, boolean showFinalAd) {

        activity = a;
        this.targetIntent = targetIntent;
        this.showAds = showAds;
        this.showFinalAd = showFinalAd;
        loadonly = false;

        if (showAds && showFinalAd) {
            if (admob_inter.isLoaded()) {
                admob_inter.show();
            } else if (admob_inter_reserved.isLoaded()) {
                admob_inter_reserved.show();
            } else {
                a.startActivity(targetIntent);
            }
        } else if (showAds && !showFinalAd) {
            if (admob_inter.isLoaded()) {
                admob_inter.show();
            } else if (admob_inter_reserved.isLoaded()) {
                admob_inter_reserved.show();
            } else {
                a.startActivity(targetIntent);
            }
        } else if (!showAds && !showFinalAd) {
            a.startActivity(targetIntent);
        }

    }


    /**
     * Replaces admob_inter with a new instance whose close listener reloads the ad and starts
     * targetIntent without checking loadonly.
     */
    void load_admob() {
        admob_inter = new InterstitialAd(this);
        admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));
        admob_inter.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admob_inter.loadAd(request);
                activity.startActivity(targetIntent);
            }

        });
        admob_inter.loadAd(request);
    }

    /**
     * Shows an ad without navigating. With loadonly set, the close listeners built in onCreate and
     * load_reserve_ads skip startActivity. If neither ad is loaded, nothing happens.
     */
    void load_only() {
        loadonly = true;
        if (admob_inter.isLoaded()) {
            admob_inter.show();
        } else if (admob_inter_reserved.isLoaded()) {
            admob_inter_reserved.show();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, ADMOB_APP_ID);

        applicationClass = this;


        // request must be built before load_reserve_ads and the loadAd call below, since both ads
        // load with it.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        load_reserve_ads();

        admob_inter = new InterstitialAd(this);
        admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));
        admob_inter.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // An InterstitialAd can be shown only once per load, so each close starts the next
                // load before navigating.
                admob_inter.loadAd(request);
                if (!loadonly) {
                    activity.startActivity(targetIntent);
                }
            }

        });
        admob_inter.loadAd(request);
    }


    void load_reserve_ads() {
        admob_inter_reserved = new InterstitialAd(this);
        admob_inter_reserved.setAdUnitId(getResources().getString(R.string.inter_id));
        admob_inter_reserved.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admob_inter_reserved.loadAd(request);
                if (!loadonly) {
                    activity.startActivity(targetIntent);
                }
            }

        });
        admob_inter_reserved.loadAd(request);
    }

}
