// Stand-in for Google Mobile Ads' InterstitialAd (not served here): MainActivity only declares one.
package com.google.android.gms.ads;

public class InterstitialAd {
}
