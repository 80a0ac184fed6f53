/*
 * Static, mutable holder for one SharedPreferences instance, null until something assigns it.
 */
package app.di;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences preferences;
}
