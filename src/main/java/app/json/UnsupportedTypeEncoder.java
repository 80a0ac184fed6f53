package app.json;

/**
 * Fallback {@link k9.d_2} that fails for every type without a registered encoder.
 */
public final class UnsupportedTypeEncoder implements k9.d_2 {
  @Override
  public final void a(Object value, Object context) {
    k9.e objectContext = (k9.e) context;

    // Always throws k9.b_2; the message names the value's class so the type lacking an encoder can
    // be found.
    throw new k9.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
