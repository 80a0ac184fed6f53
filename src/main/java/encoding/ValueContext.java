package encoding;

import java.io.IOException;

/**
 * Receives the single value that a {@link ValueEncoder} writes.
 */
public interface ValueContext {
    ValueContext putString(String str) throws IOException;

    ValueContext putBoolean(boolean value) throws IOException;
}
