// Stand-in for AdMob (com.google.android.gms:play-services-ads), which is not served here and no
// ad network is rebuilt. An ad request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    /**
     * Error code reported for every request: the stand-in has no ad to give.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
