/*
 * Robolectric tests of the main screen after sign-in: start-up fetches, the tab bar and pager, the
 * home and invite pages, repeated date requests, a refused request, the share buttons and logout.
 * Most cases first store a signed-in user with loggedIn, each under its own id. They then call
 * open, which builds MainActivity and idles until the loader is gone and both the date and the
 * task ids are in. Assertions read back what the activity left in StoreUserData and in the static
 * Constant fields, so the expected values are tied to the server's replies.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.flyco.tablayout.CommonTabLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    /**
     * The TASKID list is checked last, so callers can rely on the loader, the date and the task
     * ids all being settled.
     */
    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !loaderShowing() && !Constant.DATE.isEmpty()
                && !new StoreUserData(activity).getArrayList("TASKID").isEmpty());
        return activity;
    }

    @Test
    public void startUpFetchesTheDateAdIdsAndTasks() throws Exception {
        loggedIn("m-1");
        MainActivity activity = open();
        // a loader stood while the date was fetched
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        StoreUserData store = new StoreUserData(activity);
        // The fetched date must equal the local clock's date in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), Constant.DATE);
        assertEquals("ca-app-pub-0000000000000000/1000000001", store.getString("client_banner"));
        assertEquals("ca-app-pub-0000000000000000/1000000002", store.getString("client_fullscreen"));
        assertEquals("ca-app-pub-0000000000000000/1000000003", store.getString("client_video"));
        // TASKID and TASKIMP are parallel lists: task 1 needs 3 impressions, task 2 needs 2 and
        // task 3 needs 4, and Constant.tasktype gives each task's kind in the same order.
        assertEquals(Arrays.asList("1", "2", "3"), store.getArrayList("TASKID"));
        assertEquals(Arrays.asList("3", "2", "4"), store.getArrayList("TASKIMP"));
        assertEquals(Arrays.asList("click", "install", "click"), Constant.tasktype);
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndInviteShowsTheReferralCode() throws Exception {
        String userId = loggedIn("m-2").getString("user_id");
        MainActivity activity = open();
        CommonTabLayout tabs = activity.findViewById(R.id.tab_layout_main);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        // The casts assume each direct child of the tab bar is a TextView that holds its title.
        assertEquals("Home", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Task", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Invite", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // A tab click must move the pager, and the invite page then shows the user id as the
        // referral code.
        tabs.getChildAt(2).performClick();
        idleUntil(() -> true);
        assertEquals(2, pager.getCurrentItem());
        TextView code = activity.findViewById(R.id.referral_code);
        assertEquals(userId, code.getText().toString());
        assertTrue(code.isShown());

        // This is the other direction: paging in code must move the tab selection, so the two stay
        // in step both ways.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void homeShowsTheUserAndTheServersNotifications() throws Exception {
        loggedIn("m-3");
        MainActivity activity = open();
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        assertEquals("asha@example.com", ((TextView) activity.findViewById(R.id.user_email)).getText().toString());
        // Exactly one view is added to the home page's adView container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        RecyclerView list = activity.findViewById(R.id.notification);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no rows until it is measured and laid out, so getChildAt(0) is
        // null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The casts assume a row's first child holds the title and its second the body.
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("Welcome", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Watch ads in the Task tab to earn coins.", ((TextView) row.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.rr_balance).performClick();
        // The balance area must open BalanceActivity by explicit component.
        assertEquals(BalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeNotificationsAreNotRepeatedWhenItsViewIsRebuilt() throws Exception {
        loggedIn("m-7");
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.main_pager);
        // without smooth scrolling, as the host draws no frames to finish a scroll
        pager.setCurrentItem(2, false);
        // Two pages away, the home view is dropped, as a ViewPager by default keeps only
        // neighbouring pages. Going back rebuilds it, and the list must still hold 2 rows, not 4.
        assertNull(activity.findViewById(R.id.notification));
        pager.setCurrentItem(0, false);
        idleUntil(() -> !loaderShowing());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.notification)).getAdapter().getItemCount());
    }

    /**
     * Counts every ProgressDialog shown so far, dismissed ones included, so a rise in the count
     * shows a new request.
     */
    private static long loadersShown() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog).count();
    }

    @Test
    public void dateIsAskedAgainAfterAPauseWhileTheScreenLasts() {
        // With the server stopped no reply arrives, and each date request is counted by the loader
        // it shows.
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !loaderShowing());
        long shown = loadersShown();
        // Within 5 seconds exactly one more loader appears, so the date is asked once more in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown + 1, loadersShown());
        idleUntil(() -> !loaderShowing());
        // After the activity is destroyed, 10 more seconds bring no new loader: the repeats must
        // end with the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(shown + 1, loadersShown());
    }

    @Test
    public void refusedNotificationsShowTheServersMessage() throws Exception {
        loggedIn("m-4");
        // Overwriting the stored token makes the notifications request come back refused with the
        // server's message.
        new StoreUserData(app).setString("token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shownMessage() != null);
        assertEquals("Invalid token. Please login again.", shownMessage());
    }

    @Test
    public void shareButtonsSendTheInviteWithTheReferralCode() throws Exception {
        String userId = loggedIn("m-5").getString("user_id");
        MainActivity activity = open();

        activity.findViewById(R.id.ll_what).performClick();
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // its own button's launch.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        String text = whatsapp.getStringExtra(Intent.EXTRA_TEXT);
        // The invite text carries the user id twice: in the message and as referrer in the store
        // link's query.
        assertTrue(text.contains("my referral cede is " + userId));
        assertTrue(text.contains("id=" + app.getPackageName() + "&referrer=" + userId));

        // no Facebook share activity: nothing is sent
        activity.findViewById(R.id.ll_facebook).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo other = shareActivity("com.example.mail", "com.example.mail.ShareActivity");
        ResolveInfo facebook = shareActivity("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Two text/plain handlers are registered, so the Facebook button must pick the one in the
        // Facebook package, not simply the first.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(share, other);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(share, facebook);
        activity.findViewById(R.id.ll_facebook).performClick();
        Intent toFacebook = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.composer.shareintent.ImplicitShareIntentHandler", toFacebook.getComponent().getClassName());
        assertEquals(text, toFacebook.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.ll_other).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The third button wraps the same text in a system chooser with the title below.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite Via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Builds just enough of a ResolveInfo for the package manager shadow to report a share
     * activity, with the package name on both activityInfo and its applicationInfo.
     */
    private static ResolveInfo shareActivity(String packageName, String className) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = className;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void logoutClearsTheStoreAndOpensSignIn() throws Exception {
        loggedIn("m-6");
        MainActivity activity = open();
        activity.findViewById(R.id.logout).performClick();
        // Logout must finish the screen, open sign-in and leave user_id and token reading as empty
        // strings.
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StoreUserData store = new StoreUserData(activity);
        assertEquals("", store.getString("user_id"));
        assertEquals("", store.getString("token"));
    }
}
