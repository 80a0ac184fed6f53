package app.di;

import android.app.Application;

import com.google.common.collect.ImmutableSet;

/**
 * Root component. inject has no work to do, and retainedComponentBuilder() returns a new builder
 * on every call.
 */
public final class ApplicationComponentImpl extends ApplicationComponentBase {
    public final ApplicationComponentImpl self = this;
    public final Application application;

    public ApplicationComponentImpl(Application application) {
        this.application = application;
    }

    @Override
    public void inject() {}

    @Override
    public ActivityRetainedComponentBuilderImpl retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(self);
    }

    @Override
    public ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }
}
