package pe;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lock-based storage manager: lazy values, memoized functions and caches that compute under one
 * lock. A value asked for again while it is being computed is a recursion: by default it fails,
 * the recursion-tolerant values (d_2, e) answer with a fallback instead.
 */
public class c_2 implements l_2 {
    /** Marks a slot whose value is not there yet. */
    private enum NotValue { NOT_COMPUTED, COMPUTING, RECURSION_WAS_DETECTED }

    /** Stands for a computed null in the slots and maps. */
    private static final Object NULL_VALUE = new Object();

    private final String debugText;
    final pe.k_2 lock;

    public c_2(String debugText) {
        this(debugText, new pe.b_2(0));
    }

    public c_2(String debugText, pe.k_2 lock) {
        this.debugText = debugText;
        this.lock = lock;
    }

    @Override
    public k_2 a(Function1 compute) {
        return new k_2(this, new ConcurrentHashMap<>(), compute);
    }

    @Override
    public c_3 b() {
        return new c_3(this, new ConcurrentHashMap<>());
    }

    @Override
    public pe.e c(Function0 compute, Function1 postCompute) {
        return new pe.e(this, compute, postCompute);
    }

    @Override
    public f_2 d(Function0 computable) {
        return new f_2(this, computable);
    }

    @Override
    public b_2 e() {
        return new b_2(this, new ConcurrentHashMap<>());
    }

    @Override
    public j_2 f(Function1 compute) {
        return new j_2(this, new ConcurrentHashMap<>(), compute);
    }

    @Override
    public h_2 g(Function0 computable) {
        return new h_2(this, computable);
    }

    @Override
    public d_2 h(Function0 computable) {
        return new d_2(this, computable);
    }

    AssertionError recursionDetected(String source) {
        return new AssertionError("Recursion detected " + source + " under " + this);
    }

    @SuppressWarnings("unchecked")
    static <T> T unescape(Object value) {
        return value == NULL_VALUE ? null : (T) value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + " (" + debugText + ")";
    }

    /** What a lazy value answers on recursion: value, or fallThrough to compute anyway. */
    public static final class m_2<T> {
        public final T value;
        public final boolean fallThrough;

        public m_2(T value, boolean fallThrough) {
            this.value = value;
            this.fallThrough = fallThrough;
        }
    }

    /** A cache key (a) with the computation (b) that yields its value; equal by key alone. */
    public static final class e<K, V> {
        public final K a;
        public final Function0<? extends V> b;

        public e(K a, Function0<? extends V> b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof e && a.equals(((e<?, ?>) other).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }

    /** Lazy value that may be null, computed once under the lock. */
    public static class f_2<T> implements pe.j_2<T> {
        final c_2 storageManager;
        private Function0<? extends T> computable;
        private volatile Object value = NotValue.NOT_COMPUTED;

        public f_2(c_2 storageManager, Function0<? extends T> computable) {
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
                current = value;
                if (!(current instanceof NotValue)) {
                    return unescape(current);
                }
                if (current != NotValue.NOT_COMPUTED) {
                    value = NotValue.RECURSION_WAS_DETECTED;
                    m_2<T> result = e(current == NotValue.COMPUTING);
                    if (!result.fallThrough) {
                        return result.value;
                    }
                }
                value = NotValue.COMPUTING;
                try {
                    T computed = computable.invoke();
                    postCompute(computed);
                    value = computed == null ? NULL_VALUE : computed;
                    computable = null;
                    return computed;
                } catch (Throwable t) {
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
        protected m_2<T> e(boolean firstTime) {
            throw storageManager.recursionDetected("in a lazy value");
        }
    }

    /** Lazy value that must not be null. */
    public static class h_2<T> extends f_2<T> implements pe.i_2<T> {
        public h_2(c_2 storageManager, Function0<? extends T> computable) {
            super(storageManager, computable);
        }

        @Override
        public T invoke() {
            T result = super.invoke();
            if (result == null) {
                throw new AssertionError("compute() returned null under " + storageManager);
            }
            return result;
        }
    }

    /** Not-null lazy value with a post-compute step; the computing thread sees the value during it. */
    public abstract static class i_2<T> extends h_2<T> {
        private volatile m_2<T> postComputing;
        private volatile Thread postComputeThread;

        public i_2(c_2 storageManager, Function0<? extends T> computable) {
            super(storageManager, computable);
        }

        @Override
        public T invoke() {
            m_2<T> pending = postComputing;
            if (pending != null && postComputeThread == Thread.currentThread()) {
                return pending.value;
            }
            return super.invoke();
        }

        @Override
        protected final void postCompute(T value) {
            postComputeThread = Thread.currentThread();
            postComputing = new m_2<>(value, false);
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
    public static class j_2<K, V> implements pe.h_2<K, V> {
        final c_2 storageManager;
        private final ConcurrentMap<K, Object> cache;
        private final Function1<? super K, ? extends V> compute;

        public j_2(c_2 storageManager, ConcurrentMap<K, Object> cache, Function1<? super K, ? extends V> compute) {
            this.storageManager = storageManager;
            this.cache = cache;
            this.compute = compute;
        }

        @Override
        public V invoke(K input) {
            Object value = cache.get(input);
            if (value != null && value != NotValue.COMPUTING) {
                return unescape(value);
            }
            storageManager.lock.lock();
            try {
                value = cache.get(input);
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
                    cache.remove(input);
                    throw t;
                }
            } finally {
                storageManager.lock.unlock();
            }
        }
    }

    /** Memoized function whose results must not be null. */
    public static class k_2<K, V> extends j_2<K, V> implements pe.g_2<K, V> {
        public k_2(c_2 storageManager, ConcurrentMap<K, Object> cache, Function1<? super K, ? extends V> compute) {
            super(storageManager, cache, compute);
        }

        @Override
        public V invoke(K input) {
            V result = super.invoke(input);
            if (result == null) {
                throw new AssertionError("compute() returned null for " + input);
            }
            return result;
        }
    }

    /** Cache whose values may be null, each computed once by the computation given with its key. */
    public static class c_3<K, V> extends j_2<e<K, V>, V> {
        @SuppressWarnings("unchecked")
        public c_3(c_2 storageManager, ConcurrentMap<e<K, V>, Object> map) {
            super(storageManager, map, new pe.f_2());
        }

        public V computeIfAbsent(K key, Function0<? extends V> computation) {
            return invoke(new e<>(key, computation));
        }
    }

    /** Cache whose values must not be null. */
    public static final class b_2<K, V> extends c_3<K, V> {
        public b_2(c_2 storageManager, ConcurrentMap<e<K, V>, Object> map) {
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
