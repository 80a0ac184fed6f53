package app.solvirio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.j0_2;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SolviRioBaseFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements vb.b_2 {
  @Override
  public final LayoutInflater F(Bundle bundle) {
    LayoutInflater baseLayoutInflater = super.F(bundle);
    // The inflater is cloned with a fragment context wrapper so inflated views see this fragment's
    // component context.
    return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
  }

	public ViewComponentManager.FragmentContextWrapper componentContext;
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
	public final Object componentLock = new Object();
  public boolean injected = false;
  /**
   * The wrapper is built once, and isInjectionEnabled is computed from the same base context at
   * that moment.
   */
  public final void ensureComponentContext() {
    if(componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.g(), this);
      isInjectionEnabled = rb.a_2.a(super.g());
    }
  }
	@Override
	public final Object e() {
		// Double-checked locking; the volatile field makes the built manager visible to other
		// threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}
		return componentManager.e();
	}
	@Override
	public final j0_2.b_2 i() {
    j0_2.b_2 defaultFactory = super.i();
    tb.a_2.b_2 entryPoint = (tb.a_2.b_2) i1_2.E(this, tb.a_2.b_2.class);
    tb.a_2.c_2 factories = entryPoint.a();
    // The returned factory wraps the default factory using the two factories from the entry point.
    return new tb.c_2(factories.a, defaultFactory, factories.b);
	}
	@Override
  public final void x(Activity activity) {
    T = true;
    Context fragmentContextWrapper = this.componentContext;
    boolean z1 = true;
    if (fragmentContextWrapper != null) {
      Context base = fragmentContextWrapper;
      // Unwraps ContextWrappers down to the Activity so it can be compared with the one now
      // attaching.
      while ((base instanceof ContextWrapper) && !(base instanceof Activity)) {
        base = ((ContextWrapper) base).getBaseContext();
      }
      if (base != activity) {
        z1 = false;
      }
    }
    // A wrapper built for a different activity fails this check, so a retained fragment reattached
    // to a new activity is rejected.
    i1_2.v(z1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Both x and y reach this point, so the injected flag keeps inject from running twice.
    if (!this.injected) {
      this.injected = true;
      Injector injector = (Injector) e();
      EffectFragment fragment = (EffectFragment) this;
      injector.inject();
    }
  }
	@Override
  public final void y(Context context) {
    super.y(context);
    ensureComponentContext();
    if (!this.injected) {
      this.injected = true;
			Injector injector = (Injector) e();
			EffectFragment fragment = (EffectFragment) this;
			injector.inject();
    }
  }
	@Override
	public final Context g() {
    // Returns null before attach when injection is disabled; otherwise returns the wrapper,
    // created on demand.
    if (super.g() == null && !this.isInjectionEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
	}

  public boolean isInjectionEnabled;
}
