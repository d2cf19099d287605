/*
 * Shows the wallet balance fetched from the server, a redeem button that opens RedeemActivity, and
 * a banner ad. The balance request goes through AddShow.handleCall with TAG_BALANCE and no
 * parameters. On status "1" the balance is shown and cached in StoreUserData as "current_balance";
 * otherwise the server's message, or a parse error, appears in a dialog. The request runs once
 * when the view is created and again half a second after the fragment becomes visible.
 */
package app.reward.bonus.com.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.FragmentWalletBinding;
import app.reward.bonus.com.myapplication.util.StoreUserData;
import app.reward.bonus.com.myapplication.util.Util;

import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment {

    Activity activity;
    FragmentWalletBinding binding;
    String longurl;
    StoreUserData storeUserData;
    CustomLoader customLoader;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible transition triggers a refresh; the delayed callBalanceApi uses binding,
        // storeUserData and customLoader, which onCreateView assigns.
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBalanceApi();
                }
            }, 500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);

        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        // The loader is created here because both callbacks in callBalanceApi dismiss it.
        customLoader = new CustomLoader(activity, false);
        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RedeemActivity.class));
            }
        });

        binding.adView.addView(Util.getAdview(activity));

        // Fetches on creation so the balance appears even without a visibility callback.
        callBalanceApi();

        return binding.getRoot();
    }


    private void callBalanceApi() {
        // The empty map makes handleCall send an empty data string, so only the headers and device
        // info identify the request.
        new AddShow().handleCall(getActivity(), Constants.TAG_BALANCE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Status is compared as the string "1"; any other value, including a numeric 1
                    // that getString turns into "1", follows the same rule.
                    if (responseObject.getString("status").equals("1")) {
                        JSONObject object = responseObject.getJSONObject("data");
                        // The balance text is shown exactly as the server sends it and cached
                        // under the same value.
                        binding.walletBalance.setText(object.getString("balance"));
                        storeUserData.setString("current_balance", object.getString("balance"));
                    } else {
                        CustomLoader.showErrorDialog(getActivity(), responseObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(getActivity(), "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), message);
            }
        });
    }

}
