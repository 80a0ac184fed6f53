/*
 * Action that sets a module as the built-ins module of a BuiltIns object, once only. A second call
 * on the same BuiltIns finds the field already set and throws AssertionError naming both the
 * current module and the one being set. The return value is always null.
 */
package builtins;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public final class BuiltInsModuleSetter implements Function0 {
    public final ModuleDescriptorImpl module;
    public final BuiltIns builtIns;

    public BuiltInsModuleSetter(BuiltIns builtIns, ModuleDescriptorImpl module) {
        this.builtIns = builtIns;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        BuiltIns builtIns = this.builtIns;
        ModuleDescriptorImpl currentModule = builtIns.builtInsModule;
        ModuleDescriptorImpl newModule = this.module;
        if (currentModule != null) {
            throw new AssertionError("Built-ins module is already set: " + builtIns.builtInsModule + " (attempting to reset to " + newModule + ")");
        }
        builtIns.builtInsModule = newModule;
        return null;
    }
}
