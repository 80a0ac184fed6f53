/*
 * Supplier that returns the package views of four standard built-in packages from the BuiltIns
 * module: the root built-ins package, collections, ranges and annotation, in that order.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import java.util.Arrays;

public final class BuiltInTypeList implements Function0 {
    public final BuiltIns builtIns;

    public BuiltInTypeList(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        PackageViewDescriptor[] packages = new PackageViewDescriptor[4];
        packages[0] = builtIns.getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME);
        packages[1] = builtIns.getBuiltInsModule().getPackage(StandardNames.COLLECTIONS_PACKAGE_FQ_NAME);
        packages[2] = builtIns.getBuiltInsModule().getPackage(StandardNames.RANGES_PACKAGE_FQ_NAME);
        packages[3] = builtIns.getBuiltInsModule().getPackage(StandardNames.ANNOTATION_PACKAGE_FQ_NAME);
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(packages);
    }
}
