package app.di;

import android.app.Application;

/**
 * Application base that injects its component once, before the platform onCreate runs.
 */
public abstract class HiltApplicationBase extends Application implements vb.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {
            });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run even if onCreate is entered again.
        if (!injected) {
            injected = true;
            ((Injector)e())
                    .inject();
        }
        // Injection runs before super.onCreate, so injected fields are set first.
        super.onCreate();
    }
}
