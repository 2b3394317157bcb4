// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. load never has one, and answers through onAdFailedToLoad. */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad for " + adUnitId + ": the ads SDK is a stand-in"));
    }

    public abstract void show(Activity activity);
}
