// Stand-in for the DPreference library (me.dozen.dpreference), which no registry serves.
// A typed key/value store over the app's SharedPreferences file of the given name; only the
// members the app calls (string, int, boolean and long getters and setters) are written.
package me.dozen.dpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class DPreference {
    private final SharedPreferences prefs;

    /**
     * Reads and writes go straight to this process's SharedPreferences here, while the library
     * routes them through a ContentProvider so that other processes see the same values.
     */
    public DPreference(Context context, String name) {
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getPrefString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** A null value removes the key, so later reads return the caller's default. */
    public void setPrefString(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public int getPrefInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setPrefInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getPrefBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setPrefBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getPrefLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void setPrefLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
