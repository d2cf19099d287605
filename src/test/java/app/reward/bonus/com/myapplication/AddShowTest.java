/*
 * Drives AddShow.handleCall through the call helper and checks the raw answers. These cover the
 * token saved at login and sent by later calls, a refused token, a refused login, the date, and an
 * unreachable server.
 */
package app.reward.bonus.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import java.time.LocalDate;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/** The server protocol through AddShow.handleCall, against the stub server on loopback. */
public class AddShowTest extends AppTestBase {

    private static JSONObject answer(String result) throws Exception {
        // Fails unless the answer went to onLoaded, then parses what follows the three-character
        // prefix.
        assertEquals("ok:", result.substring(0, 3));
        return new JSONObject(result.substring(3));
    }

    @Test
    public void loginStoresTheTokenThatLaterCallsCarry() throws Exception {
        // Logging in is what stores the token, so the coin and balance calls below carry it.
        String userId = loggedIn("s-1").getString("user_id");
        assertFalse(new StoreUserData(app).getString("token").isEmpty());
        HashMap<String, String> coins = new HashMap<>();
        coins.put("title", "Impression Bonus 1");
        coins.put("amount", "10");
        assertEquals("1", answer(call(Constants.TAG_ADD_COIN, coins)).getString("status"));
        // The balance is 10 after one credit of 10 on a fresh server.
        assertEquals(10, answer(call(Constants.TAG_BALANCE, new HashMap<>())).getJSONObject("data").getInt("balance"));
        // the same social_id is the same user
        assertEquals(userId, loggedIn("s-1").getString("user_id"));
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        // A token the server never issued makes it refuse later calls with a status of "0".
        new StoreUserData(app).setString("token", "not-a-token");
        JSONObject answer = answer(call(Constants.TAG_BALANCE, new HashMap<>()));
        assertEquals("0", answer.getString("status"));
        assertEquals("Invalid token. Please login again.", answer.getString("msg"));
    }

    @Test
    public void refusedLoginReachesOnFailedWithTheServersMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("social_id", "s-2");
        map.put("email", "");
        // An empty email makes the server refuse the login, which reaches onFailed and stores no
        // token.
        assertEquals("failed:Email and social id are required.", call(Constants.TAG_LOGIN, map));
        assertEquals("", new StoreUserData(app).getString("token"));
    }

    @Test
    public void dateCallReturnsTheServersDate() {
        // The date call answers with today's ISO date and no JSON around it.
        assertEquals("ok:" + LocalDate.now(), call(Constants.TAG_DATE, new HashMap<>()));
    }

    @Test
    public void serverDownReachesOnFailed() {
        // With nothing listening on the port, the failure text is passed to onFailed as it stands.
        server.stop();
        assertEquals("failed:Error While Rtriving ", call(Constants.TAG_BALANCE, new HashMap<>()));
    }
}
