package pe;

import qe.f_2$c;

public final class e extends c_2.i_2<Object> {
    public final kc.l_2 v;
    public final kc.l_2 w;

    /**
     * When v is set, the result comes from v. Otherwise the parent result must be non-null.
     */
    @Override
    public final c_2.m_2<Object> e(boolean lockIsAcquired) {
        kc.l_2 onRecursion = v;
        if (onRecursion == null) {
            c_2.m_2<Object> result = super.e(lockIsAcquired);
            if (result == null) {
                a(0);
                // a(0) always throws, so this line is never reached.
                throw null;
            }
            return result;
        }
        Object value = onRecursion.b(lockIsAcquired);
        return new c_2.m_2<>(value, false);
    }

    public e(c_2 storageManager, _b computable, _d postCompute) {
        super(storageManager, computable);
        // v is fixed to f_2$c.s here, so e takes the v branch whenever that value is non-null.
        this.v = f_2$c.s;
        this.w = postCompute;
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
