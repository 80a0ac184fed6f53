package pe;

import kotlin.collections.CollectionsKt;

public final class d_2 extends c_2.h_2<Object> {
    public final Object u;

    @Override
    public final c_2.m_2<Object> e(boolean lockIsAcquired) {
        return new c_2.m_2<>(this.u, false);
    }

    public d_2(c_2 storageManager, kotlin.jvm.functions.Function0 computable) {
        super(storageManager, computable);
        this.u = CollectionsKt.emptyList();
    }
}
