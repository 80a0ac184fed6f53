package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with one SingletonComponentImpl; both references are fixed once
 * built.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final ApplicationComponentImpl component;
    public final SingletonComponentImpl viewModelComponent;

    public ComponentPair(ApplicationComponentImpl component, SingletonComponentImpl viewModelComponent) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * The activity component keeps no reference to its activity.
     */
    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(component, viewModelComponent);
    }
}
