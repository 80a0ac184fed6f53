package app.measurement;

import android.os.Bundle;

/**
 * Settings from the app's manifest meta-data: a flag's value is the entry under its name, else its
 * default. The app id names whose values to read; this app has one set, so every id reads it.
 */
public final class Config {
    public final Bundle metaData;

    public Config(Bundle metaData) {
        this.metaData = metaData;
    }

    public boolean getBoolean(String appId, Flag<Boolean> flag) {
        Object value = metaData.get(flag.name);
        return value instanceof Boolean ? (Boolean) value : flag.defaultValue;
    }

    public long getLong(String appId, Flag<Long> flag) {
        Object value = metaData.get(flag.name);
        return value instanceof Number ? ((Number) value).longValue() : flag.defaultValue;
    }

    public boolean isFlagEnabled(Flag<Boolean> flag) {
        return getBoolean(null, flag);
    }

    public boolean isAutoTrackingEnabled() {
        return metaData.getBoolean("google_analytics_automatic_screen_reporting_enabled", true);
    }
}
