package protobuf.encoder;

/**
 * Gives a field its protobuf field number. A {@link encoding.FieldDescriptor} carries it as a
 * {@link ProtobufAnnotation} under the key Protobuf.class.
 */
public @interface Protobuf {
    int tag();
}
