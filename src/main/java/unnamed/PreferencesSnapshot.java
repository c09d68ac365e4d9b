/*
 * Pairs a SharedPreferences instance with a set of keys; getClass makes a null preferences
 * argument throw NullPointerException at once, while keys is stored unchecked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesSnapshot {

    public PreferencesSnapshot(SharedPreferences preferences, Set keys) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }

    public final SharedPreferences preferences;

    public final Set keys;

}
