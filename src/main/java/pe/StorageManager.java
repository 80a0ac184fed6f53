/*
 * A factory contract for values that compute on demand. In LockBasedStorageManager nothing is
 * computed when a factory method runs; work starts at the first invoke of the returned object. The
 * return types name the concrete nested classes, so callers can reach computeIfAbsent directly.
 */
package pe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each method wraps the given compute function in one of the value types declared alongside.
 */
public interface StorageManager {
    LockBasedStorageManager.MapBasedMemoizedFunctionToNotNull createMemoizedFunction(Function1 compute);

    /**
     * The cache factories take no function, because each computeIfAbsent call brings its own
     * computation.
     */
    LockBasedStorageManager.CacheWithNullableValuesBasedOnMemoizedFunction createCacheWithNullableValues();

    LazyValueWithPostCompute createLazyValueWithPostCompute(Function0 compute, Function1 postCompute);

    LockBasedStorageManager.LockBasedLazyValue createNullableLazyValue(Function0 computable);

    LockBasedStorageManager.CacheWithNotNullValuesBasedOnMemoizedFunction createCacheWithNotNullValues();

    LockBasedStorageManager.MapBasedMemoizedFunction createMemoizedFunctionWithNullableValues(Function1 compute);

    LockBasedStorageManager.LockBasedNotNullLazyValue createLazyValue(Function0 computable);

    RecursionTolerantLazyValue createRecursionTolerantLazyValue(Function0 computable);
}
