/*
 * Robolectric tests of the sign-in screen. The launcher case builds LoginActivity from the
 * manifest's launch intent. The others go through chooseAccount, which presses the Google button,
 * checks that an activity was started for RC_SIGN_IN and feeds a result back. The extras of that
 * result decide the outcome. Each case idles the main looper until its end state, then checks
 * openedMain, the stored user data and the loader and message helpers.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import app.reward.bonus.com.myapplication.util.GoogleUtils;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void launcherShowsGoogleSignInButton() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest names another activity as launcher, so the check below runs on the
        // real entry screen.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Button google = activity.findViewById(R.id.google);
        assertTrue(google.isShown());
        assertTrue(google.getText().toString().contains("Google"));
    }

    /** Presses the Google button and answers the account chooser with the given result. */
    private LoginActivity chooseAccount(int resultCode, Intent account) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.google).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleUtils.RC_SIGN_IN, chooser.requestCode);
        // Hands the result to the activity as if the chooser had returned it; a cancel goes with a
        // null account.
        shadowOf(activity).receiveResult(chooser.intent, resultCode, account);
        return activity;
    }

    private static boolean openedMain(Activity activity) {
        // Peeks, so the started intent stays queued; a launch without a component, such as an
        // implicit intent, counts as not opening the main screen.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void signInStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = chooseAccount(Activity.RESULT_OK, new Intent()
                .putExtra("id", "g-100").putExtra("displayName", "Asha").putExtra("email", "asha@example.com"));
        // Finishing marks the end of the sign-in round trip; checking the store before it would
        // read empty values.
        idleUntil(activity::isFinishing);
        assertTrue(openedMain(activity));
        StoreUserData store = new StoreUserData(activity);
        assertEquals("Asha", store.getString("name"));
        assertEquals("asha@example.com", store.getString("email"));
        assertEquals("g-100", store.getString("social_id"));
        assertFalse(store.getString("user_id").isEmpty());
        assertFalse(store.getString("token").isEmpty());
        assertFalse(loaderShowing());
    }

    @Test
    public void cancelledChooserStaysOnSignIn() {
        LoginActivity activity = chooseAccount(Activity.RESULT_CANCELED, null);
        // The always-true condition keeps this wait as short as idleUntil allows before checking
        // that nothing happened.
        idleUntil(() -> true);
        assertFalse(activity.isFinishing());
        assertFalse(openedMain(activity));
        assertFalse(loaderShowing());
        // An empty token means the cancelled attempt stored no session.
        assertEquals("", new StoreUserData(activity).getString("token"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        LoginActivity activity = chooseAccount(Activity.RESULT_OK, new Intent()
                .putExtra("id", "g-101").putExtra("displayName", "No Mail").putExtra("email", ""));
        // An empty email is refused, so the test waits for the message rather than for the screen
        // to finish.
        idleUntil(() -> shownMessage() != null);
        assertEquals("Email and social id are required.", shownMessage());
        assertFalse(activity.isFinishing());
        assertFalse(openedMain(activity));
        assertFalse(loaderShowing());
    }
}
