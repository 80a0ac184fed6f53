/*
 * Zero-argument function that gives the fully qualified name of a primitive's array type in the
 * built-ins package, for example kotlin.IntArray for PrimitiveType.INT. The name is built again on
 * each call.
 */
package builtins;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

public final class PrimitiveArrayTypeFqNameSupplier extends Lambda implements Function0 {
    public final PrimitiveType primitive;

    public PrimitiveArrayTypeFqNameSupplier(PrimitiveType primitive) {
        super(0);
        this.primitive = primitive;
    }

    @Override
    public final Object invoke() {
        return StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(this.primitive.getArrayTypeName());
    }
}
