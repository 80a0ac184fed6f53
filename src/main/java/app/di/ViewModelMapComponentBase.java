package app.di;

/**
 * Only groups the interfaces ViewModelMapModule must implement; it adds no members.
 */
public abstract class ViewModelMapComponentBase
        implements tb.c_2.b_2,
        vb.a_2 {

}
