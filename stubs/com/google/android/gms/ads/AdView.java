// Stand-in for Google Mobile Ads' AdView (not served here): MainActivity only declares one.
package com.google.android.gms.ads;

public class AdView {
}
