/*
 * Wraps a reflected Method as a Callable in two forms. BoundMethodCallable keeps a fixed receiver
 * and declares no parameters. InstanceMethodCallable declares the method's declaring class as its
 * one parameter and takes the receiver from the argument array. Both check the argument count with
 * CallableValidator before Method.invoke, and any exception from invoke propagates out of call.
 */
package app.reflect;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public abstract class MethodCallable implements Callable {

    public final Method method;
    public final List<Type> parameterTypes;
    public final Class returnType;

    public MethodCallable(Method method, List parameterTypes) {
        this.method = method;
        this.parameterTypes = parameterTypes;
        // The reported return type comes from the wrapped method.
        Class type = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(type, "unboxMethod.returnType");
        this.returnType = type;
    }

    @Override
    public final List<Type> getParameterTypes() {
        return parameterTypes;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final Type getReturnType() {
        return returnType;
    }

    public static final class BoundMethodCallable extends MethodCallable implements BoundCaller {

        public final Object receiver;

        @Override
        public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
            Callable.CallableValidator.checkArguments(this, args);
            // Method.invoke receives a copy of the array, not the caller's array.
            Object[] argumentsCopy = Arrays.copyOf(args, args.length);
            return method.invoke(receiver, argumentsCopy);
        }

        public BoundMethodCallable(Method method, Object receiver) {
            // An empty parameter list means call accepts only a zero-length array.
            super(method, CollectionsKt.emptyList());
            this.receiver = receiver;
        }
    }

    public static final class InstanceMethodCallable extends MethodCallable {

        @Override
        public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
            // parameterTypes holds only the declaring class, so the check passes for exactly one
            // argument, which becomes the receiver.
            Callable.CallableValidator.checkArguments(this, args);
            // the first argument is the receiver, the rest are passed to the method
            Object target = args[0];
            Object[] arguments;
            if (args.length <= 1) {
                arguments = new Object[0];
            } else {
                arguments = Arrays.copyOfRange(args, 1, args.length);
            }
            Object[] argumentsCopy = Arrays.copyOf(arguments, arguments.length);
            return method.invoke(target, argumentsCopy);
        }

        public InstanceMethodCallable(Method method) {
            // The single declared parameter is the receiver's class.
            super(method, CollectionsKt.listOf(method.getDeclaringClass()));
        }
    }
}
