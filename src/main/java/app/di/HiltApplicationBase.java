/*
 * Application base that creates its root ApplicationComponentImpl through
 * ApplicationComponentManager and runs that component's inject once, before the platform's own
 * onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Passing this application makes it the component's application field, which
                    // the view model factory later receives.
                    return new ApplicationComponentImpl(HiltApplicationBase.this);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Guards onCreate so inject runs at most once even if onCreate is called again.
     */
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((Injector)generatedComponent())
                    .inject();
        }
        super.onCreate();
    }
}
