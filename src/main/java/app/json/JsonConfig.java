/*
 * Holds the encoder tables that JsonEncoder hands to each new JsonEncodingContext. The constructor
 * seeds value encoders for String, Boolean and Date. registerEncoder adds object encoders, and
 * each put into one table removes the same class from the other, so a class sits in only one
 * table. Object encoders write their output inside JSON braces. Value encoders write a bare value.
 */
package app.json;

import config.EncoderConfig;

import encoding.ObjectEncoder;
import encoding.ValueContext;
import encoding.ValueEncoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Registers {@link ObjectEncoder}s for certain classes, used by {@link JsonEncoder} to convert objects
 * to their JSON representation.
 * <p>
 * String, Boolean and Date values have built-in value encoders.
 */
public final class JsonConfig implements EncoderConfig<JsonConfig> {
  public static final UnsupportedTypeEncoder unsupportedEncoder = new UnsupportedTypeEncoder();
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final DateEncoder dateEncoder = new DateEncoder();

  /**
   * Both tables are keyed by exact Class, and the context looks them up with obj.getClass(), so a
   * subclass of a registered class does not match its parent's entry.
   */
  public final HashMap objectEncoders = new HashMap<>();
  public final HashMap valueEncoders = new HashMap<>();
  public final UnsupportedTypeEncoder fallbackEncoder = unsupportedEncoder;
  /**
   * When false, a null field is written as the name followed by JSON null. When true, the whole
   * field is omitted.
   */
  public boolean ignoreNullValues = false;

  public JsonConfig() {
    valueEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, dateEncoder);
    objectEncoders.remove(Date.class);
  }

  @Override
  public final JsonConfig registerEncoder(Class cls, ObjectEncoder encoder) {
    // Registering String, Boolean or Date here drops its built-in value encoder, so such values
    // are then wrapped in braces. Returning this allows calls to be chained.
    objectEncoders.put(cls, encoder);
    valueEncoders.remove(cls);
    return this;
  }

  /**
   * An {@link ValueEncoder} for encoding Java {@link Date} objects to the Zulu format.
   */
  public static final class DateEncoder implements ValueEncoder {
    /**
     * The literal 'Z' in the pattern is only correct because the static block fixes the zone to
     * UTC. For example, new Date(0) formats as 1970-01-01T00:00:00.000Z.
     */
    public static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
      Date date = (Date) value;
      ValueContext context = (ValueContext) output;

      context.putString(dateFormat.format(date));
    }
  }
}
