/*
 * Hosts the main screen: a three-page ViewPager of HomeFragment, Newtaskfragment and
 * InviteFragment, kept in step with a tab bar, plus a logout button. onCreate marks the user as
 * logged in, builds the pages and tab entries in the same order, and links tab taps and page
 * swipes so each moves the other. It then starts three AddShow requests in turn: the server date
 * into Constant.DATE, the ad unit ids into StoreUserData, and the task list into the Constant
 * lists and StoreUserData, where other screens read them. Logout clears stored data and swaps this
 * screen for LoginActivity.
 */
package app.reward.bonus.com.myapplication;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.ActivityMainBinding;
import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    /**
     * Index i names tab i and page i; these arrays and mFragments must keep the same length and
     * order, because onCreate reads indexes 0 to 2 directly.
     */
    private final String[] mTitles = {"Home", "Task", "Invite"};

    private final Integer[] mSelectedTabIcon = {R.drawable.home, R.drawable.task, R.drawable.tab_invite};
    private final Integer[] mUnSelectedTabIcon = {R.drawable.home, R.drawable.task, R.drawable.tab_invite};

    /**
     * Pages in tab order: 0 is HomeFragment, 1 is Newtaskfragment, 2 is InviteFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    InnerPagerAdapter innerPagerAdapter;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        storeUserData = new StoreUserData(MainActivity.this);
        // Set on every creation of this screen, before the pages are built or any request starts.
        storeUserData.setBoolean("is_loged_in", true);

        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new Newtaskfragment());
        mFragments.add(new InviteFragment());
        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored data is cleared before LoginActivity starts, and finish removes this
                // screen so Back from the login screen does not return here.
                storeUserData.clearData();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Entries follow the order of mFragments, so tab position 1 and page position 1 are both
        // the task page.
        mTabEntities.add(new TabEntity(mTitles[0], mSelectedTabIcon[0], mUnSelectedTabIcon[0]));
        mTabEntities.add(new TabEntity(mTitles[1], mSelectedTabIcon[1], mUnSelectedTabIcon[1]));
        mTabEntities.add(new TabEntity(mTitles[2], mSelectedTabIcon[2], mUnSelectedTabIcon[2]));

        // The adapter gets the fragment list and the titles in that shared order.
        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        binding.mainPager.setAdapter(innerPagerAdapter);
        binding.tabLayoutMain.setTabData(mTabEntities);

        // Only onTabSelect acts: a tap moves the pager to the same index, and the page listener
        // below moves the highlight back on swipes.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab bar so the highlighted tab matches the visible page.
                binding.tabLayoutMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Started one after another, with no step here checking another's result; getDate alone
        // shows a loader and retries on failure, while failures of getAds and getTASK are dropped.
        getDate();
        getAds();
        getTASK();
    }

    /**
     * Request TAG_ADS returns the ad unit ids, which are kept under client_banner, client_fullscreen
     * and client_video. Newtaskfragment reads client_banner for its banner. Backslashes are
     * stripped, so "a\/b" is stored as "a/b".
     */
    private void getAds() {
        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADS, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "1" writes ids. All three values are read before any is stored,
                    // so if, say, video is missing, the JSONException skips every setString and
                    // the ids stored earlier remain.
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        String banner = dataObj.getString("banner").replace("\\", "");
                        String fullscreen = dataObj.getString("fullscreen").replace("\\", "");
                        String video = dataObj.getString("video").replace("\\", "");
                        storeUserData.setString("client_banner", banner);
                        storeUserData.setString("client_fullscreen", fullscreen);
                        storeUserData.setString("client_video", video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Same request (TAG_TASK) and parsing as Newtaskfragment.callTaskApi. The three Constant lists
     * are parallel: entry i of each describes the same task.
     */
    private void getTASK() {
        new AddShow().handleCall(MainActivity.this, Constants.TAG_TASK, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // Clearing happens only after status "1", so a rejected response or a
                        // parse error before this point leaves the previous tasks in the shared
                        // lists.
                        Constant.taskid.clear();
                        Constant.taskimp.clear();
                        Constant.tasktype.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // add(i, ...) on just-cleared lists appends in order, so entry i of each
                        // list comes from data element i. A JSONException at element 3 leaves
                        // three entries in each list and skips the saves below.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject taskObject = jsonArray.getJSONObject(i);
                            String taskid = taskObject.getString("id");
                            String imp = taskObject.getString("imp");
                            String type = taskObject.getString("type");
                            Constant.taskid.add(i, taskid);
                            Constant.taskimp.add(i, imp);
                            Constant.tasktype.add(i, type);
                        }
                        // Saved under TASKID, TASKIMP and TASKTYPE; Newtaskfragment rebuilds its
                        // grid from the TASKID copy.
                        storeUserData.saveArrayList(Constant.taskid, "TASKID");
                        storeUserData.saveArrayList(Constant.taskimp, "TASKIMP");
                        storeUserData.saveArrayList(Constant.tasktype, "TASKTYPE");

                        // Read back only to log what was stored.
                        ArrayList<String> taskIds = storeUserData.getArrayList("TASKID");
                        Log.d("TASKID", "onLoaded: " + taskIds);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Request TAG_DATE stores the raw response text in Constant.DATE without parsing it.
     */
    private void getDate() {
        // A new loader is made on each call, so every retry shows and dismisses its own.
        CustomLoader customLoader = new CustomLoader(MainActivity.this, false);
        customLoader.showLoader();
        new AddShow().handleCall(MainActivity.this, Constants.TAG_DATE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                Constant.DATE = response;
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                // Keep retrying, a few seconds apart, until the server date is available or this
                // screen is gone
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the 3000 ms delay ends, so closing the screen during the
                        // wait ends the chain; otherwise getDate starts again with a fresh loader.
                        if (!isFinishing() && !isDestroyed()) {
                            getDate();
                        }
                    }
                }, 3000);
            }
        });
    }
}
