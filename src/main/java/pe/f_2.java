package pe;

public final class f_2 implements kc.l_2 {
    @Override
    public final Object b(Object value) {
        // Throws ClassCastException unless value is a c_2.e.
        return ((c_2.e) value).b.c();
    }
}
