package app.json;

import encoding.ValueContext;
import encoding.ValueEncoder;

import java.io.IOException;

/**
 * An {@link ValueEncoder} for writing booleans in the object output.
 */
public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object value, Object output) throws IOException {
    Boolean bool = (Boolean) value;
    ValueContext context = (ValueContext) output;

    // Unboxed to boolean; encodeValue handles null before any value encoder is reached.
    context.putBoolean(bool);
  }
}
