package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only groups the interfaces FragmentComponentImpl must implement; it adds no members.
 */
public abstract class FragmentComponentBase
        implements app.solvirio.Injector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

}
