package zalvotec.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.supplier.Supplier;

import viewmodelfactory.ActivityViewModelFactories;

/**
 * Base for binding activities whose dependencies are injected through the component returned by
 * get.
 */
public abstract class InjectableBindingActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements Supplier {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBindingActivity() {
        // Each instance gets its own callback, tied to this activity's injected flag.
        B(new ActivityInjectCallback(this));
    }

    @Override
    public final Object get() {
        // Double-checked locking: componentManager is volatile, so at most one is created and
        // other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained from this activity go through ActivityViewModelFactories.wrap
        // around the framework default factory.
        return ActivityViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

}
