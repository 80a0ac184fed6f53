package app.di;

/**
 * Only groups the interfaces ApplicationComponentImpl must implement, Injector among them.
 */
public abstract class ApplicationComponentBase
        implements Injector,
        rb.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        vb.a_2 {

}
