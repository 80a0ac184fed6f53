/*
 * Function that looks up a built-in class by its short name. It takes the built-ins package from
 * the BuiltIns module and asks that package's member scope for the classifier with this name. The
 * result is returned only when the classifier exists and is a class descriptor.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

public final class BuiltInClassResolver implements Function1 {
    public final BuiltIns builtIns;

    public BuiltInClassResolver(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Name; any other object throws ClassCastException.
        Name name = (Name) obj;
        ModuleDescriptorImpl module = this.builtIns.getBuiltInsModule();
        FqName packageName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
        MemberScope scope = module.getPackage(packageName).getMemberScope();
        ClassifierDescriptor classifier = scope.getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS);
        if (classifier == null) {
            // A missing name throws AssertionError that gives the full qualified name; for the
            // name Int, for example, the message shows kotlin.Int.
            throw new AssertionError("Built-in class " + packageName.child(name) + " is not found");
        }
        // A classifier that is found but is not a class, such as a type alias, is also rejected.
        if (!(classifier instanceof ClassDescriptor)) {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
        }
        return classifier;
    }
}
