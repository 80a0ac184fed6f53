package protobuf.encoder;

import java.io.OutputStream;

/**
 * Discards what is written and counts the bytes in length.
 */
public final class CountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
