package encoding;

/**
 * Writes an object as named fields through an {@link ObjectEncoderContext}.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
