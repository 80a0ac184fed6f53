/*
 * Serializes objects to the protocol buffers wire format on the stream held in out, and serves as
 * the ObjectEncoderContext that registered encoders call for each field. encodeObject dispatches
 * on the runtime type. Strings, byte arrays, maps and nested objects become length-delimited
 * fields, floats and doubles become fixed little-endian fields, and integers, booleans and enums
 * become varints. Nested objects are encoded twice, first into a counting stream to learn their
 * length prefix and then for real, by swapping out temporarily. Each field number is the tag of
 * the Protobuf annotation on the field's descriptor, and a missing annotation raises
 * EncodingException.
 */
package protobuf.encoder;

import common.Maps;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Field numbers 1 and 2 are the key and value positions of the entry message that protobuf's
     * map encoding uses. MAP_ENTRY_ENCODER is handed each Map.Entry under the map's own field
     * number.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        ProtobufAnnotation keyTag = new ProtobufAnnotation(1);
        Class<Protobuf> annotationType = Protobuf.class;
        // Each annotation map holds a single entry, from the Protobuf class to its tag, which is
        // the entry getFieldNumber looks up.
        HashMap keyAnnotations = new HashMap<>(java.util.Collections.singletonMap(annotationType, keyTag));
        KEY_DESCRIPTOR = new FieldDescriptor("key", Maps.wrap(keyAnnotations));
        ProtobufAnnotation valueTag = new ProtobufAnnotation(2);
        HashMap valueAnnotations = new HashMap<>(java.util.Collections.singletonMap(annotationType, valueTag));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Maps.wrap(valueAnnotations));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }

    public static int getFieldNumber(FieldDescriptor descriptor) {
        Protobuf annotation = (Protobuf) descriptor.annotations.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufAnnotation) annotation).tag;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException {
        // Zero is always omitted here, since there is no skipEmpty flag. The key is tag << 3 with
        // wire type 0: for tag 3 and value 150 the bytes are 0x18, 0x96, 0x01.
        if (value != 0) {
            Protobuf annotation = (Protobuf) descriptor.annotations.get(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
            writeVarint64(value);
        }
        return this;
    }

    public final ProtobufEncoder encodeObject(FieldDescriptor descriptor, Object obj, boolean skipEmpty) throws IOException {
        // A null value writes nothing at all, even with skipEmpty false.
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipEmpty && charSequence.length() == 0) {
                return this;
            }
            // The key is (field << 3) | 2, followed by the UTF-8 byte length. For field 1 and "hi"
            // the output is 0x0A 0x02 0x68 0x69.
            writeVarint32((getFieldNumber(descriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        }
        if (obj instanceof Collection) {
            // Each element is written as its own field with the same number, so a list becomes an
            // unpacked repeated field. Passing false keeps zero and empty elements, so element
            // positions survive.
            Iterator elements = ((Collection) obj).iterator();
            while (elements.hasNext()) {
                encodeObject(descriptor, elements.next(), false);
            }
            return this;
        }
        if (obj instanceof Map) {
            Iterator entries = ((Map) obj).entrySet().iterator();
            while (entries.hasNext()) {
                // Each entry becomes a length-delimited sub-message under the map's field number.
                // It is passed false, so an entry that encodes to nothing still writes a
                // zero-length prefix.
                encodeLengthDelimited(MAP_ENTRY_ENCODER, descriptor, (Map.Entry) entries.next(), false);
            }
            return this;
        }
        if (obj instanceof Double) {
            encodeDouble(descriptor, ((Double) obj).doubleValue(), skipEmpty);
            return this;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipEmpty && floatValue == 0.0f) {
                return this;
            }
            // Wire type 5 is fixed 32-bit. For example, 1.0f is followed by the bytes 00 00 80 3F.
            writeVarint32((getFieldNumber(descriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        }
        // Number types that reach this point go through longValue and are written as a varint with
        // wire type 0.
        if (obj instanceof Number) {
            long longValue = ((Number) obj).longValue();
            if (skipEmpty && longValue == 0) {
                return this;
            }
            Protobuf annotation = (Protobuf) descriptor.annotations.get(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
            writeVarint64(longValue);
            return this;
        }
        if (obj instanceof Boolean) {
            encodeInt(descriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipEmpty);
            return this;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipEmpty && bytes.length == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(descriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        }
        Class<?> cls = obj.getClass();
        // Both registries are looked up by exact runtime class, so a subclass of a registered type
        // does not match. Object encoders win over value encoders, and both win over the enum
        // branches below.
        ObjectEncoder objectEncoder = this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            encodeLengthDelimited(objectEncoder, descriptor, obj, skipEmpty);
            return this;
        }
        ValueEncoder valueEncoder = this.valueEncoders.get(cls);
        if (valueEncoder != null) {
            ValueEncoderContext valueEncoderContext = this.valueContext;
            // The one shared valueContext is reset before each use. Clearing encoded lets the
            // value encoder write one value, and it carries this field's descriptor and skipEmpty.
            valueEncoderContext.encoded = false;
            valueEncoderContext.fieldDescriptor = descriptor;
            valueEncoderContext.skipEmpty = skipEmpty;
            valueEncoder.encode(obj, valueEncoderContext);
            return this;
        }
        if (obj instanceof ProtoEnum) {
            // Enums always pass true, so an enum whose number or ordinal is 0 is omitted, even
            // inside a list.
            encodeInt(descriptor, ((ProtoEnum) obj).getNumber(), true);
            return this;
        }
        if (obj instanceof Enum) {
            encodeInt(descriptor, ((Enum) obj).ordinal(), true);
            return this;
        }
        // Objects that match nothing go to fallbackEncoder, the encoder that ProtobufEngine passes
        // in.
        encodeLengthDelimited(this.fallbackEncoder, descriptor, obj, skipEmpty);
        return this;
    }

    public final void encodeDouble(FieldDescriptor descriptor, double d, boolean skipEmpty) throws IOException {
        if (skipEmpty && d == 0.0d) {
            return;
        }
        // Wire type 1 is fixed 64-bit, and eight little-endian bytes of the double follow the key.
        writeVarint32((getFieldNumber(descriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void encodeInt(FieldDescriptor descriptor, int value, boolean skipEmpty) throws IOException {
        if (skipEmpty && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf) descriptor.annotations.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufAnnotation) annotation).tag << 3);
        writeVarint32(value);
    }

    public final void encodeLengthDelimited(ObjectEncoder encoder, FieldDescriptor descriptor, Object obj, boolean skipEmpty) throws IOException {
        long length;
        // First pass only measures the encoded size, so the length prefix can be written before the content.
        try (CountingOutputStream counter = new CountingOutputStream()) {
            OutputStream outputStream = this.out;
            // While counting, every nested write goes to the counter, deeper length prefixes
            // included. The finally block restores out even if the encoder throws.
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = counter.length;
        }
        // An empty body is dropped only when skipEmpty is set, and otherwise a zero length is
        // written. A 3-byte body under field 2 yields 0x12 0x03 and then the body.
        if (skipEmpty && length == 0) {
            return;
        }
        writeVarint32((getFieldNumber(descriptor) << 3) | 2);
        writeVarint64(length);
        // The encoder runs a second time, so both calls must produce the same bytes for the length
        // prefix to match.
        encoder.encode(obj, this);
    }

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    /**
     * The stream is mutable because encodeLengthDelimited swaps in a counter. It starts as the
     * ByteArrayOutputStream given to the constructor.
     */
    public OutputStream out;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoder(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor descriptor, Object obj) throws IOException {
        // The add* entry points all pass true, so zero, false, empty and null values write
        // nothing.
        encodeObject(descriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean value) throws IOException {
        addInt(descriptor, value ? 1 : 0);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException {
        encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double d) throws IOException {
        encodeDouble(descriptor, d, true);
        return this;
    }

    public final void writeVarint32(int value) throws IOException {
        // The -128 mask keeps every bit above the low seven. Each pass writes seven bits with the
        // continuation bit 0x80 set: 300 gives 0xAC and then 0x02.
        while ((value & (-128)) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme on a long, ending with a byte whose high bit is clear. For example, the value 1
     * gives the single byte 0x01.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            long high = value & (-128);
            OutputStream outputStream = this.out;
            if (high == 0) {
                outputStream.write(((int) value) & 127);
                return;
            } else {
                outputStream.write((((int) value) & 127) | 128);
                value >>>= 7;
            }
        }
    }
}
