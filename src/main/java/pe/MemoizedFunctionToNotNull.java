package pe;

/**
 * Marker subtype of Function1; it adds no methods.
 */
public interface MemoizedFunctionToNotNull<P, R> extends kotlin.jvm.functions.Function1<P, R> {}
