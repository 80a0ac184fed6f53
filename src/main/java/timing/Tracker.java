package timing;

/**
 * The process-wide timing helper; every user shares one instance.
 */
public final class Tracker {
    private static Tracker instance;

    private Tracker() {
    }

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }
}
