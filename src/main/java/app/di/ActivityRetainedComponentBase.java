package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only groups the interfaces ActivityRetainedHolder must implement; it adds no members.
 */
public abstract class ActivityRetainedComponentBase
        implements app.solvirio.Injector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

}
