package pe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class LazyValueWithPostCompute extends LockBasedStorageManager.LockBasedNotNullLazyValueWithPostCompute<Object> {
    public final Function1 onRecursiveCall;
    public final Function1 postCompute;

    /**
     * When onRecursiveCall is set, the result comes from onRecursiveCall. Otherwise the parent result must be non-null.
     */
    @Override
    public final LockBasedStorageManager.RecursionDetectedResult<Object> recursionDetected(boolean firstTime) {
        Function1 onRecursion = onRecursiveCall;
        if (onRecursion == null) {
            LockBasedStorageManager.RecursionDetectedResult<Object> result = super.recursionDetected(firstTime);
            if (result == null) {
                reportNull(0);
                // reportNull(0) always throws, so this line is never reached.
                throw null;
            }
            return result;
        }
        Object value = onRecursion.invoke(firstTime);
        return new LockBasedStorageManager.RecursionDetectedResult<>(value, false);
    }

    public LazyValueWithPostCompute(LockBasedStorageManager storageManager, Function0 computable, Function1 postCompute) {
        super(storageManager, computable);
        // onRecursiveCall is fixed here (to the supertypes-loop fallback: a list of the loop error type), so recursionDetected
        // takes the onRecursiveCall branch whenever that value is non-null.
        this.onRecursiveCall = firstTime -> CollectionsKt.listOf(ErrorUtils.INSTANCE.getErrorTypeForLoopInSupertypes());
        this.postCompute = postCompute;
    }

    @Override
    protected final void doPostCompute(Object value) {
        if (value == null) {
            reportNull(2);
        }
        postCompute.invoke(value);
    }

    // Builds the null-contract message for the given case and throws it
    public static void reportNull(int i) {
        String format = i != 2 ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        // Case 2 builds the parameter message with three arguments; every other case uses two.
        Object[] args = new Object[i != 2 ? 2 : 3];
        if (i != 2) {
            args[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
        } else {
            args[0] = "value";
        }
        if (i != 2) {
            args[1] = "recursionDetected";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
        }
        if (i == 2) {
            args[2] = "doPostCompute";
        }
        String message = String.format(format, args);
        // Case 2 throws IllegalArgumentException; every other case throws IllegalStateException.
        throw i != 2 ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }
}
