/*
 * Shows the task list as a two-column grid with a banner ad above it. onCreateView builds the
 * view, sets the banner's unit id from the client_banner value stored by MainActivity, loads the
 * ad and requests the tasks. Each time setUserVisibleHint reports the fragment visible, the same
 * request is scheduled 2000 ms later. A successful response refills the shared Constant task
 * lists, saves them to StoreUserData and gives a new TaskAdapter the TASKID list read back from
 * storage.
 */
package app.reward.bonus.com.myapplication;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Newtaskfragment extends Fragment {
    LinearLayout linearLayout;
    RecyclerView rec_notification, rec_offer;
    /**
     * Task ids shown in the grid; replaced by the stored TASKID list on each successful load.
     */
    ArrayList<String> strings = new ArrayList<>();
    TaskAdapter taskAdapter;
    ProgressDialog progressDialog;
    StoreUserData storeUserData;


    ArrayList<NotificationPojo> notificationArrylist;
    ImageView ivBack;
    AdView adView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case schedules a reload, 2000 ms later; becoming hidden does nothing.
        if (isVisibleToUser) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    callTaskApi();
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_newtask, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");

        storeUserData = new StoreUserData(getActivity());
        rec_notification = view.findViewById(R.id.rec_notification);

        // Two columns, so ids 0 and 1 share the first row, 2 and 3 the second.
        rec_notification.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        linearLayout = view.findViewById(R.id.adView1);
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);

        // The unit id comes from the value MainActivity's ad request stored, and it has to be set
        // before loadAd runs in loadBanner.
        adView.setAdUnitId(storeUserData.getString("client_banner"));

        loadBanner(adView);
        callTaskApi();
        return view;
    }

    /**
     * Builds a default request, loads it, then adds the view to the adView1 container; an
     * exception from any step is printed and the screen carries on without the banner.
     */
    private void loadBanner(AdView adView) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTaskApi() {
        new AddShow().handleCall(getActivity(), Constants.TAG_TASK, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Unlike MainActivity.getTASK, the lists are cleared before the status check,
                    // so a status other than "1" leaves them empty while the stored copies keep
                    // the last good tasks.
                    Constant.taskid.clear();
                    Constant.taskimp.clear();
                    Constant.tasktype.clear();

                    if (jsonObject.getString("status").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject taskObject = jsonArray.getJSONObject(i);
                            String taskid = taskObject.getString("id");
                            String imp = taskObject.getString("imp");
                            String type = taskObject.getString("type");
                            Constant.taskid.add(i, taskid);
                            Constant.taskimp.add(i, imp);
                            Constant.tasktype.add(i, type);
                        }
                        storeUserData.saveArrayList(Constant.taskid, "TASKID");
                        storeUserData.saveArrayList(Constant.taskimp, "TASKIMP");
                        storeUserData.saveArrayList(Constant.tasktype, "TASKTYPE");
                        // strings is cleared and then replaced by the list read back from TASKID,
                        // so the adapter gets the stored copy rather than Constant.taskid itself.
                        strings.clear();

                        strings = storeUserData.getArrayList("TASKID");
                        // A new adapter is made on every successful load instead of refreshing the
                        // old one.
                        taskAdapter = new TaskAdapter(strings, getActivity());
                        rec_notification.setAdapter(taskAdapter);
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
}
