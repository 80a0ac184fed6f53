package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds its lifecycle provider once, in the constructor. ActivityComponentBuilderImpl builders are created fresh on
 * each call.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        Provider provider = new LifecycleProvider<ActivityRetainedLifecycle>();
        // DoubleCheck keeps the first lifecycle built, so every call sees the same one.
        this.lifecycleProvider = DoubleCheck.provider(provider);
    }

    @Override
    public ActivityComponentBuilderImpl activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(applicationComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Every call goes through the wrapper. LifecycleProvider itself returns a new lifecycle on
        // each get.
        return lifecycleProvider.get();
    }

    public static final class LifecycleProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
