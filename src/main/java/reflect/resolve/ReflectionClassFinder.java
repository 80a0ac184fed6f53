/*
 * Locates Java classes for the resolver by building a JVM binary name and loading it with the
 * given class loader. Package lookups always succeed with a fresh package object. No listing of
 * class names in a package is offered.
 */
package reflect.resolve;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;


public final class ReflectionClassFinder implements JavaClassFinder {

    /**
     * Every findClass call loads through this loader.
     */
    public final ClassLoader classLoader;

    @Override
    public final ReflectJavaClass findClass(JavaClassFinder.Request request) {
        ClassId classId = request.getClassId();

        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");

        // Nested classes are loaded by their binary name.
        String className = classId.getRelativeClassName().asString().replace('.', '$');

        // For package x.y and relative name A.B, the loaded name is x.y.A$B. In the root package
        // it is just A$B.
        String fqName = packageFqName.isRoot()
                ? className
                : packageFqName.asString() + '.' + className;

        Class<?> clazz = ReflectJavaClassFinderKt.tryLoadClass(classLoader, fqName);

        // When the load fails the request yields null rather than an exception.
        return clazz != null ? new ReflectJavaClass(clazz) : null;
    }

    @Override
    public final Set<String> knownClassNamesInPackage(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Null is returned for every package, so callers get no name set to check against.
        return null;
    }

    @Override
    public final ReflectJavaPackage findPackage(FqName fqName, boolean mayHaveAnnotations) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A package object is built whether or not any class exists in it, and mayHaveAnnotations
        // is not consulted.
        return new ReflectJavaPackage(fqName);
    }

    public ReflectionClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
