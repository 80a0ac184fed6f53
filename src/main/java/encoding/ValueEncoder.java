package encoding;

/**
 * Writes an object as one bare value through a {@link ValueContext}.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueContext> {
}
