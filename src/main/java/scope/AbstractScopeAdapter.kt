package scope

import ad.h_2
import ad.k_2
import id.c_2
import zd.f_2

/**
 * An adapter that assists in delegating a scope to one of its members
 */
abstract class AbstractScopeAdapter : i_2 {
    /**
     * Every delegated call invokes this again rather than caching the result, so the delegate can
     * change between calls.
     */
    abstract fun i(): i_2

    /**
     * a, c, f and g are final and always forward; only b, d and e may be overridden.
     */
    final override fun a(): Set<f_2> {
        return i().a()
    }

    override fun b(name: f_2, location: c_2): Collection<k_2> {
        return i().b(name, location)
    }

    final override fun c(): Set<f_2> {
        return i().c()
    }

    override fun d(name: f_2, location: c_2): Collection<k_2> {
        return i().d(name, location)
    }

    override fun e(
        kindFilter: d_2,
        nameFilter: (f_2) -> Boolean
    ): Collection<k_2> {
        return i().e(kindFilter, nameFilter)
    }

    final override fun f(name: f_2, location: c_2): h_2 {
        return i().f(name, location)
    }

    final override fun g(): Set<f_2> {
        return i().g()
    }

    /**
     * Returns underlying scope by peeling off this and every other AbstractScopeAdapter in the chain
     */
    fun h(): i_2 = if (i() is AbstractScopeAdapter) {
        (i() as AbstractScopeAdapter).h()
    } else {
        i()
    }
}
