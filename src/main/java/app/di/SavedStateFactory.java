package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Only stores the two components it was created from; no other state.
 */
public final class SavedStateFactory
        implements ViewModelComponentBuilder {

    public final ApplicationComponentImpl component;
    public final SingletonComponentImpl viewModelComponent;

    public SavedStateFactory(
            ApplicationComponentImpl component,
            SingletonComponentImpl viewModelComponent) {

        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * No view model here takes a SavedStateHandle, so the handle is not kept.
     */
    @Override
    public SavedStateFactory savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelMapModule build() {
        return new ViewModelMapModule(component, viewModelComponent);
    }
}
