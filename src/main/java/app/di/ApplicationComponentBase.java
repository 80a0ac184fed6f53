/*
 * Groups the interfaces ApplicationComponentImpl implements, including Injector, whose inject
 * HiltApplicationBase calls in onCreate; it adds no members of its own.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ApplicationComponentBase
        implements Injector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

}
