// Stand-in for Google Mobile Ads (the real service is not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
