/*
 * Contract for building the package fragment provider of a built-ins module. It takes a storage
 * manager, the module, class descriptor factories, a declaration filter and an additional-parts
 * provider. Its companion finds the implementation through ServiceLoader, lazily, on the first
 * read of instance, and fails when none is registered.
 */
package builtins;

import java.util.ServiceLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface BuiltInsLoader {
    public static final Companion INSTANCE = Companion.INSTANCE;

    PackageFragmentProvider createBuiltInsModule(StorageManager storageManager, ModuleDescriptor module, Iterable<? extends ClassDescriptorFactory> iterable, PlatformDependentDeclarationFilter signatures, AdditionalClassPartsProvider additionalClassPartsProvider, boolean isAdditionalBuiltInsFeaturesSupported);

    public static final class Companion {
        public static final Companion INSTANCE;

        public static final Lazy<BuiltInsLoader> instance;

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
            // The first implementation registered with ServiceLoader is used
            instance = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
                // Uses the interface's own class loader, so implementations visible to it are
                // found whatever the thread's context class loader is.
                ServiceLoader<BuiltInsLoader> serviceLoader = ServiceLoader.load(
                        BuiltInsLoader.class,
                        BuiltInsLoader.class.getClassLoader()
                );
                BuiltInsLoader builtInsLoader = CollectionsKt.firstOrNull(serviceLoader);
                if (builtInsLoader != null) {
                    return builtInsLoader;
                }
                // When no provider is registered, reading instance throws IllegalStateException
                // instead of returning null.
                throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
            });
        }
    }
}
