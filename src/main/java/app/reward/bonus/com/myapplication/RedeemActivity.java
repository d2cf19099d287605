/*
 * Validates and submits the payout form. Checking one of the three options blanks the detail
 * field, sets its hint and highlights that option; the Redeem button checks detail then amount and
 * calls callRedeemApi, which sends amount, detail and an option code. Status "1" opens a dialog
 * with the server's message whose buttons both set RESULT_OK and leave, one also opening this
 * app's store page; other statuses, unparsable replies and failed calls show an error dialog and
 * keep the form.
 */
package app.reward.bonus.com.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.ActivityRedeemBinding;
import app.reward.bonus.com.myapplication.util.Util;

import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payout form. The user checks one of three payout options, enters the matching detail and an
 * amount, and submits request TAG_MAKE_REQUEST.
 */
public class RedeemActivity extends AppCompatActivity {
    ActivityRedeemBinding redeemBinding;
    CustomLoader customLoader;

    /**
     * Request parameters, reused for every submit and cleared before each fill.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        redeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);

        customLoader = new CustomLoader(this, false);

        redeemBinding.adView.addView(Util.getAdview(this));

        redeemBinding.btnRedeem.setOnClickListener(view -> {
            // Detail is checked before amount, so with both empty only the detail message shows;
            // trim makes a spaces-only entry count as empty. The message follows the checked
            // option, with the third one's text used whenever neither of the first two is checked.
            if (redeemBinding.detail.getText().toString().trim().isEmpty()) {
                if (redeemBinding.paytm.isChecked()) {
                    CustomLoader.showErrorDialog(this, "Please enter paytm number.");
                } else if (redeemBinding.paypal.isChecked()) {
                    CustomLoader.showErrorDialog(this, "Please enter paypal address.");
                } else {
                    CustomLoader.showErrorDialog(this, "Please enter bitcoin wallet address.");
                }
            } else if (redeemBinding.amount.getText().toString().trim().isEmpty()) {
                CustomLoader.showErrorDialog(this, "Please enter redeem amount.");
            } else {
                callRedeemApi();
            }
        });

        // Runs only on checking, not unchecking; blanking the detail keeps a value typed for
        // another option from being sent, and only the chosen option is coloured.
        redeemBinding.paytm.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                redeemBinding.detail.setText("");
                redeemBinding.detail.setHint("Enter paytm number");
                redeemBinding.paytm.setTextColor(getResources().getColor(R.color.colorPrimary));
                redeemBinding.paypal.setTextColor(getResources().getColor(R.color.black));
                redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.black));
            }
        });

        redeemBinding.paypal.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                redeemBinding.detail.setText("");
                redeemBinding.detail.setHint("Enter paypal address");
                redeemBinding.paytm.setTextColor(getResources().getColor(R.color.black));
                redeemBinding.paypal.setTextColor(getResources().getColor(R.color.colorPrimary));
                redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.black));
            }
        });

        redeemBinding.bitcoin.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                redeemBinding.detail.setText("");
                redeemBinding.detail.setHint("Enter bitcoin wallet address");
                redeemBinding.paytm.setTextColor(getResources().getColor(R.color.black));
                redeemBinding.paypal.setTextColor(getResources().getColor(R.color.black));
                redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });

        redeemBinding.back.setOnClickListener(view -> onBackPressed());
    }

    private void callRedeemApi() {
        customLoader.showLoader();

        // All three keys are set again below, so nothing from an earlier attempt is sent.
        map.clear();
        map.put("amount", redeemBinding.amount.getText().toString().trim());
        map.put("number", redeemBinding.detail.getText().toString().trim());
        // Option code: "0" when the first option is checked, "1" for the second, and "2" in every
        // other case, including when none is checked.
        map.put("method", redeemBinding.paytm.isChecked() ? "0" : redeemBinding.paypal.isChecked() ? "1" : "2");

        new AddShow().handleCall(RedeemActivity.this, Constants.TAG_MAKE_REQUEST, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    // Dismissed before parsing, so the loader closes even when the reply is not
                    // valid JSON.
                    customLoader.dismissLoader();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                        alertDialog.setTitle("Success");
                        // A reply with status "1" but no msg throws here, landing in the catch
                        // below instead of opening this dialog.
                        alertDialog.setMessage(jsonObject.getString("msg"));
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The result is set before leaving, so the caller receives
                                // RESULT_OK as this screen closes.
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        alertDialog.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Opens the store page for this app's package name, then leaves
                                // with the same result as OK.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        // Not cancelable, so the user has to pick a button, and both close the
                        // screen with RESULT_OK.
                        alertDialog.setCancelable(false);
                        alertDialog.create().show();
                    } else {
                        CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a missing status or msg as well as unparsable text; the form stays
                    // filled.
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure the loader is dismissed and the error shown; the form stays filled
                // for another try.
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(RedeemActivity.this, error);
            }
        });
    }
}
