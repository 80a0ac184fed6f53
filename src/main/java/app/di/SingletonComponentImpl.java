package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds its factory supplier once, in the constructor. ComponentPair views are created fresh on
 * each call.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationComponentImpl applicationComponent;
    public final SingletonComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> viewModelFactory;

    public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        Provider supplier = new ProviderSupplier<ActivityRetainedLifecycle>();
        // DoubleCheck keeps the first lifecycle built, so every call sees the same one.
        this.viewModelFactory = DoubleCheck.provider(supplier);
    }

    @Override
    public ComponentPair activityComponentBuilder() {
        return new ComponentPair(applicationComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Every call goes through the wrapper. ProviderSupplier itself returns a new lifecycle on
        // each get.
        return viewModelFactory.get();
    }

    public static final class ProviderSupplier<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
