/*
 * All lazy values, memoized functions and caches of one manager share one SimpleLock. Each reads
 * its stored result without locking; on a miss it takes the lock, checks again and computes. While
 * a slot is empty or being computed it holds a NotValue marker, and a computed null is stored as
 * NULL_VALUE, which unescape turns back into null. A computation that throws is not stored, so the
 * next call computes again.
 */
package pe;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lock-based storage manager: lazy values, memoized functions and caches that compute under one
 * lock. A value asked for again while it is being computed is a recursion: by default it fails,
 * the recursion-tolerant values (RecursionTolerantLazyValue, LazyValueWithPostCompute) answer with a fallback instead.
 */
public class LockBasedStorageManager implements StorageManager {
    /** Marks a slot whose value is not there yet. */
    private enum NotValue { NOT_COMPUTED, COMPUTING, RECURSION_WAS_DETECTED }

    /** Stands for a computed null in the slots and maps. */
    private static final Object NULL_VALUE = new Object();

    /**
     * Used only in toString, so it appears in recursion and null-result error messages.
     */
    private final String debugText;
    /**
     * Serializes all computations of this manager. A computation that invokes another of its
     * values takes the lock again, which the default ReentrantLock allows.
     */
    final SimpleLock lock;

    public LockBasedStorageManager(String debugText) {
        this(debugText, new DefaultSimpleLock(0));
    }

    public LockBasedStorageManager(String debugText, SimpleLock lock) {
        this.debugText = debugText;
        this.lock = lock;
    }

    /**
     * Each factory gives the new object this manager, so it shares the lock; each memoized
     * function and cache also gets its own new ConcurrentHashMap.
     */
    @Override
    public MapBasedMemoizedFunctionToNotNull createMemoizedFunction(Function1 compute) {
        return new MapBasedMemoizedFunctionToNotNull(this, new ConcurrentHashMap<>(), compute);
    }

    @Override
    public CacheWithNullableValuesBasedOnMemoizedFunction createCacheWithNullableValues() {
        return new CacheWithNullableValuesBasedOnMemoizedFunction(this, new ConcurrentHashMap<>());
    }

    @Override
    public LazyValueWithPostCompute createLazyValueWithPostCompute(Function0 compute, Function1 postCompute) {
        return new LazyValueWithPostCompute(this, compute, postCompute);
    }

    @Override
    public LockBasedLazyValue createNullableLazyValue(Function0 computable) {
        return new LockBasedLazyValue(this, computable);
    }

    @Override
    public CacheWithNotNullValuesBasedOnMemoizedFunction createCacheWithNotNullValues() {
        return new CacheWithNotNullValuesBasedOnMemoizedFunction(this, new ConcurrentHashMap<>());
    }

    @Override
    public MapBasedMemoizedFunction createMemoizedFunctionWithNullableValues(Function1 compute) {
        return new MapBasedMemoizedFunction(this, new ConcurrentHashMap<>(), compute);
    }

    @Override
    public LockBasedNotNullLazyValue createLazyValue(Function0 computable) {
        return new LockBasedNotNullLazyValue(this, computable);
    }

    @Override
    public RecursionTolerantLazyValue createRecursionTolerantLazyValue(Function0 computable) {
        return new RecursionTolerantLazyValue(this, computable);
    }

    /**
     * Returns the error instead of throwing it, so callers write throw
     * storageManager.recursionDetected(...).
     */
    AssertionError recursionDetected(String source) {
        return new AssertionError("Recursion detected " + source + " under " + this);
    }

    @SuppressWarnings("unchecked")
    static <T> T unescape(Object value) {
        // ConcurrentHashMap rejects null values, which is why NULL_VALUE stands in for null; any
        // other object is cast without a check.
        return value == NULL_VALUE ? null : (T) value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + " (" + debugText + ")";
    }

    /** What a lazy value answers on recursion: value, or fallThrough to compute anyway. */
    public static final class RecursionDetectedResult<T> {
        public final T value;
        /**
         * True makes the lazy value run its computation again, nested in the recursive call; false
         * returns value to that call.
         */
        public final boolean fallThrough;

        public RecursionDetectedResult(T value, boolean fallThrough) {
            this.value = value;
            this.fallThrough = fallThrough;
        }
    }

    /** A cache key with the computation that yields its value; equal by key alone. */
    public static final class KeyWithComputation<K, V> {
        public final K key;
        public final Function0<? extends V> computation;

        public KeyWithComputation(K key, Function0<? extends V> computation) {
            this.key = key;
            this.computation = computation;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hashing use key alone, so computeIfAbsent(k, c1) then
            // computeIfAbsent(k, c2) returns c1's result and c2 never runs; a null key throws
            // NullPointerException.
            return other instanceof KeyWithComputation && key.equals(((KeyWithComputation<?, ?>) other).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    /** Lazy value that may be null, computed once under the lock. */
    public static class LockBasedLazyValue<T> implements NullableLazyValue<T> {
        final LockBasedStorageManager storageManager;
        /**
         * Set to null once a result is stored, so captured state can be collected; kept after a
         * failure so a retry can run it.
         */
        private Function0<? extends T> computable;
        /**
         * Volatile so the unlocked read in invoke sees a result stored by another thread.
         */
        private volatile Object value = NotValue.NOT_COMPUTED;

        public LockBasedLazyValue(LockBasedStorageManager storageManager, Function0<? extends T> computable) {
            this.storageManager = storageManager;
            this.computable = computable;
        }

        @Override
        public T invoke() {
            Object current = value;
            if (!(current instanceof NotValue)) {
                return unescape(current);
            }
            storageManager.lock.lock();
            try {
                // Read again under the lock, since another thread may have stored the value while
                // this one waited.
                current = value;
                if (!(current instanceof NotValue)) {
                    return unescape(current);
                }
                // A marker other than NOT_COMPUTED here means this thread re-entered its own
                // computation, because another computing thread would still hold the lock. After
                // the first re-entry the slot holds RECURSION_WAS_DETECTED, so firstTime is false
                // on later ones.
                if (current != NotValue.NOT_COMPUTED) {
                    value = NotValue.RECURSION_WAS_DETECTED;
                    RecursionDetectedResult<T> result = recursionDetected(current == NotValue.COMPUTING);
                    // Without fallThrough the slot keeps RECURSION_WAS_DETECTED until the outer
                    // computation stores its result.
                    if (!result.fallThrough) {
                        return result.value;
                    }
                }
                value = NotValue.COMPUTING;
                try {
                    T computed = computable.invoke();
                    // This runs before the result is stored, so during postCompute the slot still
                    // reads as not computed.
                    postCompute(computed);
                    value = computed == null ? NULL_VALUE : computed;
                    computable = null;
                    return computed;
                } catch (Throwable t) {
                    // Also reached when postCompute throws; computable is still set, so the next
                    // call runs the whole computation again.
                    value = NotValue.NOT_COMPUTED;
                    throw t;
                }
            } finally {
                storageManager.lock.unlock();
            }
        }

        protected void postCompute(T value) {
        }

        /** Called when the value is asked for while it is being computed; firstTime on the first such call. */
        protected RecursionDetectedResult<T> recursionDetected(boolean firstTime) {
            // The AssertionError unwinds through the outer computation, whose catch resets the
            // slot to NOT_COMPUTED.
            throw storageManager.recursionDetected("in a lazy value");
        }
    }

    /** Lazy value that must not be null. */
    public static class LockBasedNotNullLazyValue<T> extends LockBasedLazyValue<T> implements NotNullLazyValue<T> {
        public LockBasedNotNullLazyValue(LockBasedStorageManager storageManager, Function0<? extends T> computable) {
            super(storageManager, computable);
        }

        @Override
        public T invoke() {
            // The null is already cached as NULL_VALUE by now, so every later call throws again
            // without recomputing.
            T result = super.invoke();
            if (result == null) {
                throw new AssertionError("compute() returned null under " + storageManager);
            }
            return result;
        }
    }

    /** Not-null lazy value with a post-compute step; the computing thread sees the value during it. */
    public abstract static class LockBasedNotNullLazyValueWithPostCompute<T> extends LockBasedNotNullLazyValue<T> {
        private volatile RecursionDetectedResult<T> postComputing;
        /**
         * Both are set only while doPostCompute runs, and only on the computing thread.
         */
        private volatile Thread postComputeThread;

        public LockBasedNotNullLazyValueWithPostCompute(LockBasedStorageManager storageManager, Function0<? extends T> computable) {
            super(storageManager, computable);
        }

        @Override
        public T invoke() {
            RecursionDetectedResult<T> pending = postComputing;
            // Other threads skip this and wait in super.invoke on the lock, which the computing
            // thread holds until the value is stored.
            if (pending != null && postComputeThread == Thread.currentThread()) {
                return pending.value;
            }
            return super.invoke();
        }

        @Override
        protected final void postCompute(T value) {
            // Both are cleared in finally, so a doPostCompute that throws leaves no stale shortcut
            // behind.
            postComputeThread = Thread.currentThread();
            postComputing = new RecursionDetectedResult<>(value, false);
            try {
                doPostCompute(value);
            } finally {
                postComputing = null;
                postComputeThread = null;
            }
        }

        protected abstract void doPostCompute(T value);
    }

    /** Memoized function whose results may be null: each input is computed once. */
    public static class MapBasedMemoizedFunction<K, V> implements MemoizedFunctionToNullable<K, V> {
        final LockBasedStorageManager storageManager;
        /**
         * An entry is COMPUTING while running, then the result or NULL_VALUE; a missing entry
         * means not computed yet.
         */
        private final ConcurrentMap<K, Object> cache;
        private final Function1<? super K, ? extends V> compute;

        public MapBasedMemoizedFunction(LockBasedStorageManager storageManager, ConcurrentMap<K, Object> cache, Function1<? super K, ? extends V> compute) {
            this.storageManager = storageManager;
            this.cache = cache;
            this.compute = compute;
        }

        @Override
        public V invoke(K input) {
            // With ConcurrentHashMap, a null input throws NullPointerException here.
            Object value = cache.get(input);
            // COMPUTING seen without the lock may belong to another thread, so this call waits on
            // the lock rather than failing.
            if (value != null && value != NotValue.COMPUTING) {
                return unescape(value);
            }
            storageManager.lock.lock();
            try {
                value = cache.get(input);
                // Under the lock this is only the same thread, e.g. compute(a) calling invoke(a).
                if (value == NotValue.COMPUTING) {
                    throw storageManager.recursionDetected("on input: " + input);
                }
                if (value != null) {
                    return unescape(value);
                }
                cache.put(input, NotValue.COMPUTING);
                try {
                    V computed = compute.invoke(input);
                    cache.put(input, computed == null ? NULL_VALUE : computed);
                    return computed;
                } catch (Throwable t) {
                    // Removing the entry stops it staying COMPUTING, which would later be read as
                    // recursion.
                    cache.remove(input);
                    throw t;
                }
            } finally {
                storageManager.lock.unlock();
            }
        }
    }

    /** Memoized function whose results must not be null. */
    public static class MapBasedMemoizedFunctionToNotNull<K, V> extends MapBasedMemoizedFunction<K, V> implements MemoizedFunctionToNotNull<K, V> {
        public MapBasedMemoizedFunctionToNotNull(LockBasedStorageManager storageManager, ConcurrentMap<K, Object> cache, Function1<? super K, ? extends V> compute) {
            super(storageManager, cache, compute);
        }

        @Override
        public V invoke(K input) {
            // A null is cached first, so each later call for this input throws without
            // recomputing.
            V result = super.invoke(input);
            if (result == null) {
                throw new AssertionError("compute() returned null for " + input);
            }
            return result;
        }
    }

    /** Cache whose values may be null, each computed once by the computation given with its key. */
    public static class CacheWithNullableValuesBasedOnMemoizedFunction<K, V> extends MapBasedMemoizedFunction<KeyWithComputation<K, V>, V> {
        @SuppressWarnings("unchecked")
        public CacheWithNullableValuesBasedOnMemoizedFunction(LockBasedStorageManager storageManager, ConcurrentMap<KeyWithComputation<K, V>, Object> map) {
            // ComputationRunner runs the computation that the key carries; that computation stays
            // in the map as part of its key.
            super(storageManager, map, new ComputationRunner());
        }

        public V computeIfAbsent(K key, Function0<? extends V> computation) {
            return invoke(new KeyWithComputation<>(key, computation));
        }
    }

    /** Cache whose values must not be null. */
    public static final class CacheWithNotNullValuesBasedOnMemoizedFunction<K, V> extends CacheWithNullableValuesBasedOnMemoizedFunction<K, V> {
        public CacheWithNotNullValuesBasedOnMemoizedFunction(LockBasedStorageManager storageManager, ConcurrentMap<KeyWithComputation<K, V>, Object> map) {
            super(storageManager, map);
        }

        @Override
        public V computeIfAbsent(K key, Function0<? extends V> computation) {
            V result = super.computeIfAbsent(key, computation);
            if (result == null) {
                throw new AssertionError("computeIfAbsent() returned null for " + key);
            }
            return result;
        }
    }
}
