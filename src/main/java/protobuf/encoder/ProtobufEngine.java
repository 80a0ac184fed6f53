/*
 * Encodes one root object with the encoder registered for its exact class. Each call builds a
 * fresh ProtobufEncoder over the given stream. The registries and fallback are handed unchanged to
 * that encoder, which uses them for nested fields.
 */
package protobuf.encoder;

import config.EncoderConfig;

import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEngine {
    public static final class Defaults implements EncoderConfig<Defaults> {
        /**
         * A shared fallback instance that callers can pass to the constructor.
         */
        public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();
    }

    public final void encode(Object obj, ByteArrayOutputStream out) throws IOException {
        final ProtobufEncoder protobufEncoder = new ProtobufEncoder(out, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null root writes nothing. An unregistered root class throws before any byte is
        // written.
        if (obj == null) {
            return;
        }
        ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        objectEncoder.encode(obj, protobufEncoder);
    }

    public ProtobufEngine(HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
}
