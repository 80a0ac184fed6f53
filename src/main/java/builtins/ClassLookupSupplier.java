package builtins;

import functions.Producer;
import lambdas.ArityLambda;

public final class ClassLookupSupplier extends ArityLambda implements Producer {
    public final PrimitiveType primitive;

    public ClassLookupSupplier(PrimitiveType primitive) {
        super(0);
        this.primitive = primitive;
    }

    /**
     * Returns the fully qualified name of the primitive's array type within the built-ins package.
     */
    @Override
    public final Object invoke() {
        return BuiltInNames.BUILT_INS_PACKAGE.child(this.primitive.arrayTypeName);
    }
}
