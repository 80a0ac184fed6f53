/*
 * Declares the sink that an ObjectEncoder writes into. Each add call takes the field's descriptor,
 * which holds its name and annotations, plus a value of one type, and returns a context, so calls
 * can be chained.
 */
package encoding;

import java.io.IOException;

/**
 * Receives the named fields that an {@link ObjectEncoder} writes.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext addObject(FieldDescriptor descriptor, Object obj) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException;

    ObjectEncoderContext addDouble(FieldDescriptor descriptor, double value) throws IOException;
}
