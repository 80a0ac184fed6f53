package app.json;

import encoding.EncodingException;
import encoding.ObjectEncoder;

/**
 * Fallback {@link ObjectEncoder} that fails for every type without a registered encoder.
 */
public final class UnsupportedTypeEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object context) {
    // Always throws EncodingException; the message names the value's class so the type lacking an encoder can
    // be found.
    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
