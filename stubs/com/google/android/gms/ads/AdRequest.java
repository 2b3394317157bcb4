// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads;

/** An ad request; the stand-in has nothing to ask for. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
