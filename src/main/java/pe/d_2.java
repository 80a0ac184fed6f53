package pe;

import ac.u_2;

public final class d_2 extends c_2.h_2<Object> {
    public final Object u;

    @Override
    public final c_2.m_2<Object> e(boolean lockIsAcquired) {
        return new c_2.m_2<>(this.u, false);
    }

    public d_2(c_2 storageManager, kc.a_2 computable) {
        super(storageManager, computable);
        this.u = u_2.r;
    }
}
