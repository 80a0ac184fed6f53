package reflect.resolve;

import binaryclasses.BinaryClassFinder;

import builtinsdata.BuiltInsProtocol;
import builtinsdata.BuiltInsResources;

import checks.NullChecks;

import java.io.InputStream;

import javamodel.JavaClassModel;

import metadata.MetadataVersion;

import naming.ClassIdentifier;
import naming.QualifiedName;

import names.StandardPackageNames;

import runtime.ClassLoading;

import text.StringOps;

/**
 * Finds compiled classes through a class loader and wraps those with a readable LoadedKotlinClass
 * header.
 */
public final class ClassLoaderBinaryFinder implements BinaryClassFinder {

    public final ClassLoader classLoader;
    public final BuiltInsResources resourceReader;

    public ClassLoaderBinaryFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        resourceReader = new BuiltInsResources();
    }

    @Override
    public final BinaryClassFinder.Result.Found findByClassId(ClassIdentifier classId, MetadataVersion jvmMetadataVersion) {
        NullChecks.checkParameterNotNull(classId, "classId");
        NullChecks.checkParameterNotNull(jvmMetadataVersion, "jvmMetadataVersion");

        String path = StringOps.replace(classId.getRelativeClassName().asString(), '.', '$');

        // Same binary naming as ReflectionClassFinder: root package plus Outer.Inner gives
        // "Outer$Inner".
        String fqName = classId.getPackageFqName().isRoot()
                ? path
                : classId.getPackageFqName() + "." + path;

        // null when the class can't be loaded or no header can be created for it.
        Class<?> clazz = ClassLoading.tryLoadClass(classLoader, fqName);
        if (clazz != null) {
            LoadedKotlinClass header = LoadedKotlinClass.Factory.create(clazz);
            if (header != null) {
                return new BinaryClassFinder.Result.Found(header);
            }
        }
        return null;
    }

    @Override
    public final BinaryClassFinder.Result.Found findByJavaClass(JavaClassModel javaClass, MetadataVersion jvmMetadataVersion) {
        NullChecks.checkParameterNotNull(javaClass, "javaClass");
        NullChecks.checkParameterNotNull(jvmMetadataVersion, "jvmMetadataVersion");

        QualifiedName fqName = javaClass.getFqName();
        // A model with no qualified name yields null.
        if (fqName != null) {
            // Unlike findByClassId, there is no '.' to '$' rewrite; the loader gets the name
            // exactly as the model gives it.
            String className = fqName.asString();
            Class<?> clazz = ClassLoading.tryLoadClass(classLoader, className);
            if (clazz != null) {
                LoadedKotlinClass header = LoadedKotlinClass.Factory.create(clazz);
                if (header != null) {
                    return new BinaryClassFinder.Result.Found(header);
                }
            }
        }
        return null;
    }

    // Only built-ins packages have serialized data to read from resources.
    @Override
    public final InputStream findBuiltInsData(QualifiedName packageFqName) {
        NullChecks.checkParameterNotNull(packageFqName, "packageFqName");
        // Packages outside the built-ins package return null without reading resources.
        if (!packageFqName.startsWith(StandardPackageNames.BUILT_INS_PACKAGE)) {
            return null;
        }

        BuiltInsProtocol nativeBinaryLoader = BuiltInsProtocol.INSTANCE;
        // getClass only forces a null check; filePathFor and load are static.
        nativeBinaryLoader.getClass();
        String path = BuiltInsProtocol.filePathFor(packageFqName);
        resourceReader.getClass();
        return BuiltInsResources.load(path);
    }
}
