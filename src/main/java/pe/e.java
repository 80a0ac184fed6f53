package pe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class e extends c_2.i_2<Object> {
    public final Function1 v;
    public final Function1 w;

    /**
     * When v is set, the result comes from v. Otherwise the parent result must be non-null.
     */
    @Override
    public final c_2.m_2<Object> e(boolean lockIsAcquired) {
        Function1 onRecursion = v;
        if (onRecursion == null) {
            c_2.m_2<Object> result = super.e(lockIsAcquired);
            if (result == null) {
                a(0);
                // a(0) always throws, so this line is never reached.
                throw null;
            }
            return result;
        }
        Object value = onRecursion.invoke(lockIsAcquired);
        return new c_2.m_2<>(value, false);
    }

    public e(c_2 storageManager, Function0 computable, Function1 postCompute) {
        super(storageManager, computable);
        // v is fixed here (to the supertypes-loop fallback: a list of the loop error type), so e
        // takes the v branch whenever that value is non-null.
        this.v = firstTime -> CollectionsKt.listOf(ErrorUtils.INSTANCE.getErrorTypeForLoopInSupertypes());
        this.w = postCompute;
    }

    @Override
    protected final void doPostCompute(Object value) {
        if (value == null) {
            a(2);
        }
        w.invoke(value);
    }

    // Builds the null-contract message for the given case and throws it
    public static void a(int i) {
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
