/*
 * Helpers for ad banners and installed-app counts, used by the screens.
 */
package app.reward.bonus.com.myapplication.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Util {

    /**
     * A banner on the ad unit that MainActivity stored as client_banner, already loading.
     */
    public static AdView getAdview(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id is read from storage each time, so a banner built before MainActivity
        // stores client_banner gets whatever getString returns for a missing key.
        adView.setAdUnitId(new StoreUserData(context).getString("client_banner"));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * How many apps are installed; an install task compares it before and after the user leaves.
     */
    public static int getInstalledAppCount(Context context) {
        // Flag 0 asks for no extra metadata; only the list size is used.
        return context.getPackageManager().getInstalledApplications(0).size();
    }
}
