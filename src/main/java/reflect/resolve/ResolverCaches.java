package reflect.resolve;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Shared lookup state for resolving classes; ConcurrentHashMap lets threads share the scope cache
 * but allows no null keys or values.
 */
public final class ResolverCaches {

    public final DeserializedDescriptorResolver resolver;
    public final ClassLoaderBinaryFinder classFinder;
    public final ConcurrentHashMap<ClassId, MemberScope> scopeCache;

    public ResolverCaches(DeserializedDescriptorResolver resolver, ClassLoaderBinaryFinder classFinder) {
        this.resolver = resolver;
        this.classFinder = classFinder;
        scopeCache = new ConcurrentHashMap<>();
    }
}
