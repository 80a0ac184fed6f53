package protobuf.encoder;

/**
 * An enum implementing this interface is encoded as {@link #getNumber()} instead of its ordinal.
 */
public interface ProtoEnum {
    int getNumber();
}
