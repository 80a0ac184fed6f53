/*
 * Builds the measurement core from a Context in one constructor. It reads the app's manifest
 * meta-data into a Config, using an empty Bundle when the package lookup fails, and opens the
 * measurement preferences. It then creates the utils, the event logger and the activity tracker,
 * and only after that sets the initialized flags that requireInitialized checks. Background work
 * goes through the Scheduler's handler thread, and checkOnWorkerThread rejects calls from any
 * other thread. Each logged event goes to every registered callback with its own copy of the
 * params.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The measurement core: its worker scheduler, prefs, clock, config (the app's manifest meta-data),
 * utils, logger, event logger and activity tracker. Its parts count as initialized once the
 * constructor has wired them all.
 */
public final class AnalyticsCore implements TaskOwner {
    public final Clock clock = DefaultClock.getInstance();
    public final Logger logger = new Logger();
    public final Scheduler scheduler = new Scheduler();
    public final Config config;
    public final Prefs prefs;
    public final Utils utils;
    public final EventLogger eventLogger;
    public final ActivityTracker activityTracker;

    public AnalyticsCore(Context context) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and not rethrown, so the core still comes up with empty
            // settings.
            logger.warning.logWithValue(e, "Package not found, meta-data skipped. exception");
        }
        // Config always gets a non-null Bundle, so its lookups need no null checks.
        config = new Config(metaData != null ? metaData : new Bundle());
        prefs = new Prefs(context);
        utils = new Utils(context, logger);
        eventLogger = new EventLogger(clock);
        // The tracker gets this core while the constructor is still running; its constructor only
        // stores the reference.
        activityTracker = new ActivityTracker(this);
        // The flags are set last, once every part exists, for the logger, scheduler and activity
        // tracker only.
        logger.initialized = true;
        scheduler.initialized = true;
        activityTracker.initialized = true;
    }

    /** True when the app's meta-data deactivates collection. */
    public boolean isDisabled() {
        // A missing key reads as false, so collection stays on unless the meta-data sets this
        // entry to true.
        return config.metaData.getBoolean("firebase_analytics_collection_deactivated", false);
    }

    public static void requirePresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Presence is checked first, so a null component fails with "Component not created" rather
     * than a NullPointerException on the flag.
     */
    public static void requireInitialized(Component component) {
        requirePresent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** A part of the core that may be used only once the core has initialized it. */
    public abstract static class Component {
        boolean initialized;
    }

    /** The worker thread that measurement work runs on. */
    public static final class Scheduler extends Component {
        final HandlerThread thread = new HandlerThread("Measurement Worker");
        final Handler handler;

        Scheduler() {
            // The thread is started before getLooper, which returns null for a thread that has not
            // been started.
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void post(Runnable runnable) {
            handler.post(runnable);
        }

        public void checkOnWorkerThread() {
            // The check compares against the HandlerThread itself, so every runnable sent through
            // post passes it.
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** Values kept in the measurement SharedPreferences. */
    public static final class Prefs {
        public final Pref<String> deepLinkUri;
        public final Pref<Long> deepLinkTimestamp;
        public final Pref<Boolean> deferredDeepLinkFetched;

        Prefs(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
            deepLinkUri = new Pref<>(preferences, "deeplink_uri", "");
            deepLinkTimestamp = new Pref<>(preferences, "deeplink_timestamp", 0L);
            deferredDeepLinkFetched = new Pref<>(preferences, "deferred_deeplink_fetched", false);
        }
    }

    /** One String, Long or Boolean preference with its default. */
    public static final class Pref<T> {
        private final SharedPreferences preferences;
        private final String key;
        private final T defaultValue;

        Pref(SharedPreferences preferences, String key, T defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // getAll gives back the stored object in the type it was saved with, so one method
            // serves all three types; an absent key gives the default, so deeplink_timestamp reads
            // 0 until it is first set.
            Object value = preferences.getAll().get(key);
            return value != null ? (T) value : defaultValue;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            // The put method is chosen by the value's runtime type, not by T; anything that is
            // neither String nor Long goes to putBoolean.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putBoolean(key, (Boolean) value);
            }
            // apply updates the in-memory values at once and writes to disk later, so a get right
            // after set sees the new value.
            editor.apply();
        }
    }

    /** Context-bound helpers. */
    public static final class Utils {
        private final Context context;
        private final Logger logger;

        Utils(Context context, Logger logger) {
            this.context = context;
            this.logger = logger;
        }

        public Context getContext() {
            return context;
        }

        public Logger getLogger() {
            return logger;
        }

        /** A deep link is valid when some activity can view it. */
        public boolean isValidDeepLink(String deepLink) {
            if (TextUtils.isEmpty(deepLink)) {
                return false;
            }
            // Asks for activities that accept ACTION_VIEW of the parsed URI; a single match makes
            // the link valid.
            List<?> activities = context.getPackageManager()
                    .queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)), 0);
            return !activities.isEmpty();
        }
    }

    /** Hands each logged event to the registered callbacks. */
    public static final class EventLogger {
        /**
         * Copy-on-write lets callbacks be added while logEvent is iterating; a running loop keeps
         * seeing the list as it was when the loop began.
         */
        public final List<EventCallback> callbacks = new CopyOnWriteArrayList<>();
        private final Clock clock;

        EventLogger(Clock clock) {
            this.clock = clock;
        }

        public void logEvent(String origin, String name, Bundle params) {
            logEvent(origin, name, params, clock.currentTimeMillis());
        }

        public void logEvent(String origin, String name, Bundle params, long timestamp) {
            for (EventCallback callback : callbacks) {
                // Each callback gets its own copy of the params, so keys one callback adds or
                // removes do not reach the next callback or the caller.
                callback.onEvent(timestamp, new Bundle(params), name, origin);
            }
        }
    }
}
