package builtins;

import descriptors.PackageView;
import functions.Producer;

import java.util.Arrays;

public final class BuiltInTypeList implements Producer {
    public final BuiltIns builtIns;

    public BuiltInTypeList(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    /**
     * Returns four package views in a fixed order: built-ins, collections, ranges, annotation.
     */
    @Override
    public final Object invoke() {
        PackageView[] packages = new PackageView[4];
        BuiltIns builtIns = this.builtIns;
        packages[0] = builtIns.getBuiltInsModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE);
        packages[1] = builtIns.getBuiltInsModule().getPackage(BuiltInNames.COLLECTIONS_PACKAGE);
        packages[2] = builtIns.getBuiltInsModule().getPackage(BuiltInNames.RANGES_PACKAGE);
        packages[3] = builtIns.getBuiltInsModule().getPackage(BuiltInNames.ANNOTATION_PACKAGE);
        return Arrays.asList(packages);
    }
}
