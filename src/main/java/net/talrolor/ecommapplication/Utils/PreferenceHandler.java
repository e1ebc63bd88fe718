/*
 * Static helpers that read, write and remove values in one private SharedPreferences file, named
 * by Myconstants.PREFS_NAME. Each call looks the file up again through the given Context.
 */
package net.talrolor.ecommapplication.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.talrolor.ecommapplication.Constants.Myconstants;

public class PreferenceHandler {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Myconstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void storePreference(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void storePreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getPreferenceFromInt(Context context, String key) {
        // Returns 0 when the key is missing, so a stored 0 and no value look the same.
        return getPreferences(context).getInt(key, 0);
    }

    public static String getPreferenceFromString(Context context, String key) {
        // Returns null for a missing key.
        return getPreferences(context).getString(key, null);
    }

    public static void clearPreferenceParticularData(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
