package builtins;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import functions.Mapper;
import impl.ModuleDescriptorImpl;
import lookup.LookupLocation;
import names.FqName;
import names.Name;
import scopes.MemberScope;

public final class BuiltInClassResolver implements Mapper {
    public final BuiltIns builtIns;

    public BuiltInClassResolver(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    /**
     * Searches only the built-ins package. A missing classifier, or one that is not a class,
     * raises AssertionError instead of returning null.
     */
    @Override
    public final Object invoke(Object obj) {
        Name name = (Name) obj;
        ModuleDescriptorImpl module = this.builtIns.getBuiltInsModule();
        FqName packageName = BuiltInNames.BUILT_INS_PACKAGE;
        MemberScope scope = module.getPackage(packageName).getMemberScope();
        ClassifierDescriptor classifier = scope.getContributedClassifier(name, LookupLocation.FROM_BUILTINS);
        if (classifier == null) {
            throw new AssertionError("Built-in class " + packageName.child(name) + " is not found");
        }
        if (!(classifier instanceof ClassDescriptor)) {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
        }
        return (ClassDescriptor) classifier;
    }
}
