/*
 * Tests the balance, redeem, wallet and notification screens end to end against the stub server.
 * Each test logs a user in and credits coins through the server first, then drives the activities
 * with Robolectric. It reads alerts and started intents through AppTestBase and the shadows.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BalanceRedeemTest extends AppTestBase {

    /** Logs a user in and credits coins on the server. */
    private void loggedInWith(int coins) throws Exception {
        // The social id carries the amount, so it gives one user per credit within a test; the
        // server is new for each test anyway.
        loggedIn("b-" + coins);
        HashMap<String, String> map = new HashMap<>();
        map.put("title", "Impression Bonus 1");
        map.put("amount", String.valueOf(coins));
        // Credits the coins with the same call the impression bonus uses, so the balance equals
        // coins.
        call(Constants.TAG_ADD_COIN, map);
    }

    @Test
    public void balanceScreenShowsAndStoresTheServersBalance() throws Exception {
        loggedInWith(30);
        // setup runs create, start and resume, so the balance request is already sent when this
        // returns.
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.wallet_balance);
        // The balance arrives from the server thread, so the text is polled instead of read at
        // once.
        idleUntil(() -> balance.getText().toString().equals("30"));
        assertEquals("30", new StoreUserData(activity).getString("current_balance"));
        // Both banner slots must hold an AdView as their first child.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_top)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_bottom)).getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.btn_redeem).performClick();
        // The redeem button only starts RedeemActivity; it does not finish this screen.
        assertEquals(RedeemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedBalanceShowsTheServersMessage() throws Exception {
        // An unknown token makes the server refuse the balance call, and the screen shows the
        // server's message as it stands.
        new StoreUserData(app).setString("token", "expired");
        Robolectric.buildActivity(BalanceActivity.class).setup();
        idleUntil(() -> shownMessage() != null);
        assertEquals("Invalid token. Please login again.", shownMessage());
    }

    private RedeemActivity redeem(String option, String detail, String amount) {
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        // A null option leaves the radio buttons as the screen starts; the case with no option
        // shows that bitcoin is then treated as chosen.
        if (option != null) {
            ((RadioButton) activity.findViewById(option.equals("paytm") ? R.id.paytm
                    : option.equals("paypal") ? R.id.paypal : R.id.bitcoin)).setChecked(true);
        }
        ((EditText) activity.findViewById(R.id.detail)).setText(detail);
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        // Clicks at once, so any message comes from validation or from the server's answer.
        activity.findViewById(R.id.btn_redeem).performClick();
        return activity;
    }

    @Test
    public void redeemFormAsksForWhatIsMissing() {
        // Each case fails validation before any request: a detail of " " counts as empty, and a
        // filled detail with an empty amount asks for the amount.
        assertEquals("Please enter paytm number.", messageOf(redeem("paytm", "", "10")));
        assertEquals("Please enter paypal address.", messageOf(redeem("paypal", " ", "10")));
        assertEquals("Please enter bitcoin wallet address.", messageOf(redeem("bitcoin", "", "10")));
        assertEquals("Please enter bitcoin wallet address.", messageOf(redeem(null, "", "10")));
        assertEquals("Please enter redeem amount.", messageOf(redeem("paytm", "9999999999", "")));
    }

    private static String messageOf(RedeemActivity activity) {
        // Validation messages show without the loader, showing that no request was started.
        assertFalse(loaderShowing());
        return shownMessage();
    }

    @Test
    public void checkingAnOptionClearsTheDetailAndSetsItsHintAndColour() {
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        EditText detail = activity.findViewById(R.id.detail);
        RadioButton paytm = activity.findViewById(R.id.paytm);
        RadioButton paypal = activity.findViewById(R.id.paypal);
        // Checking a second option unchecks the first, clears the typed detail, and switches the
        // hint and text colours.
        paytm.setChecked(true);
        detail.setText("9999999999");
        paypal.setChecked(true);
        assertFalse(paytm.isChecked());
        assertEquals("", detail.getText().toString());
        assertEquals("Enter paypal address", detail.getHint().toString());
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        int black = activity.getResources().getColor(R.color.black);
        assertEquals(primary, paypal.getCurrentTextColor());
        assertEquals(black, paytm.getCurrentTextColor());
        assertEquals(black, ((RadioButton) activity.findViewById(R.id.bitcoin)).getCurrentTextColor());
    }

    @Test
    public void successfulRedeemThanksAndRateUsOpensTheStoreListing() throws Exception {
        loggedInWith(50);
        // Credits 50, so a redeem of 20 leaves 30 on the server.
        RedeemActivity activity = redeem("paytm", "9999999999", "20");
        idleUntil(() -> shownMessage() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success", shadowOf(dialog).getTitle().toString());
        assertEquals("Your redeem request of 20 coins has been received.", shownMessage());
        assertEquals(30, serverBalance());

        // The negative button is the rate-us choice; it opens the Play Store listing for this
        // package and finishes with RESULT_OK.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(activity::isFinishing);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void redeemSendsTheCheckedOptionsMethod() throws Exception {
        loggedInWith(30);
        String userId = new StoreUserData(app).getString("user_id");
        redeem("paypal", "asha@example.com", "10");
        // The stub records each redeem as user:amount:method:detail; paypal is sent as method 1
        // and bitcoin as method 2.
        idleUntil(() -> server.redeemRequests().size() == 1);
        redeem("bitcoin", "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "10");
        idleUntil(() -> server.redeemRequests().size() == 2);
        assertEquals(Arrays.asList(userId + ":10:1:asha@example.com", userId + ":10:2:1BoatSLRHtKNngkdXEeobR76b53LETtpyT"),
                server.redeemRequests());
    }

    @Test
    public void redeemAboveTheBalanceIsRefusedAndTheFormStays() throws Exception {
        loggedInWith(10);
        // 100 is above the credited 10, so the server refuses, the form keeps its input, and the
        // balance stays at 10.
        RedeemActivity activity = redeem("paypal", "asha@example.com", "100");
        idleUntil(() -> shownMessage() != null);
        assertEquals("Insufficient balance.", shownMessage());
        assertFalse(activity.isFinishing());
        assertEquals("asha@example.com", ((EditText) activity.findViewById(R.id.detail)).getText().toString());
        assertEquals(10, serverBalance());
    }

    /**
     * commitNow attaches the fragment at once, so its views can be found as soon as this returns.
     */
    private static <T extends Fragment> FragmentActivity host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void walletAndNotificationScreensWorkWhenHosted() throws Exception {
        loggedInWith(40);
        FragmentActivity wallet = host(new WalletFragment());
        TextView balance = wallet.findViewById(R.id.wallet_balance);
        idleUntil(() -> balance.getText().toString().equals("40"));
        wallet.findViewById(R.id.btn_redeem).performClick();
        assertEquals(RedeemActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = host(new NotificationFragment()).findViewById(R.id.notification);
        // The notification list fills from the server, which holds two items for this user.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }
}
