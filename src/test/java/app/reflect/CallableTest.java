/*
 * Checks two reflective callables built on String.length and a placeholder callable. The instance
 * form takes its receiver as the first array element and counts it as an argument. The bound form
 * carries its own receiver and takes no arguments. The placeholder reports no parameter types and
 * throws on every call.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Method;

import org.junit.Test;

public class CallableTest {
    /**
     * getMethod throws the checked NoSuchMethodException, so this field initializer compiles only
     * because the constructor below declares it.
     */
    private final Method length = String.class.getMethod("length");

    public CallableTest() throws NoSuchMethodException {
    }

    @Test
    public void instanceCallTakesReceiverFirstAndChecksCount() throws Exception {
        MethodCallable.InstanceMethodCallable callable = new MethodCallable.InstanceMethodCallable(length);
        assertEquals(3, callable.call(new Object[]{"abc"}));
        // An empty array against one expected slot gives the count pair 1 and 0 that the message
        // reports.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> callable.call(new Object[0]));
        assertEquals("Callable expects 1 arguments, but 0 were provided.", e.getMessage());
    }

    @Test
    public void boundCallUsesItsReceiverAndTakesNoArguments() throws Exception {
        MethodCallable.BoundMethodCallable callable = new MethodCallable.BoundMethodCallable(length, "abcd");
        assertEquals(4, callable.call(new Object[0]));
        assertThrows(IllegalArgumentException.class, () -> callable.call(new Object[]{"abcd"}));
    }

    @Test
    public void unsupportedCallableAlwaysThrows() {
        assertEquals(0, UnsupportedCallable.INSTANCE.getParameterTypes().size());
        assertThrows(UnsupportedOperationException.class, () -> UnsupportedCallable.INSTANCE.call(new Object[0]));
    }
}
