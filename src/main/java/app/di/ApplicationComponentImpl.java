package app.di;

import i8.l0_2;
import i8.v_2;

/**
 * Root component. inject has no work to do, and c() returns a new builder on every call.
 */
public final class ApplicationComponentImpl extends ApplicationComponentBase {
    public final ApplicationComponentImpl self = this;

    @Override
    public void inject() {}

    @Override
    public ComponentBuilder c() {
        return new ComponentBuilder(self);
    }

    @Override
    public l0_2 a() {
        // Static read of v_2; the value itself is not used
        int ignored = v_2.t;
        return l0_2.A;
    }
}
