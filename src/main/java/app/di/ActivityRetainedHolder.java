package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Forwards key lookup to the wrapped view-model component. Its inject hook does nothing.
 */
public final class ActivityRetainedHolder extends ActivityRetainedComponentBase {
    public final ViewModelComponentImpl viewModelComponent;

    @Override
    public void inject() {
    }

    public ActivityRetainedHolder(ViewModelComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
