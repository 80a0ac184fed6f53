package builtins;

import functions.Producer;
import lambdas.ArityLambda;

public final class ArrayTypeSupplier extends ArityLambda implements Producer {
    public final PrimitiveType primitive;

    public ArrayTypeSupplier(PrimitiveType primitive) {
        super(0);
        this.primitive = primitive;
    }

    /**
     * Returns the fully qualified name of the primitive type itself, not of its array type.
     */
    @Override
    public final Object invoke() {
        return BuiltInNames.BUILT_INS_PACKAGE.child(this.primitive.typeName);
    }
}
