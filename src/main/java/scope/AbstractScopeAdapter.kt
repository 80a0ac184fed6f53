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
    abstract fun workerScope(): MemberScope

    /**
     * The name sets and the classifier lookup are final and always forward; only the functions,
     * variables and descriptors lookups may be overridden.
     */
    final override fun getFunctionNames(): Set<Name> {
        return workerScope().getFunctionNames()
    }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        return workerScope().getContributedFunctions(name, location)
    }

    final override fun getVariableNames(): Set<Name> {
        return workerScope().getVariableNames()
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> {
        return workerScope().getContributedVariables(name, location)
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        return workerScope().getContributedDescriptors(kindFilter, nameFilter)
    }

    final override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        return workerScope().getContributedClassifier(name, location)
    }

    final override fun getClassifierNames(): Set<Name>? {
        return workerScope().getClassifierNames()
    }

    override fun recordLookup(name: Name, location: LookupLocation) {
        workerScope().recordLookup(name, location)
    }

    /**
     * Returns underlying scope by peeling off this and every other AbstractScopeAdapter in the chain
     */
    fun getActualScope(): MemberScope = if (workerScope() is AbstractScopeAdapter) {
        (workerScope() as AbstractScopeAdapter).getActualScope()
    } else {
        workerScope()
    }
}
