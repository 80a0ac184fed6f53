/*
 * Runs dependency injection for an InjectableBindingActivity once its context becomes available.
 * It uses the activity's injected flag to do so at most once.
 */
package zalvotec.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final InjectableBindingActivity activity;

    public ActivityInjectCallback(InjectableBindingActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies the first time its context is ready.
    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set before inject runs, so a repeat callback skips injection even if the
        // first inject threw.
        activity.injected = true;
        // If the component does not implement ComponentInjector, this cast throws
        // ClassCastException.
        ComponentInjector componentInjector = (ComponentInjector) activity.generatedComponent();
        componentInjector.inject();
    }
}
