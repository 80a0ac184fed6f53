package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers.
 */
public final class Maps {
    private Maps() {
    }

    /**
     * Returns an unmodifiable copy of map.
     */
    public static <K, V> Map<K, V> wrap(Map<K, V> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
