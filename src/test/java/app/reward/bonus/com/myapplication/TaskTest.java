/*
 * Robolectric tests of the task flow: the Task tab's grid, the impression screen each task opens,
 * the countdown screen after an ad, and the coins credited on the server. taskGrid signs in and
 * lays out the grid. openTask clicks one cell and returns an unstarted controller for the
 * ImpressionActivity it launched, so a test can seed StoreUserData before setup. showAd presses
 * Earn now and waits until the ad dialog follows the loader. Daily progress is kept under keys
 * such as "Impression1" plus Constant.DATE, and earned coins are read back with serverBalance.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskTest extends AppTestBase {

    /** Signs in, opens the Task tab and returns its task grid, laid out. */
    private RecyclerView taskGrid() throws Exception {
        loggedIn("t-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The date is awaited because the per-day task keys are built from it; child 1 of the tab
        // bar is then clicked to open the Task tab.
        idleUntil(() -> !Constant.DATE.isEmpty() && !loaderShowing());
        ((ViewGroup) main.findViewById(R.id.tab_layout_main)).getChildAt(1).performClick();
        RecyclerView grid = main.findViewById(R.id.rec_notification);
        // Three items, one for each task in the start-up task list.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // The grid creates its cells only when measured and laid out, so getChildAt would be null
        // without this.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    /** Touches task n in the grid and returns the impression screen it opened. */
    private ActivityController<ImpressionActivity> openTask(int n) throws Exception {
        RecyclerView grid = taskGrid();
        // n counts from 1: task 1 is child 0.
        grid.getChildAt(n - 1).performClick();
        Intent intent = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(ImpressionActivity.class.getName(), intent.getComponent().getClassName());
        // Returned unstarted, so callers can change stored counts before the activity's onCreate
        // reads them.
        return Robolectric.buildActivity(ImpressionActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text starts with textStart; returns null
     * when none matches.
     */
    private static View find(View view, String textStart) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(textStart)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textStart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses "Earn now" and waits for the interstitial to show. */
    private static View showAd(Activity activity) {
        activity.findViewById(R.id.earn_now_button).performClick();
        // The loader must be up right after the press, before any ad shows.
        assertTrue(loaderShowing());
        // Waits until the newest dialog is a showing dialog that is not the loader, which is how
        // the full-screen ad appears here.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(loaderShowing());
        // Returns the ad dialog's view tree, so callers can find its Close and ad buttons by text.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void taskTabListsTheServersTasksAndATouchOpensTheImpressionScreen() throws Exception {
        RecyclerView grid = taskGrid();
        // With two columns, tasks 1 and 2 fill the first row and task 3 starts the second.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Level 1", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_tasknumber)).getText().toString());
        assertEquals("Level 3", ((TextView) grid.getChildAt(2).findViewById(R.id.txt_tasknumber)).getText().toString());
        Activity main = (Activity) grid.getContext();
        assertTrue(((ViewGroup) main.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extras name the day's keys, Impression1 and Click1 followed by the date for task 1,
        // with the key names spelled as they stand.
        assertEquals("Impression1" + Constant.DATE, intent.getStringExtra("tast_impression"));
        assertEquals("Click1" + Constant.DATE, intent.getStringExtra("task_clicked"));
        assertEquals("1", intent.getStringExtra("task"));
        assertEquals("click", intent.getStringExtra("install"));
        // The click also stores task 1's required impressions, 3, under totalcount1 plus the date.
        assertEquals("3", new StoreUserData(main).getString("totalcount1" + Constant.DATE));

        // a task whose click is done for today only says so
        new StoreUserData(main).setInt("Click2" + Constant.DATE, 1);
        grid.getChildAt(1).performClick();
        // A stored click of 1 for task 2 today blocks it: only a toast, and no activity is
        // started.
        assertEquals("Task 2 is completed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void watchingAnAdThroughTheTimerEarnsAnImpressionBonus() throws Exception {
        ImpressionActivity activity = openTask(1).setup().get();
        assertEquals("1", text(activity, R.id.taskNumber));
        assertEquals("Click", text(activity, R.id.txt_type));
        assertEquals("Click count", text(activity, R.id.click_label));
        assertEquals("(0 / 3)", text(activity, R.id.tv_impression_count));
        // Counts read done over required: 0 of 3 impressions and 0 of 1 click at the start.
        assertEquals("(0/1)", text(activity, R.id.tv_click_count));

        // Closing an ad that is not the last one leads to the timer screen, started for a result.
        find(showAd(activity), "Close").performClick();
        ShadowActivity.IntentForResult timerIntent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TimerActivity.class.getName(), timerIntent.intent.getComponent().getClassName());

        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, timerIntent.intent).setup().get();
        // 1.5 s in, the counter shows 5; 5 s more bring it to its end, and the screen finishes
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("5", text(timer, R.id.tv_msg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

        // Handing the timer's result back counts one impression, 0 to 1 of 3, and the server
        // credits 10 coins.
        shadowOf(activity).receiveResult(timerIntent.intent, Activity.RESULT_OK, null);
        assertEquals("(1 / 3)", text(activity, R.id.tv_impression_count));
        idleUntil(() -> !loaderShowing());
        assertEquals(10, serverBalance());
    }

    @Test
    public void timerLeftAndResumedCountsDownAgainAndFinishes() {
        // Seeded by hand, because this test starts TimerActivity without the grid click that
        // normally stores this count.
        new StoreUserData(app).setString("totalcount1" + Constant.DATE, "3");
        ActivityController<TimerActivity> controller = Robolectric.buildActivity(TimerActivity.class, new Intent()
                .putExtra("task", "1").putExtra("tast_impression", "Impression1" + Constant.DATE)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // The pause must not stop the countdown for good: after the resume it shows 4 at 1.5 s and
        // still finishes 4 s later.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("4", text(controller.get(), R.id.tv_msg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void clickingTheLastAdAndStaying30sAwayEarnsTheTaskBonus() throws Exception {
        ActivityController<ImpressionActivity> controller = openTask(1);
        StoreUserData store = new StoreUserData(app);
        // Two of three impressions are already done, so the next ad is the last and asks to be
        // clicked.
        store.setInt("Impression1" + Constant.DATE, 2);
        ImpressionActivity activity = controller.setup().get();
        View ad = showAd(activity);
        assertEquals("Clock on this ad to earn", ShadowToast.getTextOfLatestToast());

        find(ad, "Test ad").performClick();
        // Clicking the ad and leaving starts a 30 s away period: at 29 s nothing counts, and at 31
        // s the click, the third impression and 10 coins are all credited.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("(0/1)", text(activity, R.id.tv_click_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("(1/1)", text(activity, R.id.tv_click_count));
        assertEquals("(3 / 3)", text(activity, R.id.tv_impression_count));
        idleUntil(() -> !loaderShowing());
        assertEquals(10, serverBalance());

        // with the click done, closing the ad leaves the screen
        controller.start().resume();
        find(ad, "Close").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackBefore30sEarnsNoTaskBonus() throws Exception {
        ActivityController<ImpressionActivity> controller = openTask(1);
        new StoreUserData(app).setInt("Impression1" + Constant.DATE, 2);
        ImpressionActivity activity = controller.setup().get();
        find(showAd(activity), "Test ad").performClick();
        controller.pause().stop();
        // Coming back after 10 s, short of 30, earns nothing even after 30 s more in front: the
        // counts stay 0/1 and 2/3 and the balance 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("(0/1)", text(activity, R.id.tv_click_count));
        assertEquals("(2 / 3)", text(activity, R.id.tv_impression_count));
        assertEquals(0, serverBalance());
    }

    @Test
    public void installingAnAppOnTheLastImpressionEarnsTheTaskBonus() throws Exception {
        ActivityController<ImpressionActivity> controller = openTask(2);
        // One of two impressions is done, so this is the last impression of task 2, an install
        // task.
        new StoreUserData(app).setInt("Impression2" + Constant.DATE, 1);
        ImpressionActivity activity = controller.setup().get();
        assertEquals("Install", text(activity, R.id.txt_type));
        assertEquals("Install count", text(activity, R.id.click_label));
        assertEquals("(1 / 2)", text(activity, R.id.tv_impression_count));

        controller.pause().stop();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.advertised";
        // The package is installed while the screen is stopped; on resume both the install and the
        // last impression count, and 10 coins are credited.
        shadowOf(app.getPackageManager()).installPackage(installed);
        controller.start().resume();
        assertEquals("(1/1)", text(activity, R.id.tv_click_count));
        assertEquals("(2 / 2)", text(activity, R.id.tv_impression_count));
        idleUntil(() -> !loaderShowing());
        assertEquals(10, serverBalance());
    }

    @Test
    public void anAdThatFailsToLoadSaysTryAgain() throws Exception {
        ActivityController<ImpressionActivity> controller = openTask(1);
        // With the full-screen ad id cleared no ad loads, and the screen answers with a Try again
        // toast and drops the loader.
        new StoreUserData(app).setString("client_fullscreen", "");
        ImpressionActivity activity = controller.setup().get();
        activity.findViewById(R.id.earn_now_button).performClick();
        idleUntil(() -> "Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loaderShowing());
        // no ad was shown
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(dialog -> dialog instanceof ProgressDialog));
    }
}
