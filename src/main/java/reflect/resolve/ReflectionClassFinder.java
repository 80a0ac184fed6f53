package reflect.resolve;

import checks.NullChecks;

import javalookup.JavaClassLookup;

import naming.ClassIdentifier;
import naming.QualifiedName;

import reflected.ReflectedClass;
import reflected.ReflectedPackage;

import runtime.ClassLoading;

import text.StringOps;

/**
 * Finds classes by loading them through the given class loader.
 */
public final class ReflectionClassFinder implements JavaClassLookup {

    public final ClassLoader classLoader;

    @Override
    public final ReflectedClass findClass(JavaClassLookup.Request request) {
        ClassIdentifier classId = request.classId;

        QualifiedName packageFqName = classId.getPackageFqName();
        NullChecks.checkExpressionNotNull(packageFqName, "classId.packageFqName");

        // Nested classes are loaded by their binary name.
        String className = StringOps.replace(classId.getRelativeClassName().asString(), '.', '$');

        // Root-package classes get no leading dot. Example: package a.b, relative name Outer.Inner
        // gives "a.b.Outer$Inner".
        String fqName = packageFqName.isRoot()
                ? className
                : packageFqName.asString() + '.' + className;

        Class<?> clazz = ClassLoading.tryLoadClass(classLoader, fqName);

        // null when the loader cannot load the class.
        return clazz != null ? new ReflectedClass(clazz) : null;
    }

    @Override
    public final void knownClassNames(QualifiedName packageFqName) {
        // Only validates its argument; nothing is listed.
        NullChecks.checkParameterNotNull(packageFqName, "packageFqName");
    }

    @Override
    public final ReflectedPackage findPackage(QualifiedName fqName) {
        NullChecks.checkParameterNotNull(fqName, "fqName");
        // Always returns a package, whether or not any class exists in it.
        return new ReflectedPackage(fqName);
    }

    public ReflectionClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
