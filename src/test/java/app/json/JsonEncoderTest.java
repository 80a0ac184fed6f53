/*
 * Tests JsonEncoder built from a JsonConfig. A Pet encoder registered for Pet writes four fields
 * through the context in a fixed order, and the encoder handles every value nested in them. The
 * first test checks the full text for a graph that mixes a date, a boolean, a double, arrays, a
 * byte array, a list holding null, a plain enum and a CodedEnum. The second test turns on
 * ignoreNullValues, and the third checks which inputs throw EncodingException.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonEncoderTest {
  /**
   * Has no code, so it is expected to be written by name.
   */
  enum Size { SMALL, LARGE }

  /**
   * Implements CodedEnum, so it is expected as its code, 7, rather than its name.
   */
  enum Kind implements CodedEnum {
    CAT;

    @Override
    public int getCode() {
      return 7;
    }
  }

  static final class Pet {
    final String name;
    final int age;
    final Map<String, Object> extra;
    final Pet child;

    Pet(String name, int age, Map<String, Object> extra, Pet child) {
      this.name = name;
      this.age = age;
      this.extra = extra;
      this.child = child;
    }
  }

  static FieldDescriptor field(String name) {
    // Descriptors carry only a name, with an empty property map.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  /**
   * The call order sets the key order in the JSON; age goes through addInt, so it is written as a
   * bare number.
   */
  static final ObjectEncoder<Pet> PET = (pet, context) -> context.addObject(field("name"), pet.name)
      .addInt(field("age"), pet.age).addObject(field("extra"), pet.extra)
      .addObject(field("child"), pet.child);

  @Test
  public void encodesObjectGraph() {
    // LinkedHashMap keeps insertion order, so the expected text can list the keys in that order.
    Map<String, Object> extra = new LinkedHashMap<>();
    // A Date 1500 ms after the epoch is expected as ISO-8601 UTC text that keeps the milliseconds.
    extra.put("born", new Date(1500L));
    extra.put("ok", true);
    extra.put("n", 2.5);
    extra.put("ids", new int[] {1, 2});
    // A byte array is expected as Base64 text, while the int array becomes a JSON array.
    extra.put("chip", new byte[] {1, 2, 3});
    extra.put("tags", Arrays.asList("a", null));
    extra.put("size", Size.LARGE);
    extra.put("kind", Kind.CAT);
    Pet pet = new Pet("Rex", 3, extra, new Pet("Pup", 1, null, null));

    String json = new JsonEncoder(new JsonConfig().registerEncoder(Pet.class, PET)).encode(pet);

    assertEquals("{\"name\":\"Rex\",\"age\":3,\"extra\":{\"born\":\"1970-01-01T00:00:01.500Z\","
        + "\"ok\":true,\"n\":2.5,\"ids\":[1,2],\"chip\":\"AQID\",\"tags\":[\"a\",null],"
        + "\"size\":\"LARGE\",\"kind\":7},\"child\":{\"name\":\"Pup\",\"age\":1,\"extra\":null,"
        + "\"child\":null}}", json);
  }

  @Test
  public void ignoreNullValuesLeavesNullFieldsOut() {
    JsonConfig config = new JsonConfig().registerEncoder(Pet.class, PET);
    // With this flag the null extra and child fields are left out, not written as null.
    config.ignoreNullValues = true;

    assertEquals("{\"name\":\"Pup\",\"age\":1}",
        new JsonEncoder(config).encode(new Pet("Pup", 1, null, null)));
  }

  @Test
  public void nonStringKeysAndTypesWithoutEncoderThrow() {
    JsonEncoder encoder = new JsonEncoder(new JsonConfig());

    // Map keys must be strings, so an Integer key throws.
    assertThrows(EncodingException.class, () -> encoder.encode(Collections.singletonMap(1, "x")));
    // A type with no registered encoder throws instead of being written as an empty object.
    assertThrows(EncodingException.class, () -> encoder.encode(new Object()));
  }
}
