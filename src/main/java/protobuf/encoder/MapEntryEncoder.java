package protobuf.encoder;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a map entry as a nested message: the key as field 1, the value as field 2.
 */
public final class MapEntryEncoder implements ObjectEncoder<Map.Entry<?, ?>> {
    @Override
    public void encode(Map.Entry<?, ?> entry, ObjectEncoderContext context) throws IOException {
        context.addObject(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.addObject(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
