/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (ad service, not rebuilt here): a plain
 * view that shows it is an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Size is ignored here; the SDK's AdView throws IllegalStateException from loadAd when ad size
     * or ad unit id is unset.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        setText(adUnitId.isEmpty() ? "Ad (no ad unit)" : "Ad");
    }
}
