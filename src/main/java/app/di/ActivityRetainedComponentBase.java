package app.di;

/**
 * Only groups the interfaces ActivityRetainedHolder must implement; it adds no members.
 */
public abstract class ActivityRetainedComponentBase
        implements lb.e,
        mb.h_2,
        tb.a_2.b_2,
        vb.a_2 {

}
