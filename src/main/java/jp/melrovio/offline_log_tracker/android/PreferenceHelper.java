/*
 * Keeps one random UUID in the app's default SharedPreferences: setUUIDIfNotHave writes it once
 * and getUUID reads it back.
 */
package jp.melrovio.offline_log_tracker.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class PreferenceHelper {

    public static final String PREF_KEY_UUID = "uuid";

    public static void setUUIDIfNotHave(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (!pref.contains(PREF_KEY_UUID)) {
            // apply writes to disk in the background, but the in-memory value is visible to
            // getUUID at once.
            pref.edit().putString(PREF_KEY_UUID, UUID.randomUUID().toString()).apply();
        }
    }

    public static String getUUID(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_UUID, "");
    }
}
