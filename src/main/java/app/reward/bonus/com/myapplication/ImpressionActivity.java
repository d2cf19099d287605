package app.reward.bonus.com.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.ActivityImpressionBinding;
import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;
import app.reward.bonus.com.myapplication.util.Util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionActivity extends AppCompatActivity {

    ActivityImpressionBinding binding;
    public static final String TAG_AD = "InterestialAD";
    private boolean ad_closed_boolean;
    AppCompatActivity activity;
    private static final int IMPRESSION_FLAG = 101;
    private String user_id, impression_count, task = "";
    StoreUserData storeUserData;
    private InterstitialAd interstitialAd;
    private CountDownTimer ad_closed_timer;
    private int i = 0;
    private CountDownTimer ad_left_timer;
    private String timer_check = "timerCheck";
    private boolean check_timer;
    private String ad_clicked, install = "";
    private int installAppCount = 0;
    CountDownTimer countDownTimer;
    private Handler handler;
    private Runnable runnable;
    CustomLoader customLoader;
    private HashMap<String, String> map = new HashMap<>();
    private String[] thoughts = {""};
    private boolean didAdLeft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_impression);
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);
        impression_count = getIntent().getStringExtra("tast_impression");
        task = getIntent().getStringExtra("task");
        ad_clicked = getIntent().getStringExtra("task_clicked");
        install = getIntent().getStringExtra("install");
        installAppCount = Util.getInstalledAppCount(this);
        binding.taskNumber.setText(task);
        if (install.equals("install")) {
            binding.clickLabel.setText("Install count");
            binding.txtType.setText("Install");
        } else {
            binding.clickLabel.setText("Click count");
            binding.txtType.setText("Click");
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen"));
        binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + storeUserData.getString("totalcount" + task + Constant.DATE) + ")");
        binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1)");

        binding.adView.addView(Util.getAdview(ImpressionActivity.this));
        binding.adView1.addView(Util.getAdview(ImpressionActivity.this));






        binding.earnNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreenAd();
            }
        });

        // Rewards the click once the user has stayed 30 seconds in the advertised app
        ad_left_timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("Left Time **** : ", "" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                check_timer = true;
                storeUserData.setBoolean(timer_check, true);
                Toast.makeText(ImpressionActivity.this, "30 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();
                callAddCoinApi("Task Bonus");
                updateAdCounter();
                int currentValue = storeUserData.getInt(ad_clicked);
                currentValue++;
                storeUserData.setInt(ad_clicked, currentValue);
                binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1)");

            }
        };

    }

    private void showFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        customLoader.showLoader();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(TAG_AD, "onAdClosed()");
                didAdLeft = false;

                if (ad_left_timer != null && !check_timer) {
                    ad_left_timer.cancel();
                }

                if (storeUserData.getInt(ad_clicked) == 1) {
                    onBackPressed();
                } else {
                    int max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
                    startActivityForResult(new Intent(ImpressionActivity.this, TimerActivity.class).putExtra("tast_impression", impression_count).putExtra("task", task).putExtra("task_clicked", ad_clicked).putExtra("install", install).putExtra("installAppCount", installAppCount), IMPRESSION_FLAG);

                }
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG_AD, "onAdFailedToLoad()" + i);
                customLoader.dismissLoader();
                Toast.makeText(ImpressionActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG_AD, "onAdLeftApplication()");
                if (!install.equals("install")) {
                    int currentImpressionCount = storeUserData.getInt(impression_count);
                    int max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
                    if (currentImpressionCount == max_count - 1) {
                        if (!didAdLeft) {
                            didAdLeft = true;
                            check_timer = false;
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ad_left_timer.start();
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("TestError", "Error : " + e.getMessage() + " : " + e.getLocalizedMessage() + " : ");
                                e.printStackTrace();
                            }
                        }
                    }
                }
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                showInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    public void callAddCoinApi(String title) {
        customLoader.showLoader();
        map.clear();
        map.put("title", title);
        map.put("amount", String.valueOf(10));
        new AddShow().handleCall(ImpressionActivity.this, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String result) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("status").equals("0")) {
                        CustomLoader.showErrorDialog(ImpressionActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    CustomLoader.showErrorDialog(ImpressionActivity.this, "Failed to retrieve data.");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String err) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(ImpressionActivity.this, err);
            }
        });
    }

    private void showInterstitial() {
        Log.e(TAG_AD, "showInterstitial()");
        if (interstitialAd.isLoaded()) {
            customLoader.dismissLoader();
            interstitialAd.show();
            int current_count = storeUserData.getInt(impression_count);
            int max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
            if (current_count == max_count - 1) {
                if (!install.equals("install")) {
                    Toast.makeText(ImpressionActivity.this, "Clock on this ad to earn", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ImpressionActivity.this, "Click on this ad and install application to earn", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void updateAdCounter() {
        int max_count;
        max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
        if (storeUserData.getInt(impression_count) < max_count) {
            i = storeUserData.getInt(impression_count);
            i++;
            storeUserData.setInt(impression_count, i);
            binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + max_count + ")");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ad_closed_timer != null) {
            ad_closed_timer.cancel();
        }

        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        int max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
        binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + max_count + ")");
        if (install.equals("install")) {
            if (storeUserData.getInt(impression_count) == max_count - 1) {
                // A newly installed app since the screen opened counts as a completed install task
                if ((installAppCount + 1) == Util.getInstalledAppCount(this)) {
                    installAppCount = Util.getInstalledAppCount(this);
                    callAddCoinApi("Task Bonus");
                    updateAdCounter();
                    int currentValue = storeUserData.getInt(ad_clicked);
                    currentValue++;
                    storeUserData.setInt(ad_clicked, currentValue);
                    binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1)");
                    binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + max_count + ")");
                }
            }
        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int max_count = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));

        if (requestCode == IMPRESSION_FLAG && resultCode == Activity.RESULT_OK) {
            if (storeUserData.getInt(impression_count) != max_count - 1) {
                updateAdCounter();
                callAddCoinApi("Impression Bonus " + task);
            }
        }
    }
}
