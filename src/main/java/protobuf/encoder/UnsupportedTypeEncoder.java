package protobuf.encoder;

import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Fallback for objects with no registered encoder. It always throws EncodingException naming the
 * class.
 */
public final class UnsupportedTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
