package app.measurement;

import java.util.concurrent.TimeUnit;

public final class Flags {
    /** Age in milliseconds after which a stored deep link counts as expired. */
    public static final Flag<Long> DEEP_LINK_EXPIRY =
            new Flag<>("measurement.deep_link.expiry_millis", TimeUnit.HOURS.toMillis(1));
    /** Whether the deferred deep link event carries gbraid and gad_source. */
    public static final Flag<Boolean> DEEP_LINK_GBRAID_ENABLED =
            new Flag<>("measurement.deep_link.gbraid_enabled", true);

    private Flags() {
    }
}
