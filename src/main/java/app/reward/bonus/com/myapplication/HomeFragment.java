/*
 * Builds the home tab: a header with the stored user name and email, a tile that opens the balance
 * screen, three share actions for a referral link, an ad banner and a list of notifications loaded
 * from the server. The referral link is the store details URL for this package with the stored
 * user_id appended as a referrer query parameter. It is built once in onCreateView and reused by
 * every share action. The notification list is a field shared with NotificationAdapter, so
 * getNotifications refills that same list in place and then tells the adapter to redraw.
 */
package app.reward.bonus.com.myapplication;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.FragmentHomeBinding;
import app.reward.bonus.com.myapplication.util.StoreUserData;
import app.reward.bonus.com.myapplication.util.Util;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    Activity activity;
    String longurl;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    private NotificationAdapter notificationAdapter;
    /**
     * The adapter is handed this list by reference, so it must be changed in place rather than
     * replaced, or the adapter keeps showing the old contents.
     */
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 500);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root view and the framework adds
        // it to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);

        // The link is built from the user_id stored at the time the view is created. For example,
        // with user_id "42" the URL ends in &referrer=42 after the package id parameter.
        longurl = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()).buildUpon()
                .appendQueryParameter("referrer", storeUserData.getString("user_id")).build()
                .toString();

        binding.rrBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BalanceActivity.class);
                startActivity(intent);
            }
        });

        // startActivity throws when no activity in the package set on the intent accepts it. The
        // catch only logs that case, so the tap then does nothing visible.
        binding.llWhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String whatTxt = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, whatTxt);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Takes the first activity that accepts a plain-text share and whose class name contains
        // "facebook", and targets it directly by component. If none matches, the loop ends and the
        // tap does nothing.
        binding.llFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String facebookTxt = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, facebookTxt);
                List<ResolveInfo> activityList = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                for (final ResolveInfo app : activityList) {
                    if ((app.activityInfo.name).contains("facebook")) {
                        final ActivityInfo activity = app.activityInfo;
                        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(name);
                        startActivity(shareIntent);
                        break;
                    }
                }
            }
        });

        // The chooser lets the user pick any app that takes plain text, and the catch only logs
        // failures.
        binding.llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String shareBodyText = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Invite Via..."));
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        });


        // These values come from what was saved earlier through StoreUserData, not from the
        // network.
        binding.userName.setText(storeUserData.getString("name"));
        binding.userEmail.setText(storeUserData.getString("email"));

        // The layout manager and adapter are attached before getNotifications runs, so the reply
        // has an adapter to notify.
        binding.notification.setLayoutManager(new LinearLayoutManager(activity));
        notificationAdapter = new NotificationAdapter(activity, notificationList);
        binding.notification.setAdapter(notificationAdapter);

        binding.adView.addView(Util.getAdview(activity));
        getNotifications();

        return binding.getRoot();
    }


    /**
     * Both callbacks dismiss the loader opened here. On status "1" the entries replace what the
     * list held, so a rebuilt view does not show them twice.
     */
    private void getNotifications() {
        customLoader.showLoader();
        AddShow addShow = new AddShow();
        addShow.handleCall(activity, Constants.TAG_GET_NOTIFICATION, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String jsonObject) {
                customLoader.dismissLoader();
                // Gson parses the whole reply into NotificationPojo. A status other than "1" shows
                // the server's msg and leaves the list unchanged.
                NotificationPojo notificationPojo = gson.fromJson(jsonObject, NotificationPojo.class);
                if (notificationPojo.getStatus().equals("1")) {
                    notificationList.clear();
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    CustomLoader.showErrorDialog(activity, notificationPojo.getMsg());
                }
            }

            @Override
            public void onFailed(String jsonObject) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(activity, jsonObject);

            }
        });
    }

    /**
     * Puts the text on the system clipboard under the label "Copied Text" and confirms with a
     * short toast.
     */
    private void setClipboard(String text) {

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Referral link copied Successfully", Toast.LENGTH_SHORT).show();
    }
}
