package pe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each method wraps the given compute function in one of the value types declared alongside.
 */
public interface l_2 {
    c_2.k_2 a(Function1 compute);

    c_2.c_3 b();

    e c(Function0 compute, Function1 postCompute);

    c_2.f_2 d(Function0 computable);

    c_2.b_2 e();

    c_2.j_2 f(Function1 compute);

    c_2.h_2 g(Function0 computable);

    d_2 h(Function0 computable);
}
