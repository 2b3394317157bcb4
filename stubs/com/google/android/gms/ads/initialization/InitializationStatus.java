// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads.initialization;

/** The outcome of MobileAds.initialize. */
public class InitializationStatus {
}
