package app.json;

import java.io.IOException;

/**
 * An {@link k9.f_2} for writing booleans in the object output.
 */
public final class BooleanEncoder implements k9.f_2 {
  @Override
  public final void a(Object value, Object output) throws IOException {
    Boolean bool = (Boolean) value;
    k9.g_2 context = (k9.g_2) output;

    // Unboxed to boolean; encodeValue handles null before any value encoder is reached.
    context.g(bool);
  }
}
