package encoding;

import java.io.IOException;

/**
 * Writes a value of type TValue through a context of type TContext. {@link ObjectEncoder} and
 * {@link ValueEncoder} fix the context type.
 */
public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
