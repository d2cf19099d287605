/*
 * Builds the notification screen: onCreateView sets up a vertical list backed by notificationList
 * and adds the banner from Util.getAdview, then getNotifications fetches the items behind a
 * loader. Gson parses the response into NotificationPojo; status "1" replaces the list contents,
 * while any other status or a failed call shows an error dialog with the server message or error
 * text.
 */
package app.reward.bonus.com.myapplication;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.FragmentNotificationBinding;
import app.reward.bonus.com.myapplication.util.Util;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the notifications returned by request TAG_GET_NOTIFICATION, above a banner ad.
 */
public class NotificationFragment extends Fragment {
    FragmentNotificationBinding binding;
    Activity activity;
    private NotificationAdapter notificationAdapter;
    private CustomLoader customLoader;

    /**
     * Owned here and shared with NotificationAdapter; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same list.
     */
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        activity = getActivity();

        customLoader = new CustomLoader(activity, false);

        binding.notification.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter shares notificationList, so the clear, addAll and notifyDataSetChanged below
        // are enough to refresh it.
        notificationAdapter = new NotificationAdapter(activity, notificationList);
        binding.notification.setAdapter(notificationAdapter);

        binding.adView.addView(Util.getAdview(activity));

        getNotifications();
        return binding.getRoot();
    }

    private void getNotifications() {
        customLoader.showLoader();
        new AddShow().handleCall(activity, Constants.TAG_GET_NOTIFICATION, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // Dismissed before the response is parsed, so the loader closes even if parsing
                // throws.
                customLoader.dismissLoader();

                NotificationPojo notificationPojo = gson.fromJson(response, NotificationPojo.class);

                if (notificationPojo.getStatus()
                        .equals("1")) {
                    // Items replace what the list already holds, so a rebuilt view shows them once.
                    notificationList.clear();
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    // The list keeps its previous items, and the server's msg is shown.
                    CustomLoader.showErrorDialog(activity, notificationPojo.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                // The list keeps its previous items; the error text from the call is shown.
                CustomLoader.showErrorDialog(activity, error);
            }
        });


    }
}
