package builtins;

import descriptors.ModuleDescriptor;
import functions.Producer;
import impl.ModuleDescriptorImpl;
import lambdas.ArityLambda;

public final class NullableTypeSupplier extends ArityLambda implements Producer {
    public final ModuleDescriptor module;

    public NullableTypeSupplier(ModuleDescriptorImpl module) {
        super(0);
        this.module = module;
    }

    /**
     * Returns the member scope of the reflect package in the given module, looked up again on
     * every call.
     */
    @Override
    public final Object invoke() {
        return this.module.getPackage(BuiltInNames.REFLECT_PACKAGE).getMemberScope();
    }
}
