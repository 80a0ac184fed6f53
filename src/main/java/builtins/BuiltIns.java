/*
 * Extends Kotlin's built-ins with a memoized class lookup by name and lazily built primitive-array
 * tables, both made from the storage manager in the constructor. initBuiltInsModule creates a
 * module, fills it from the loader reached through BuiltInsLoader's companion instance, and makes
 * the module depend on itself. setBuiltInsModule instead hands a given module to a setter run
 * inside the storage manager's compute. Array element types come from the primitive tables and
 * fall back to the parent class for other arrays.
 */
package builtins;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Built-in types over a module loaded by the BuiltInsLoader service: the module is set once
 * (BuiltInsModuleSetter), classes are looked up in the built-ins package (BuiltInClassResolver)
 * and the primitive/array tables are built lazily (PrimitiveTypeMapper).
 */
public abstract class BuiltIns extends KotlinBuiltIns {
    /**
     * Null until initBuiltInsModule assigns it; getBuiltInsModule returns it as it is.
     */
    ModuleDescriptorImpl builtInsModule;
    private final NotNullLazyValue<PrimitiveTables> primitives;
    private final MemoizedFunctionToNotNull<Name, ClassDescriptor> classesByName;

    protected BuiltIns(StorageManager storageManager) {
        super(storageManager);
        // The lazy value runs PrimitiveTypeMapper on the first invoke and returns the cached
        // tables after that; the memoized function keeps one ClassDescriptor per name.
        primitives = storageManager.createLazyValue(new PrimitiveTypeMapper(this));
        classesByName = storageManager.createMemoizedFunction(new BuiltInClassResolver(this));
    }

    protected void initBuiltInsModule(boolean isFallback) {
        builtInsModule = new ModuleDescriptorImpl(BUILTINS_MODULE_NAME, getStorageManager(), this, null);
        // Passes this class's factories, declaration filter and class-parts provider on to the
        // loader, with isFallback as the last flag.
        builtInsModule.initialize(BuiltInsLoader.Companion.instance.getValue().createBuiltInsModule(getStorageManager(), builtInsModule, getClassDescriptorFactories(), getPlatformDependentDeclarationFilter(), getAdditionalClassPartsProvider(), isFallback));
        // The module lists itself as its only dependency, so its names resolve within the
        // built-ins it has just loaded.
        builtInsModule.setDependencies(builtInsModule);
    }

    @Override
    public void setBuiltInsModule(ModuleDescriptorImpl module) {
        getStorageManager().compute(new BuiltInsModuleSetter(this, module));
    }

    @Override
    public ModuleDescriptorImpl getBuiltInsModule() {
        return builtInsModule;
    }

    public ClassDescriptor getBuiltInClassByName(Name name) {
        return classesByName.invoke(name);
    }

    static SimpleType getBuiltInType(BuiltIns builtIns, String name) {
        // For example, the name "Int" is turned into Name.identifier("Int"), resolved through the
        // memoized lookup, and its class's default type is returned.
        return builtIns.getBuiltInClassByName(Name.identifier(name)).getDefaultType();
    }

    @Override
    public SimpleType getPrimitiveArrayKotlinType(PrimitiveType type) {
        // Returns null for a primitive that has no entry in the table, as Map.get does.
        return primitives.invoke().primitiveToArray.get(type);
    }

    @Override
    public KotlinType getArrayElementType(KotlinType arrayType) {
        KotlinType element = primitives.invoke().arrayToElement.get(arrayType);
        // Arrays that are not in the table, such as arrays of a class type, go to KotlinBuiltIns'
        // own handling.
        return element != null ? element : super.getArrayElementType(arrayType);
    }

    public static final class PrimitiveTables {
        public final Map<PrimitiveType, SimpleType> primitiveToArray;
        public final Map<SimpleType, SimpleType> elementToArray;
        public final Map<SimpleType, SimpleType> arrayToElement;

        public PrimitiveTables(Map<PrimitiveType, SimpleType> primitiveToArray, Map<SimpleType, SimpleType> elementToArray, Map<SimpleType, SimpleType> arrayToElement) {
            this.primitiveToArray = primitiveToArray;
            this.elementToArray = elementToArray;
            this.arrayToElement = arrayToElement;
        }
    }
}
