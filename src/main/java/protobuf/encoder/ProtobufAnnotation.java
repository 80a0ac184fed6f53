package protobuf.encoder;

import java.lang.annotation.Annotation;

/**
 * A {@link Protobuf} value made at run time, holding the field number.
 */
public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
