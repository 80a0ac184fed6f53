package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component for the application component it was created from.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl component;

    public ComponentBuilder(ApplicationComponentImpl component) {
        this.component = component;
    }

    @Override
    public SingletonComponentImpl build() {
        return new SingletonComponentImpl(component);
    }
}
