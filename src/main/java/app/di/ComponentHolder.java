package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Stores only the view-model component; the other two constructor arguments are not kept.
 */
public final class ComponentHolder implements FragmentComponentBuilder {
    public final ViewModelComponentImpl viewModelComponent;

    public ComponentHolder(
            ApplicationComponentImpl component, SingletonComponentImpl singletonComponent,
            ViewModelComponentImpl viewModelComponent) {

        this.viewModelComponent = viewModelComponent;
    }

    /**
     * The fragment component keeps no reference to its fragment.
     */
    @Override
    public ComponentHolder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public ActivityRetainedHolder build() {
        return new ActivityRetainedHolder(viewModelComponent);
    }
}
