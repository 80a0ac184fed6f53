/*
 * Keeps one Channel for each of four log priorities. Each channel writes through Log.println at
 * its fixed priority, and the value helpers add their values after a colon.
 */
package app.measurement;

import android.util.Log;

/**
 * The measurement log, tag "FA", one channel a priority.
 */
public final class Logger extends AnalyticsCore.Component {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(Object value, String message) {
            // For example, logWithValue(1500, "pause time") prints "pause time: 1500", and a null
            // value prints as "null".
            log(message + ": " + value);
        }

        public void logWithValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }

        public void logFormatted(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}
