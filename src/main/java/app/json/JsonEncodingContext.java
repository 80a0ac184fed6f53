/*
 * Turns an object graph into JSON through an Android JsonWriter that wraps the caller's Writer.
 * encodeValue dispatches on the runtime type in this order: null, Number, arrays, Collection, Map,
 * an exact-class object encoder, a value encoder, Enum, then the fallback. Object encoders call
 * back into addBoolean/addInt/addLong/addDouble/addObject to write named fields inside the braces
 * opened for them. Value encoders call putString/putBoolean to write one bare value. Nested values
 * recurse through encodeField and encodeValue on the same writer. ensureActive is called before
 * most writes.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueContext;
import encoding.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of {@link ObjectEncoderContext} and
 * {@link ValueContext}.
 */
public final class JsonEncodingContext implements ObjectEncoderContext, ValueContext {
  /**
   * Read only by ensureActive. While it is true, writes go ahead.
   */
  public boolean active = true;
  public final JsonWriter writer;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;

  /**
   * The two tables are kept by reference, so later changes to the JsonConfig maps are seen by this
   * context.
   */
  public JsonEncodingContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders,
      UnsupportedTypeEncoder unsupportedTypeEncoder, boolean ignoreNullValues) {
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = unsupportedTypeEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Each add method writes the name and then the value. JsonWriter accepts a name only inside an
   * object, which encodeValue opens before calling an object encoder.
   */
  @Override
  public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean value) throws IOException {
    // The descriptor's name is written as the JSON field name.
    String fieldName = descriptor.name;

    ensureActive();
    writer.name(fieldName);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException {
    String fieldName = descriptor.name;

    ensureActive();
    writer.name(fieldName);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException {
    String fieldName = descriptor.name;

    ensureActive();
    writer.name(fieldName);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double value) throws IOException {
    String fieldName = descriptor.name;

    ensureActive();
    writer.name(fieldName);
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueContext putString(String string) throws IOException {
    ensureActive();
    writer.value(string);
    return this;
  }

  @Override
  public final ValueContext putBoolean(boolean value) throws IOException {
    ensureActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addObject(FieldDescriptor descriptor, Object obj) throws IOException {
    // Going through encodeField means object fields follow the ignoreNullValues rule, unlike the
    // primitive add methods.
    return encodeField(obj, descriptor.name);
  }

  /**
   * Writes a named field. A null value is skipped when null values are ignored and written as
   * JSON null otherwise.
   *
   * @param obj       the value of the field.
   * @param fieldName the name of the field.
   * @return this context.
   */
  public final JsonEncodingContext encodeField(Object obj, String fieldName)
      throws IOException {
    // For a null field named "a", the field is left out entirely when nulls are ignored, and
    // becomes "a":null otherwise. A non-null value is written the same way in both branches.
    if (this.ignoreNullValues) {
      if (obj == null) {
        return this;
      }
      ensureActive();
      writer.name(fieldName);
      return encodeValue(obj);
    }
    ensureActive();
    writer.name(fieldName);
    if (obj == null) {
      writer.nullValue();
      return this;
    }
    return encodeValue(obj);
  }

  /**
   * Encode a value using the registered {@link ObjectEncoder}. If no encoder is
   * found
   * for the value, the {@link ObjectEncoder} {@link #fallbackEncoder} will be
   * used.
   *
   * @param obj the object to be encoded.
   * @return this context.
   */
  public final JsonEncodingContext encodeValue(Object obj) throws IOException {
    // A null reached here, such as a top-level null or a null array or collection element, is
    // always written as JSON null whatever ignoreNullValues says.
    if (obj == null) {
      writer.nullValue();
      return this;
    } else if (obj instanceof Number) {
      // Numbers are tested before the encoder tables, so an encoder registered for Integer or any
      // other Number type is never consulted.
      writer.value((Number) obj);
      return this;
    } else if (obj.getClass().isArray()) {
      // byte[] becomes one Base64 string rather than an array; with Base64.NO_WRAP, no
      // line breaks are added.
      if (obj instanceof byte[]) {
        byte[] bytes = (byte[]) obj;
        ensureActive();
        writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        return this;
      } else {
        // Primitive arrays are written element by element directly. Number[] and other object
        // arrays recurse, so their null elements become null and nested values are dispatched
        // again.
        writer.beginArray();
        if (obj instanceof int[]) {
          for (int value : (int[]) obj) {
            writer.value(value);
          }
        } else if (obj instanceof long[]) {
          for (long value : (long[]) obj) {
            ensureActive();
            writer.value(value);
          }
        } else if (obj instanceof double[]) {
          for (double value : (double[]) obj) {
            writer.value(value);
          }
        } else if (obj instanceof boolean[]) {
          for (boolean value : (boolean[]) obj) {
            writer.value(value);
          }
        } else if (obj instanceof Number[]) {
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          for (Object element : (Object[]) obj) {
            encodeValue(element);
          }
        }
        writer.endArray();
        return this;
      }
    } else if (obj instanceof Collection) {
      Collection collection = (Collection) obj;
      // Elements come out in the collection's iterator order, so a Set's JSON order follows that
      // set's iteration.
      writer.beginArray();
      Iterator iterator = collection.iterator();
      while (iterator.hasNext()) {
        encodeValue(iterator.next());
      }
      writer.endArray();
      return this;
    } else if (obj instanceof Map) {
      Map<Object, Object> map = (Map<Object, Object>) obj;
      // Entries are written in the map's iteration order. Each value goes through encodeField, so
      // null values honour ignoreNullValues.
      writer.beginObject();
      for (Map.Entry<Object, Object> entry : map.entrySet()) {
        Object key = entry.getKey();
        // A non-String key fails this cast, and the ClassCastException is rethrown as EncodingException
        // naming the key and its type.
        try {
          encodeField(entry.getValue(), (String) key);
        } catch (ClassCastException e) {
          throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s "
              + "of type %s instead.", key, key.getClass()), e);
        }
      }
      writer.endObject();
      return this;
    } else {
      Class<?> cls = obj.getClass();
      // This is an exact-class lookup. A subclass of a registered class continues to the value
      // encoders, Enum and the fallback.
      Encoder objectEncoder = this.objectEncoders.get(cls);
      if (objectEncoder != null) {
        // The braces are opened here, so an object encoder only has to add fields.
        writer.beginObject();
        objectEncoder.encode(obj, this);
        writer.endObject();
        return this;
      } else {
        // Value encoders write a bare JSON value with no surrounding braces.
        Encoder valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
          return this;
        } else if (obj instanceof Enum) {
          // CodedEnum takes priority over the constant's name. A constant whose getCode returns 3
          // is written as 3, and any other enum is written as its name string.
          if (obj instanceof CodedEnum) {
            int code = ((CodedEnum) obj).getCode();
            ensureActive();
            writer.value(code);
          } else {
            String name = ((Enum) obj).name();
            ensureActive();
            writer.value(name);
          }
          return this;
        } else {
          // The fallback gets the same brace wrapping as a registered object encoder.
          writer.beginObject();
          this.fallbackEncoder.encode(obj, this);
          writer.endObject();
          return this;
        }
      }
    }
  }

  /**
   * Throws IllegalStateException once active is false, so each guarded write fails before touching
   * the writer.
   */
  public final void ensureActive() {
    if (!this.active) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot "
          + "use this context anymore.");
    }
  }
}
