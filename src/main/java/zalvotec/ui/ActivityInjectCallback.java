package zalvotec.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs dependency injection for an InjectableBindingActivity once, when its context first becomes
 * ready.
 */
public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final InjectableBindingActivity activity;

    public ActivityInjectCallback(InjectableBindingActivity injectableBindingActivity) {
        this.activity = injectableBindingActivity;
    }

    // Injects the activity's dependencies the first time its context is ready.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableBindingActivity injectableBindingActivity = this.activity;
        // The injected flag makes later context-ready calls return at once, so injection happens
        // at most once per activity.
        if (injectableBindingActivity.injected) {
            return;
        }
        // The flag is set before inject runs, so an inject that throws is not retried.
        injectableBindingActivity.injected = true;
        ComponentInjector componentInjector = (ComponentInjector) injectableBindingActivity.generatedComponent();
        componentInjector.inject();
    }
}
