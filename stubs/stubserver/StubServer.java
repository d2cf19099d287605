/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on loopback that
 * speaks the app's protocol (shared/DESIGN.md, "The server protocol"). A POST carries the session
 * key in the "session" header and the fields as "data", encrypted with that key; the answer is 16
 * random characters (its own key) then the JSON encrypted with them. The date route answers plain
 * text. Users, balances and redeem requests live in memory; tasks, ad unit ids and notifications
 * come from server-data.json beside this file.
 */
package stubserver;

import app.reward.bonus.com.myapplication.admodule.AndroidUtils;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.Security;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Maps each Constants URL to its request tag, and handle answers each request from that tag: an
 * unknown path gives 404, the date route gives today's date for any method, other non-POST
 * requests give 405, and a POST has its form body parsed, its data field decrypted with the
 * session header and split into fields, and is answered with a new key from getSsn in front. Any
 * RuntimeException on the way becomes a 400. Except for login, every tag needs the token in
 * HEADER_2 to name a known user. answer and redeemRequests are synchronized, so user state and the
 * redeem list change under one lock.
 */
public class StubServer {
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Integer> routes = new HashMap<>();
    private final Map<String, User> usersBySocialId = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<String> redeemRequests = new ArrayList<>();

    private static class User {
        String userId, name, email, socialId, token;
        int balance;
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("server-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        routes.put(AndroidUtils.toUrl(Constants.URL_LOGIN), Constants.TAG_LOGIN);
        routes.put(AndroidUtils.toUrl(Constants.URL_ADD_COIN), Constants.TAG_ADD_COIN);
        routes.put(AndroidUtils.toUrl(Constants.URL_BALANCE), Constants.TAG_BALANCE);
        routes.put(AndroidUtils.toUrl(Constants.URL_MAKE_REQUEST), Constants.TAG_MAKE_REQUEST);
        routes.put(AndroidUtils.toUrl(Constants.URL_DATE), Constants.TAG_DATE);
        routes.put(AndroidUtils.toUrl(Constants.URL_GET_NOTIFICATION), Constants.TAG_GET_NOTIFICATION);
        routes.put(AndroidUtils.toUrl(Constants.URL_ADS), Constants.TAG_ADS);
        routes.put(AndroidUtils.toUrl(Constants.URL_TASK), Constants.TAG_TASK);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on loopback at port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The redeem requests received so far, each as "user_id:amount:method:number". */
    public synchronized List<String> redeemRequests() {
        return new ArrayList<>(redeemRequests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Integer tag = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (tag == null) {
                send(exchange, 404, "Not found");
            } else if (tag == Constants.TAG_DATE) {
                send(exchange, 200, LocalDate.now().toString());
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "POST only");
            } else {
                String session = exchange.getRequestHeaders().getFirst(Constants.HEADER_1);
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, String> fields = parseFields(Security.decrypt(form.getOrDefault("data", ""), session));
                JsonObject answer = answer(tag, exchange.getRequestHeaders().getFirst(Constants.HEADER_2), fields);
                String key = AndroidUtils.getSsn();
                send(exchange, 200, key + Security.encrypt(answer.toString(), key));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "Bad request");
        }
    }

    private synchronized JsonObject answer(int tag, String token, Map<String, String> fields) {
        if (tag == Constants.TAG_LOGIN) {
            return login(fields);
        }
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            return status("0", "Invalid token. Please login again.");
        }
        switch (tag) {
            case Constants.TAG_ADD_COIN: {
                int amount = parseAmount(fields.get("amount"));
                if (amount <= 0) {
                    return status("0", "Invalid amount.");
                }
                user.balance += amount;
                JsonObject answer = status("1", amount + " coins added for " + fields.get("title") + ".");
                answer.add("data", balance(user));
                return answer;
            }
            case Constants.TAG_BALANCE: {
                JsonObject answer = status("1", "Balance");
                answer.add("data", balance(user));
                return answer;
            }
            case Constants.TAG_MAKE_REQUEST:
                return redeem(user, fields);
            case Constants.TAG_GET_NOTIFICATION: {
                JsonObject answer = status("1", "Notifications");
                answer.add("data", data.get("notifications").deepCopy());
                return answer;
            }
            case Constants.TAG_ADS: {
                JsonObject answer = status("1", "Ads");
                answer.add("data", data.get("ads").deepCopy());
                return answer;
            }
            // Only TAG_TASK reaches here, since handle answers the date tag itself and each other
            // routed tag has its own case.
            default: {
                JsonObject answer = status("1", "Tasks");
                answer.add("data", data.get("tasks").deepCopy());
                return answer;
            }
        }
    }

    /** The same social_id is the same user; each user has one token. */
    private JsonObject login(Map<String, String> fields) {
        String email = fields.getOrDefault("email", "");
        String socialId = fields.getOrDefault("social_id", "");
        if (email.isEmpty() || socialId.isEmpty()) {
            return status("0", "Email and social id are required.");
        }
        User user = usersBySocialId.get(socialId);
        if (user == null) {
            user = new User();
            // The first new user gets id 1001 and the second 1002; a returning social_id keeps its
            // id and token but has its name and email overwritten.
            user.userId = String.valueOf(1000 + usersBySocialId.size() + 1);
            user.socialId = socialId;
            user.token = UUID.randomUUID().toString();
            usersBySocialId.put(socialId, user);
            usersByToken.put(user.token, user);
        }
        user.name = fields.getOrDefault("name", "");
        user.email = email;
        JsonObject userData = new JsonObject();
        userData.addProperty("user_id", user.userId);
        userData.addProperty("name", user.name);
        userData.addProperty("email", user.email);
        userData.addProperty("social_id", user.socialId);
        userData.addProperty("token", user.token);
        JsonObject answer = status("1", "Login successful.");
        answer.add("data", userData);
        return answer;
    }

    private JsonObject redeem(User user, Map<String, String> fields) {
        int amount = parseAmount(fields.get("amount"));
        String number = fields.getOrDefault("number", "");
        if (number.isEmpty()) {
            return status("0", "Please give the payout details.");
        }
        if (amount <= 0) {
            return status("0", "Invalid amount.");
        }
        if (amount > user.balance) {
            return status("0", "Insufficient balance.");
        }
        user.balance -= amount;
        redeemRequests.add(user.userId + ":" + amount + ":" + fields.get("method") + ":" + number);
        return status("1", "Your redeem request of " + amount + " coins has been received.");
    }

    private static JsonObject balance(User user) {
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", user.balance);
        return balance;
    }

    private static int parseAmount(String amount) {
        try {
            return Integer.parseInt(amount == null ? "" : amount.trim());
        } catch (NumberFormatException e) {
            // -1 for a missing or non-numeric amount, so the callers' amount <= 0 check rejects
            // it.
            return -1;
        }
    }

    private static JsonObject status(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The decrypted "data" field: key=value pairs joined by "::". */
    private static Map<String, String> parseFields(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("::")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
