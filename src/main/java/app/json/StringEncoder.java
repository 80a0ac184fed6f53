package app.json;

import java.io.IOException;

/**
 * An {@link k9.f_2} for writing strings in the object output.
 */
public final class StringEncoder implements k9.f_2 {
  @Override
  public final void a(Object value, Object output) throws IOException {
    String str = (String) value;
    k9.g_2 context = (k9.g_2) output;

    // Writes the string as a bare JSON value; no field name is written here.
    context.f(str);
  }
}
