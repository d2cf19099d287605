/*
 * Gives every test the running application and a fresh stub server, stopped after each test, so no
 * state on the server carries over between tests. Tests call the server through AddShow and then
 * pump the main looper in idleUntil until a callback fires, because the stub answers on its own
 * thread. Helpers read the top alert and whether a progress dialog is showing.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Looper;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Runs each test against a fresh stub server on the port that the server_url setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The port comes from the server_url string, so the app under test reaches this stub
        // without any change.
        server = StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting time pass, until the condition holds (the server answers on its own thread). */
    protected static void idleUntil(BooleanSupplier condition) {
        // A 15-second deadline, after which the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 50 ms and runs whatever became due, which is how
            // callbacks posted by the network layer get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short real sleep gives the server thread time to answer between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Calls the server through AddShow and waits for its answer: "ok:" or "failed:" then the text. */
    protected static String call(int tag, HashMap<String, String> params) {
        // A holder the anonymous listener can write to, since a captured local must be effectively
        // final.
        AtomicReference<String> result = new AtomicReference<>();
        new AddShow().handleCall(RuntimeEnvironment.getApplication(), tag, params, new ErrorListner() {
            @Override
            public void onLoaded(String responsion) {
                result.set("ok:" + responsion);
            }

            @Override
            public void onFailed(String respons) {
                result.set("failed:" + respons);
            }
        });
        // Returns only after one of the two callbacks has run.
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** Logs a user in as LoginActivity does and stores what it stores. */
    protected StoreUserData loggedIn(String socialId) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "Asha");
        map.put("email", "asha@example.com");
        map.put("social_id", socialId);
        map.put("type", "g");
        // substring(3) drops "ok:"; a failed login would leave "led:..." and the JSON parse would
        // throw.
        JSONObject data = new JSONObject(call(Constants.TAG_LOGIN, map).substring(3)).getJSONObject("data");
        StoreUserData store = new StoreUserData(app);
        // The token is not stored here; the login call itself stores it.
        store.setString("user_id", data.getString("user_id"));
        store.setString("name", data.getString("name"));
        store.setString("email", data.getString("email"));
        return store;
    }

    /** The balance that the server holds for the logged-in user. */
    protected static int serverBalance() throws Exception {
        // Parsing fails, as at login, if the call went to onFailed.
        return new JSONObject(call(Constants.TAG_BALANCE, new HashMap<>()).substring(3)).getJSONObject("data").getInt("balance");
    }

    /** The message of the alert on top, or null when none is showing. */
    protected static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog, so it is excluded to keep the loader from counting as
        // a message.
        return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog
                ? null : shadowOf(dialog).getMessage().toString();
    }

    protected static boolean loaderShowing() {
        // Scans every dialog shown so far, since the loader need not be the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
