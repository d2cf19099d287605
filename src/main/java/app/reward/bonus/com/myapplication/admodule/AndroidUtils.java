/*
 * Supplies what each server call needs. getSsn makes a random key for one call, and toUrl turns a
 * stored byte name into text. callAPI and callAdAPI build an API client on the server address
 * taken from the server_url string resource, and decodeString reverses Base64 on answer text. Each
 * call to callAPI or callAdAPI builds a new Retrofit instance with a main-thread callback
 * executor.
 */
package app.reward.bonus.com.myapplication.admodule;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.reward.bonus.com.myapplication.R;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import retrofit2.Retrofit;

/**
 * The server protocol's helpers for AddShow: the session key, the route names and the Retrofit
 * clients.
 */
public class AndroidUtils {
    private static final String SSN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh random key of 16 characters for one call, sent as the session header. */
    public static String getSsn() {
        StringBuilder ssn = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each character is drawn on its own from the 62 letters and digits, since nextInt(62)
            // yields 0 to 61. Sixteen draws give 16 ASCII characters, which encode to 16 UTF-8
            // bytes, a key length Security's AES key spec accepts.
            ssn.append(SSN_CHARS.charAt(RANDOM.nextInt(SSN_CHARS.length())));
        }
        return ssn.toString();
    }

    /**
     * The text of a stored name, less its trailing 0x0a byte. BASE_URL and AD_BASE_URL stand for
     * the server address, which comes from the server_url setting.
     */
    public static String toUrl(byte[] name) {
        // This compares references, not content, so only the exact BASE_URL and AD_BASE_URL array
        // objects are sent to the resource, and an equal copy falls through to decoding.
        if (name == Constants.BASE_URL || name == Constants.AD_BASE_URL) {
            return MyApplication.getMyInstance().getString(R.string.server_url);
        }
        // Drops the last byte, whatever it holds, so {'a','b',0x0a} gives "ab".
        return new String(name, 0, name.length - 1, StandardCharsets.UTF_8);
    }

    public static API callAPI() {
        return retrofit(toUrl(Constants.BASE_URL)).create(API.class);
    }

    public static API callAdAPI() {
        return retrofit(toUrl(Constants.AD_BASE_URL)).create(API.class);
    }

    /** Undoes the Base64 of the ad id answer. */
    public static String decodeString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static Retrofit retrofit(String baseUrl) {
        // Callbacks arrive on the main thread, where the screens handle them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
