package pe;

/**
 * Marker subtype of kc.a_2; it adds no methods.
 */
public interface i_2<T> extends kotlin.jvm.functions.Function0<T> {}
