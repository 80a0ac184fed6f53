package pe;

/**
 * Marker subtype of Function0; it adds no methods.
 */
public interface NotNullLazyValue<T> extends kotlin.jvm.functions.Function0<T> {}
