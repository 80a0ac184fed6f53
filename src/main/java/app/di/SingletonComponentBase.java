package app.di;

/**
 * Only groups the interfaces SingletonComponentImpl must implement; it adds no members.
 */
public abstract class SingletonComponentBase
        implements qb.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        vb.a_2 {

}
