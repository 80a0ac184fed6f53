/*
 * Shared singleton Callable for declarations that cannot be invoked. It reports no parameters, no
 * member and a void return type, and every call throws UnsupportedOperationException.
 */
package app.reflect;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class UnsupportedCallable implements Callable {

    public static final UnsupportedCallable INSTANCE = new UnsupportedCallable();

    @Override
    public final Object call(Object[] args) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public final List<Type> getParameterTypes() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final Type getReturnType() {
        // void.class is the primitive void type, the same object as Void.TYPE.
        Class<Void> type = void.class;
        Intrinsics.checkNotNullExpressionValue(type, "TYPE");
        return type;
    }
}
