/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (ad service, not rebuilt here).
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** onAdFailedToLoad's code when the ad has no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
