package app.di;

/**
 * Forwards key lookup to the wrapped view-model component. Its other two hooks do nothing.
 */
public final class ActivityRetainedHolder extends ActivityRetainedComponentBase {
    public final ViewModelComponentImpl viewModelComponent;

    @Override
    public void c() {
    }

    @Override
    public void b() {
    }

    public ActivityRetainedHolder(ViewModelComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public tb.a_2.c_2 a() {
        return viewModelComponent.a();
    }
}
