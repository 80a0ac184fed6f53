/*
 * Builder that ActivityComponentImpl hands to the view model factory; it holds the application and
 * activity-retained components, and build returns a new ViewModelMapModule on every call.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl
        implements ViewModelComponentBuilder {

    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilderImpl(
            ApplicationComponentImpl applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {

        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * No view model here takes a SavedStateHandle, so the handle is not kept.
     */
    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelMapModule build() {
        // ViewModelMapModule's constructor ignores both arguments, so each built component carries
        // only its four suppliers.
        return new ViewModelMapModule(applicationComponent, activityRetainedComponent);
    }
}
