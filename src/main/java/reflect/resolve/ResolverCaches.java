package reflect.resolve;

import binaryclasses.BinaryClassResolver;

import java.util.concurrent.ConcurrentHashMap;

import naming.ClassIdentifier;

import scopes.ResolvedScope;

/**
 * Shared lookup state for resolving classes; ConcurrentHashMap lets threads share the class cache
 * but allows no null keys or values.
 */
public final class ResolverCaches {

    public final BinaryClassResolver resolver;
    public final ClassLoaderBinaryFinder classFinder;
    public final ConcurrentHashMap<ClassIdentifier, ResolvedScope> classCache;

    public ResolverCaches(BinaryClassResolver resolver, ClassLoaderBinaryFinder classFinder) {
        this.resolver = resolver;
        this.classFinder = classFinder;
        classCache = new ConcurrentHashMap<>();
    }
}
