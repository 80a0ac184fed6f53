/*
 * Holds the application component and builds, on each build call, a new
 * ActivityRetainedComponentImpl around it.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component for the application component it was created from.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        // Nothing is cached, so each call yields a separate component with its own lifecycle
        // provider.
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
