package app.di;

/**
 * Stores only the view-model component; the other two constructor arguments are not kept.
 */
public final class ComponentHolder {
    public final ViewModelComponentImpl viewModelComponent;

    public ComponentHolder(
            ApplicationComponentImpl component, SingletonComponentImpl singletonComponent,
            ViewModelComponentImpl viewModelComponent) {

        this.viewModelComponent = viewModelComponent;
    }
}
