package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * An adapter that assists in delegating a scope to one of its members
 */
abstract class AbstractScopeAdapter : MemberScope {
    /**
     * Every delegated call invokes this again rather than caching the result, so the delegate can
     * change between calls.
     */
    abstract fun i(): MemberScope

    /**
     * The name sets and the classifier lookup are final and always forward; only the functions,
     * variables and descriptors lookups may be overridden.
     */
    final override fun getFunctionNames(): Set<Name> {
        return i().getFunctionNames()
    }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        return i().getContributedFunctions(name, location)
    }

    final override fun getVariableNames(): Set<Name> {
        return i().getVariableNames()
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> {
        return i().getContributedVariables(name, location)
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        return i().getContributedDescriptors(kindFilter, nameFilter)
    }

    final override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        return i().getContributedClassifier(name, location)
    }

    final override fun getClassifierNames(): Set<Name>? {
        return i().getClassifierNames()
    }

    override fun recordLookup(name: Name, location: LookupLocation) {
        i().recordLookup(name, location)
    }

    /**
     * Returns underlying scope by peeling off this and every other AbstractScopeAdapter in the chain
     */
    fun h(): MemberScope = if (i() is AbstractScopeAdapter) {
        (i() as AbstractScopeAdapter).h()
    } else {
        i()
    }
}
