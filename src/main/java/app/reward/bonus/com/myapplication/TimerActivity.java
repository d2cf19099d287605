/*
 * Shows a five-second countdown between two banner ads and then closes with RESULT_OK. onCreate
 * reads the task keys from the starting Intent, adds both banners and calls timer(). timer() waits
 * one second on a Handler before it creates and starts the CountDownTimer. onResume restarts a
 * running countdown from the full five seconds, and onDestroy clears the Handler and cancels the
 * timer, so nothing fires after the activity is gone.
 */
package app.reward.bonus.com.myapplication;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import app.reward.bonus.com.myapplication.databinding.ActivityTimerBinding;
import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;
import app.reward.bonus.com.myapplication.util.Util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class TimerActivity extends AppCompatActivity {

    ActivityTimerBinding binding;
    CountDownTimer countDownTimer;
    Handler handler;
    int installAppCount;
    private String impression_count, install;
    private String task;
    private String ad_clicked;
    StoreUserData storeUserData;
    private HashMap<String, String> map = new HashMap<>();
    LinearLayout linearLayout, linearLayout1;
    AdView adView, adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TimerActivity.this, R.layout.activity_timer);

        storeUserData = new StoreUserData(TimerActivity.this);
        // These extra names match those TaskAdapter puts on its intents; any extra that is absent
        // comes back null.
        impression_count = getIntent().getStringExtra("tast_impression");
        task = getIntent().getStringExtra("task");
        ad_clicked = getIntent().getStringExtra("task_clicked");
        install = getIntent().getStringExtra("install");
        installAppCount = Util.getInstalledAppCount(TimerActivity.this);
        timer();

        binding.bannerTop.addView(Util.getAdview(this));
        binding.bannerBottom.addView(Util.getAdview(this));

    }


    private void loadBanner1(AdView adView) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout1.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBanner(AdView adView) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void timer() {
        handler = new Handler();
        // The one-second delay means countDownTimer stays null until the runnable runs, which
        // onResume and onDestroy both check for.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs for 5000 ms with ticks about every 1000 ms.
                countDownTimer = new CountDownTimer(5000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        Log.d("Left Time **** : ", "" + millisUntilFinished / 1000);
                        // Integer division truncates, so 4999 ms left shows "4".
                        binding.tvMsg.setText("" + millisUntilFinished / 1000);
                    }
                    public void onFinish() {
                        // The stored "totalcount" + task + DATE value must be a decimal integer;
                        // parseInt throws on null or non-numeric text, before setResult and finish
                        // run.
                        int totalCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
                        setResult(Activity.RESULT_OK);
                        finish();

                    }

                }.start();
            }
        }, 1000);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the timer is still null, so this only acts on later
        // resumes; cancel then start restarts the full 5000 ms.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending one-second runnable so a timer is never created after destroy; the
        // timer itself is cancelled too.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
