package app.json;

import encoding.ValueContext;
import encoding.ValueEncoder;

import java.io.IOException;

/**
 * An {@link ValueEncoder} for writing strings in the object output.
 */
public final class StringEncoder implements ValueEncoder {
  @Override
  public final void encode(Object value, Object output) throws IOException {
    String str = (String) value;
    ValueContext context = (ValueContext) output;

    // Writes the string as a bare JSON value; no field name is written here.
    context.putString(str);
  }
}
