package app.di;

/**
 * Pairs the application component with one SingletonComponentImpl; both references are fixed once
 * built.
 */
public final class ComponentPair {
    public final ApplicationComponentImpl component;
    public final SingletonComponentImpl viewModelComponent;

    public ComponentPair(ApplicationComponentImpl component, SingletonComponentImpl viewModelComponent) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }
}
