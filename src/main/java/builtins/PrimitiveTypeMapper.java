/*
 * Builds the primitive type tables of a BuiltIns object. For every PrimitiveType it looks up the
 * element type and the array type by short name and records three mappings. For INT these are INT
 * to IntArray, Int to IntArray, and IntArray back to Int.
 */
package builtins;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class PrimitiveTypeMapper implements Function0 {
    public final BuiltIns builtIns;

    public PrimitiveTypeMapper(BuiltIns builtIns) { this.builtIns = builtIns; }

    @Override
    public final Object invoke() {
        EnumMap primitiveToArray = new EnumMap(PrimitiveType.class);
        HashMap elementToArray = new HashMap();
        HashMap arrayToElement = new HashMap();
        for (PrimitiveType primitive : PrimitiveType.values()) {
            String typeName = primitive.getTypeName().asString();
            SimpleType type = BuiltIns.getBuiltInType(builtIns, typeName);
            SimpleType arrayType = BuiltIns.getBuiltInType(builtIns, primitive.getArrayTypeName().asString());
            primitiveToArray.put(primitive, arrayType);
            elementToArray.put(type, arrayType);
            // The reverse map turns an array type back into its element type without a search.
            arrayToElement.put(arrayType, type);
        }
        return new BuiltIns.PrimitiveTables(primitiveToArray, elementToArray, arrayToElement);
    }
}
