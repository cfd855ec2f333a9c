// Stand-in for Google Mobile Ads (the real service is not rebuilt here): names the network of an extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
