package pe;

/**
 * Marker subtype of kc.l_2; it adds no methods.
 */
public interface g_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {}
