/*
 * Answers lookups by turning a class name into a loadable name and loading it through the given
 * class loader. It then asks ReflectKotlinClass.Factory to read a header from the loaded class.
 * Both find overloads return null when the class cannot be loaded or yields no header. Built-ins
 * package data is served from resources through one BuiltInsResourceLoader that the finder creates
 * itself.
 */
package reflect.resolve;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

/**
 * Finds compiled classes through a class loader and wraps those with a readable ReflectKotlinClass
 * header.
 */
public final class ClassLoaderBinaryFinder implements KotlinClassFinder {

    /**
     * Used for every class lookup made by both find overloads.
     */
    public final ClassLoader classLoader;
    /**
     * Created once per finder and reused for every built-ins request.
     */
    public final BuiltInsResourceLoader resourceLoader;

    public ClassLoaderBinaryFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        resourceLoader = new BuiltInsResourceLoader();
    }

    @Override
    public final KotlinClassFinder.Result.KotlinClass findKotlinClassOrContent(ClassId classId, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");

        // Nested names join with '$' to form the JVM binary name. For a ClassId with package a.b
        // and relative name Outer.Inner, this gives Outer$Inner, and the full name becomes
        // a.b.Outer$Inner.
        String path = classId.getRelativeClassName().asString().replace('.', '$');

        // In the root package no prefix or dot is added, so the name stays Outer$Inner.
        String fqName = classId.getPackageFqName().isRoot()
                ? path
                : classId.getPackageFqName() + "." + path;

        Class<?> clazz = ReflectJavaClassFinderKt.tryLoadClass(classLoader, fqName);
        if (clazz != null) {
            ReflectKotlinClass header = ReflectKotlinClass.Factory.create(clazz);
            if (header != null) {
                return new KotlinClassFinder.Result.KotlinClass(header, null);
            }
        }
        // Null covers two cases: the loader could not find the class, or the class carried no
        // readable header.
        return null;
    }

    @Override
    public final KotlinClassFinder.Result.KotlinClass findKotlinClassOrContent(JavaClass javaClass, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");

        FqName fqName = javaClass.getFqName();
        if (fqName != null) {
            // Unlike the ClassId overload, there is no '.' to '$' rewrite; the loader gets the name
            // exactly as the model gives it.
            String className = fqName.asString();
            Class<?> clazz = ReflectJavaClassFinderKt.tryLoadClass(classLoader, className);
            if (clazz != null) {
                ReflectKotlinClass header = ReflectKotlinClass.Factory.create(clazz);
                if (header != null) {
                    return new KotlinClassFinder.Result.KotlinClass(header, null);
                }
            }
        }
        return null;
    }

    // Only built-ins packages have serialized data to read from resources.
    @Override
    public final InputStream findBuiltInsData(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Packages outside BUILT_INS_PACKAGE_NAME get null without any resource being read.
        if (!packageFqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }

        String path = BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(packageFqName);
        try {
            return resourceLoader.loadResource(path);
        } catch (IOException e) {
            // A failed read surfaces as an unchecked exception instead of a null result.
            throw new UncheckedIOException(e);
        }
    }
}
