/*
 * Describes something invokable through reflection by its parameter types, member, return type and
 * a call that takes an argument array. CallableValidator.checkArguments is the shared guard that
 * implementers run before invoking.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Callable<M extends Member> {

    List<Type> getParameterTypes();

    M getMember();

    Type getReturnType();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public static final class CallableValidator {
        public static <M extends Member> void checkArguments(Callable<? extends M> callable, Object[] args) {
            Intrinsics.checkNotNullParameter(args, "args");
            int expectedArgumentCount = callable.getParameterTypes().size();
            int providedArgumentCount = args.length;
            // With 2 parameter types and 3 args this throws "Callable expects 2 arguments, but 3
            // were provided."
            if (expectedArgumentCount != providedArgumentCount) {
                throw new IllegalArgumentException("Callable expects " + expectedArgumentCount + " arguments, but " + args.length + " were provided.");
            }
        }
    }
}
