/*
 * A not-null lazy value that does not fail on recursion. A nested invoke during its own
 * computation gets valueOnRecursion, an empty list, and the outer computation goes on to store its
 * real result.
 */
package pe;

import kotlin.collections.CollectionsKt;

public final class RecursionTolerantLazyValue extends LockBasedStorageManager.LockBasedNotNullLazyValue<Object> {
    public final Object valueOnRecursion;

    @Override
    public final LockBasedStorageManager.RecursionDetectedResult<Object> recursionDetected(boolean firstTime) {
        return new LockBasedStorageManager.RecursionDetectedResult<>(this.valueOnRecursion, false);
    }

    public RecursionTolerantLazyValue(LockBasedStorageManager storageManager, kotlin.jvm.functions.Function0 computable) {
        super(storageManager, computable);
        this.valueOnRecursion = CollectionsKt.emptyList();
    }
}
