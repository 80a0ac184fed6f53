/*
 * Exercises LockBasedStorageManager's lazy values and memoized functions, recording every
 * computation in the shared seen list so tests can count calls and see their order. A plain lazy
 * value, and a memoized function whose result is null, each compute once per key. A lazy value
 * that reads itself fails with an AssertionError, while the recursion-tolerant kind gives the
 * inner read a fallback, here an empty list. The post-compute hook gets the computed value and,
 * reading the value again, receives it.
 */
package pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class StorageManagerTest {
    private final LockBasedStorageManager storage = new LockBasedStorageManager("test");
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void lazyValuesAndMemoizedFunctionsComputeOnce() {
        LockBasedStorageManager.LockBasedNotNullLazyValue<?> lazy = storage.createLazyValue(() -> seen.add("computed"));
        lazy.invoke();
        lazy.invoke();
        // seen.add returns true, so the result is null; the second call still doesn't recompute,
        // so null results are memoized too.
        LockBasedStorageManager.MapBasedMemoizedFunction<Object, Object> twice = storage.createMemoizedFunctionWithNullableValues(x -> seen.add(x) ? null : x);
        twice.invoke("a");
        twice.invoke("a");
        assertEquals(List.of("computed", "a"), seen);
    }

    @Test
    public void recursionFailsUnlessTheValueIsRecursionTolerant() {
        // A one-element array lets each lambda read the value assigned to it afterwards.
        Function0<?>[] self = new Function0<?>[1];
        self[0] = storage.createLazyValue(() -> self[0].invoke());
        AssertionError e = assertThrows(AssertionError.class, self[0]::invoke);
        assertTrue(e.getMessage().startsWith("Recursion detected in a lazy value"));

        self[0] = storage.createRecursionTolerantLazyValue(() -> {
            seen.add(self[0].invoke());
            return "done";
        });
        assertEquals("done", self[0].invoke());
        assertEquals(List.of(Collections.emptyList()), seen);
    }

    @Test
    public void postComputeSeesTheValueAndRecursionGetsTheFallback() {
        Function0<?>[] self = new Function0<?>[1];
        self[0] = storage.createLazyValueWithPostCompute(() -> {
            // The inner read returns the List fallback, so true is recorded.
            seen.add(self[0].invoke() instanceof List);
            return "value";
        }, value -> seen.add(value + " " + self[0].invoke()));
        assertEquals("value", self[0].invoke());
        assertEquals(List.of(true, "value value"), seen);
    }
}
