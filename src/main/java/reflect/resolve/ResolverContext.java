/*
 * Bundles the deserialization components with the shared ResolverCaches so both can be passed as
 * one value.
 */
package reflect.resolve;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

public final class ResolverContext {

    public final DeserializationComponents components;

    public final ResolverCaches caches;

    public ResolverContext(DeserializationComponents components, ResolverCaches caches) {
        this.components = components;
        this.caches = caches;
    }
}
