package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Stores only the activity component; the other two constructor arguments are not kept.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(
            ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {

        this.activityComponent = activityComponent;
    }

    /**
     * The fragment component keeps no reference to its fragment.
     */
    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(activityComponent);
    }
}
