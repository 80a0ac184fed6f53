/*
 * Fallback encoder that accepts no type: every call throws EncodingException naming the value's
 * canonical class.
 */
package protobuf.encoder;

import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
