package norrelin.christmas.photoframe.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the app's choices, such as the rate answer, in its default SharedPreferences.
 */
public class PrefManager {
    private SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
