/*
 * A Hilt-style base fragment. It wraps the fragment's context in a component context, lazily
 * builds a FragmentComponentManager under a lock, and injects the fragment once on attach. It also
 * serves Hilt's view-model factory, and its getContext and layout inflater return the wrapped
 * context. ensureComponentContext must run before componentContext or getContextFixDisabled are
 * relied on. Both onAttach overloads and getContext call it.
 */
package app.solvirio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SolviRioBaseFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The inflater is cloned with the component wrapper, so views inflated by this fragment see
    // that wrapped context.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

	public ContextWrapper componentContext;
	/**
	 * volatile, together with componentLock, makes the double-checked creation in
	 * generatedComponent publish exactly one manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
  /**
   * Set before inject runs and never reset here, so inject happens once per fragment instance.
   */
  public boolean injected = false;
  /**
   * The wrapper is built once, and getContextFixDisabled is computed from the same base context at
   * that moment.
   */
  public final void ensureComponentContext() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
	@Override
	public final Object generatedComponent() {
		// The second null check inside the lock stops two threads that both saw null from each
		// creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The returned factory is Hilt's view-model factory from the fragment's entry point, wrapping
    // the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
	}
	@Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context fragmentContextWrapper = this.componentContext;
    boolean sameActivity = true;
    if (fragmentContextWrapper != null) {
      // Unwraps ContextWrappers until an Activity or a non-wrapper is reached. If the stored
      // wrapper was built for another activity, as when a fragment is retained and re-attached,
      // checkState throws.
      Context base = fragmentContextWrapper;
      while ((base instanceof ContextWrapper) && !(base instanceof Activity)) {
        base = ((ContextWrapper) base).getBaseContext();
      }
      if (base != activity) {
        sameActivity = false;
      }
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Both onAttach methods reach this point, so the injected flag keeps inject from running twice.
    if (!this.injected) {
      this.injected = true;
      // generatedComponent() must return an object implementing Injector, or this cast throws
      // ClassCastException.
      Injector injector = (Injector) generatedComponent();
      injector.inject();
    }
  }
	@Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This builds the wrapper if the Activity overload has not already done so for this attach.
    ensureComponentContext();
    if (!this.injected) {
      this.injected = true;
			Injector injector = (Injector) generatedComponent();
			injector.inject();
    }
  }
	@Override
	public final Context getContext() {
    // Returns null before attach unless the get-context fix is disabled; otherwise returns the wrapper,
    // created on demand.
    if (super.getContext() == null && !this.getContextFixDisabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
	}

  /**
   * Written only in ensureComponentContext and false until then. Before the wrapper exists,
   * getContext therefore returns null whenever the base context is null.
   */
  public boolean getContextFixDisabled;
}
