package pe;

/**
 * Marker subtype of Function1; it adds no methods.
 */
public interface MemoizedFunctionToNullable<P, R> extends kotlin.jvm.functions.Function1<P, R> {}
