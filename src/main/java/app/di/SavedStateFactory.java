package app.di;

/**
 * Only stores the two components it was created from; no other state.
 */
public final class SavedStateFactory
        implements sb.a_2{

    public final ApplicationComponentImpl component;
    public final SingletonComponentImpl viewModelComponent;

    public SavedStateFactory(
            ApplicationComponentImpl component,
            SingletonComponentImpl viewModelComponent) {

        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

}
