package config;

import encoding.ObjectEncoder;

/**
 * A configuration that object encoders are registered in, per class.
 */
public interface EncoderConfig<T extends EncoderConfig<T>> {
    /**
     * Registers encoder for type and returns this config. Optional: a config that holds no
     * registry throws UnsupportedOperationException.
     */
    default <U> T registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        throw new UnsupportedOperationException("This config does not register encoders");
    }
}
