/*
 * Exercises the shared built-ins singleton. Each primitive maps to its array type and back to its
 * element type. Class lookup resolves names only inside the kotlin package and reports a miss as
 * an AssertionError. The built-ins module cannot be set a second time.
 */
package builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import org.junit.Test;

public class DefaultBuiltInsTest {
    private final DefaultBuiltIns builtIns = DefaultBuiltIns.INSTANCE;

    @Test
    public void primitiveArrayTablesMapBothWays() {
        for (PrimitiveType primitive : PrimitiveType.values()) {
            // Each primitive goes to its array type and back to its element type, so a wrong table
            // entry in either direction fails here.
            SimpleType array = builtIns.getPrimitiveArrayKotlinType(primitive);
            assertEquals(primitive.getArrayTypeName().asString(), array.toString());
            assertEquals(primitive.getTypeName().asString(), builtIns.getArrayElementType(array).toString());
        }
    }

    @Test
    public void classLookupSearchesTheBuiltInsPackageOnly() {
        assertEquals("String", builtIns.getBuiltInClassByName(Name.identifier("String")).getName().asString());
        AssertionError missing = assertThrows(AssertionError.class, () -> builtIns.getBuiltInClassByName(Name.identifier("HashMap")));
        assertEquals("Built-in class kotlin.HashMap is not found", missing.getMessage());
    }

    @Test
    public void moduleIsSetOnlyOnce() {
        // Passing the module it already holds still fails, so the check is on being set at all,
        // not on the value.
        AssertionError e = assertThrows(AssertionError.class, () -> builtIns.setBuiltInsModule(builtIns.getBuiltInsModule()));
        assertTrue(e.getMessage().startsWith("Built-ins module is already set"));
    }
}
