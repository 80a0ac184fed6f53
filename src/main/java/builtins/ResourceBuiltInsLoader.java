/*
 * Serves as the BuiltInsLoader service by passing the work to kotlin-reflect's BuiltInsLoaderImpl,
 * which deserializes the built-in declarations into a package fragment provider for the given
 * module.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsLoaderImpl;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * The BuiltInsLoader registered in META-INF/services: reads the serialized built-ins
 * (kotlin/*.kotlin_builtins on the class path) through kotlin-reflect's loader.
 */
public final class ResourceBuiltInsLoader implements BuiltInsLoader {
    /**
     * One delegate exists for each loader instance, and every createBuiltInsModule call reuses it.
     */
    private final BuiltInsLoaderImpl loader = new BuiltInsLoaderImpl();

    @Override
    public PackageFragmentProvider createBuiltInsModule(StorageManager storageManager, ModuleDescriptor module, Iterable<? extends ClassDescriptorFactory> iterable, PlatformDependentDeclarationFilter signatures, AdditionalClassPartsProvider additionalClassPartsProvider, boolean isAdditionalBuiltInsFeaturesSupported) {
        // Every argument is passed through unchanged; the flag that BuiltIns calls isFallback
        // arrives here as isAdditionalBuiltInsFeaturesSupported.
        return loader.createPackageFragmentProvider(storageManager, module, iterable, signatures, additionalClassPartsProvider, isAdditionalBuiltInsFeaturesSupported);
    }
}
