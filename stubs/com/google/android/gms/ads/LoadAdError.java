// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
