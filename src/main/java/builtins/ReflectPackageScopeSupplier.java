/*
 * Zero-argument function that returns the member scope of the kotlin.reflect package view in the
 * given module; the lookup is repeated on every call.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

public final class ReflectPackageScopeSupplier extends Lambda implements Function0 {
    public final ModuleDescriptor module;

    public ReflectPackageScopeSupplier(ModuleDescriptorImpl module) {
        super(0);
        this.module = module;
    }

    @Override
    public final Object invoke() {
        return this.module.getPackage(StandardNames.KOTLIN_REFLECT_FQ_NAME).getMemberScope();
    }
}
