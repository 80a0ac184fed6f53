package app.di;

/**
 * Builds its factory supplier once, in the constructor. ComponentPair views are created fresh on
 * each call.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationComponentImpl applicationComponent;
    public final SingletonComponentImpl self = this;
    public yb.a_2<pb.a_2> viewModelFactory;

    public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        yb.a_2 supplier = new ProviderSupplier<tb.d_2>();
        // Static read of wb.a_2; the value itself is not used
        Object uninitialized = wb.a_2.c;
        // The instanceof check keeps an existing wb.a_2 from being wrapped a second time.
        this.viewModelFactory =
                !(supplier instanceof wb.a_2) ? new wb.a_2<>(supplier) : supplier;
    }

    @Override
    public ComponentPair b() {
        return new ComponentPair(applicationComponent, self);
    }

    @Override
    public pb.a_2 a() {
        // Every call goes through the wrapper. ProviderSupplier itself returns a new tb.d_2 on
        // each get.
        return viewModelFactory.get();
    }

    public static final class ProviderSupplier<T> implements yb.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new tb.d_2();
        }
    }
}
