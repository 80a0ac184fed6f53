package app.di;

/**
 * Only groups the interfaces ViewModelComponentImpl must implement; it adds no members.
 */
public abstract class ViewModelComponentBase
        implements za.c_2,
        ab.c_2,
        cb.d_2,
        fb.e,
        hb.c_2,
        jb.f_2,
        tb.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        vb.a_2 {

}
