package reflect.resolve;

import deserialization.DeserializationParts;

/**
 * Pairs the deserialization components with the resolver caches.
 */
public final class ResolverContext {

    public final DeserializationParts components;

    public final ResolverCaches caches;

    public ResolverContext(DeserializationParts components, ResolverCaches caches) {
        this.components = components;
        this.caches = caches;
    }
}
