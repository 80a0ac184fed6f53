/*
 * Tests that the protobuf engine turns a Rec into wire-format bytes and rejects bad input. Rec
 * goes through REC, the one encoder registered in encode, which hands each of its twelve members
 * to the engine under field numbers 1 to 12. The engine's output is compared as a hex string. One
 * test checks the bytes of a fully set Rec, and the other checks two cases that throw
 * EncodingException.
 */
package protobuf.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class ProtobufEngineTest {
    enum Color implements ProtoEnum {
        RED;

        @Override
        public int getNumber() {
            // The engine writes this number rather than the ordinal, so RED is encoded as 58 03
            // and not 58 00.
            return 3;
        }
    }

    /**
     * This enum does not implement ProtoEnum, so its ordinal is written: ON becomes 60 01.
     */
    enum Mode { OFF, ON }

    static final class Rec {
        String name;
        int id;
        long big;
        double d;
        Float f;
        boolean on;
        byte[] raw;
        Rec child;
        Object nums;
        Object map;
        Color color;
        Mode mode;
    }

    /**
     * The engine takes the field number from the Protobuf entry of the annotation map. A
     * descriptor with an empty map throws, as the second test shows.
     */
    static FieldDescriptor field(int number) {
        return new FieldDescriptor("f" + number,
                Collections.<Class<?>, Object>singletonMap(Protobuf.class, new ProtobufAnnotation(number)));
    }

    /**
     * Fields are numbered in declaration order, and the tag is number times eight plus wire type,
     * so field 4, a double, gives 21. The child Rec is also encoded with REC, because encode
     * registers it for Rec.class.
     */
    static final ObjectEncoder<Rec> REC = (r, c) -> c.addObject(field(1), r.name)
            .addInt(field(2), r.id).addLong(field(3), r.big).addDouble(field(4), r.d)
            .addObject(field(5), r.f).addBoolean(field(6), r.on).addObject(field(7), r.raw)
            .addObject(field(8), r.child).addObject(field(9), r.nums).addObject(field(10), r.map)
            .addObject(field(11), r.color).addObject(field(12), r.mode);

    /**
     * Only Rec.class has an encoder, so a root of any other class, or a nested object of another
     * class, has none.
     */
    static String encode(Object root, ObjectEncoder<?> encoder) throws IOException {
        HashMap<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        encoders.put(Rec.class, encoder);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufEngine(encoders, new HashMap<>(), ProtobufEngine.Defaults.INSTANCE).encode(root, out);
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02x ", b));
        }
        return hex.toString().trim();
    }

    @Test
    public void writesWireFormat() throws IOException {
        Rec rec = new Rec();
        rec.name = "hé";
        rec.id = 150;
        rec.big = -1;
        rec.d = 1.0;
        rec.f = 1.0f;
        rec.on = true;
        rec.raw = new byte[] {1, 2};
        rec.child = new Rec();
        rec.child.name = "c";
        // Each list element gets its own 48 tag (48 01 48 00), and the element 0 is still written.
        rec.nums = Arrays.asList(1, 0);
        // The entry is written as a nested message, 52 05, with the key as field 1 (0a 01 6b) and
        // the value as field 2 (10 05).
        rec.map = Collections.singletonMap("k", 5);
        rec.color = Color.RED;
        rec.mode = Mode.ON;

        // Defaults (zero, false, null) are left out, so the child holds only its name.
        assertEquals("0a 03 68 c3 a9 10 96 01 18 ff ff ff ff ff ff ff ff ff 01 "
                + "21 00 00 00 00 00 00 f0 3f 2d 00 00 80 3f 30 01 3a 02 01 02 42 03 0a 01 63 "
                + "48 01 48 00 52 05 0a 01 6b 10 05 58 03 60 01", encode(rec, REC));
    }

    @Test
    public void rootWithoutEncoderAndFieldWithoutNumberThrow() {
        ObjectEncoder<Rec> unnumbered =
                (r, c) -> c.addInt(new FieldDescriptor("x", Collections.emptyMap()), 1);

        // The String root has no registered encoder.
        assertThrows(EncodingException.class, () -> encode("root", REC));
        assertThrows(EncodingException.class, () -> encode(new Rec(), unnumbered));
    }
}
