/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (ad service, not rebuilt here). loadAd
 * reports onAdLoaded later on the main thread when an ad unit id is set, else onAdFailedToLoad.
 * show opens a plain full-screen dialog standing for the ad: its close control reports
 * onAdClosed, and a click on the ad reports onAdClicked then onAdLeftApplication.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private String adUnitId = "";
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here, null becoming empty; the SDK's InterstitialAd throws
        // IllegalStateException when the ad unit id is set a second time.
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // With no ad unit id this reports onAdFailedToLoad, where the SDK throws
        // IllegalStateException from loadAd instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !adUnitId.isEmpty();
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                adListener.onAdClosed();
            }
        });
        TextView body = new TextView(context);
        body.setText("Test ad: " + adUnitId);
        body.setGravity(Gravity.CENTER);
        body.setBackgroundColor(Color.YELLOW);
        body.setTextColor(Color.BLACK);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClicked();
                adListener.onAdLeftApplication();
            }
        });
        content.addView(close);
        content.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(content);
        dialog.show();
        adListener.onAdOpened();
    }
}
