package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Encodes objects to JSON with {@link android.util.JsonWriter}, using the encoders registered in a
 * {@link JsonConfig}.
 */
public final class JsonEncoder {
  public final JsonConfig config;

  public JsonEncoder(JsonConfig config) {
    this.config = config;
  }

  public final String encode(Object object) {
    StringWriter stringWriter = new StringWriter();
    try {
      encodeTo(object, stringWriter);
    } catch (IOException unused) {
      // ignored: writing to a StringWriter does not fail
    }
    return stringWriter.toString();
  }

  public final void encodeTo(Object object, Writer writer) throws IOException {
    JsonEncodingContext jsonEncodingContext = new JsonEncodingContext(writer, config.objectEncoders,
        config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);

    jsonEncodingContext.encodeValue(object);
    // Throws IllegalStateException if the context became inactive while encoding.
    jsonEncodingContext.ensureActive();

    // Flushing pushes the JsonWriter output into the caller's writer; the writer is left open.
    jsonEncodingContext.writer.flush();
  }
}
