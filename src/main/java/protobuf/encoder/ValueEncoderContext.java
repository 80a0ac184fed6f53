package protobuf.encoder;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueContext;

import java.io.IOException;

/**
 * Lets a ValueEncoder write a single scalar in place of an object. The field descriptor and the
 * skipEmpty flag are set by ProtobufEncoder before each call.
 */
public final class ValueEncoderContext implements ValueContext {
    public boolean encoded = false;
    public FieldDescriptor fieldDescriptor;
    public boolean skipEmpty = false;

    public final ProtobufEncoder encoder;

    @Override
    public final ValueContext putString(String str) throws IOException {
        // A second put in the same encode call throws. The flag is cleared only by
        // ProtobufEncoder.
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        // With skipEmpty set, an empty string or false writes nothing.
        this.encoder.encodeObject(this.fieldDescriptor, str, this.skipEmpty);
        return this;
    }

    @Override
    public final ValueContext putBoolean(boolean value) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        this.encoder.encodeInt(this.fieldDescriptor, value ? 1 : 0, this.skipEmpty);
        return this;
    }

    public ValueEncoderContext(ProtobufEncoder protobufEncoder) {
        this.encoder = protobufEncoder;
    }
}
