package app.reflect;

import androidx.datastore.preferences.protobuf.i1_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A reflective member invoked with an argument array whose length must match the expected count.
 */
public interface Callable<M extends Member> {

    List<Type> getParameterTypes();

    M getMember();

    Type getReturnType();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public static final class CallableValidator {
        public static <M extends Member> void checkArguments(Callable<? extends M> callable, Object[] args) {
            internal.Checks.checkParameter(args, "args");
            int expectedArgumentCount = i1_2.G(callable);
            int providedArgumentCount = args.length;
            // A count mismatch throws IllegalArgumentException before any invocation. A null args
            // array fails in checkParameter.
            if (expectedArgumentCount != providedArgumentCount) {
                throw new IllegalArgumentException("Callable expects " + i1_2.G(callable) + " arguments, but " + args.length + " were provided.");
            }
        }
    }
}
