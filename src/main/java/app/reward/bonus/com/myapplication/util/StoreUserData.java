/*
 * Wraps one private SharedPreferences file, so every instance built from any Context reads and
 * writes the same keys. Lists are kept as JSON strings and turned back into lists with Gson.
 */
package app.reward.bonus.com.myapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's one store of user data, in SharedPreferences. A missing String reads as "", a missing
 * int as 0 and a missing list as empty.
 */
public class StoreUserData {
    private static final String PREFS_NAME = "user_data";
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply makes the value visible to readers at once and writes it to disk in the
        // background.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clearData() {
        // Removes every key, so all stored user values are gone.
        preferences.edit().clear().apply();
    }

    /** Stores the list as JSON under key. */
    public void saveArrayList(ArrayList<String> list, String key) {
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public ArrayList<String> getArrayList(String key) {
        // A missing key gives a null string and Gson returns null for it, which the next line
        // turns into an empty list.
        ArrayList<String> list = new Gson().fromJson(preferences.getString(key, null),
                new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
