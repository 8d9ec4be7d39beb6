/*
 * Wires the ad dialog, a result-notifying sheet, into Hilt by hand. Its first attach builds a
 * wrapped context and injects the dialog once, through a fragment component made only when first
 * requested. After that, the context, the layout inflater and the default view-model factory all
 * come from that wrapper and component.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only AdDialogFragment can extend this class, since attach casts the instance to it before
 * injecting.
 */
public abstract class BaseHiltAdDialogFragment extends ResultNotifyingSheet implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  /**
   * Taken from FragmentGetContextFix when the wrapper is built; while true, getContext returns the
   * built wrapper even after detach.
   */
  public boolean contextInjected = false;
  public final Object componentLock = new Object();
  /**
   * Set on the first attach, so the second attach override, which can run in the same attach, does
   * not inject again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked against a volatile field, so concurrent callers share one component manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override // androidx.fragment.app.Fragment
  public final Context getContext() {
    // Detached with the flag unset: report no context, as a plain fragment would.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override // androidx.fragment.app.Fragment
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper current = this.componentContext;
    // Rejects reattachment of a retained instance to an activity other than the one its wrapper
    // points to.
    Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((AdDialogFragmentInjector) generatedComponent()).injectAdDialogFragment((AdDialogFragment) this);
  }

  @Override // androidx.fragment.app.Fragment
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context tied to this fragment's component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public final void initializeComponentContext() {
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((AdDialogFragmentInjector) generatedComponent()).injectAdDialogFragment((AdDialogFragment) this);
  }
}
