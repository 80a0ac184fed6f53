package pe;

/**
 * Each method wraps the given compute function in one of the value types declared alongside.
 */
public interface l_2 {
    c_2.k_2 a(kc.l_2 compute);

    c_2.c_3 b();

    e c(_b compute, _d postCompute);

    c_2.f_2 d(kc.a_2 computable);

    c_2.b_2 e();

    c_2.j_2 f(kc.l_2 compute);

    c_2.h_2 g(kc.a_2 computable);

    d_2 h(kc.a_2 computable);
}
