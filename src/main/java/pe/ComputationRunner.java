package pe;

public final class ComputationRunner implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException unless value is a LockBasedStorageManager.KeyWithComputation.
        return ((LockBasedStorageManager.KeyWithComputation) value).computation.invoke();
    }
}
