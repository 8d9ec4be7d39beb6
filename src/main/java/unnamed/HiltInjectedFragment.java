/*
 * Base fragment that wires Hilt injection into its parent class. It creates its
 * FragmentComponentManager lazily, wraps the host context so getContext and inflation see a
 * context tied to this fragment, and injects once on attach. Both onAttach overloads run
 * initContextWrapper before injecting, and injection casts the component to Listener and passes
 * this as a RecommendedProductsSheet, so that is the required concrete type.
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

public abstract class HiltInjectedFragment extends ResultNotifyingSheet implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean disableGetContextFix = false;
  public final Object componentLock = new Object();
  /**
   * Set before the first injection so later onAttach calls, through either overload, do not inject
   * again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
  public final Context getContext() {
    // With no base context, null is returned unless disableGetContextFix is set; then
    // initContextWrapper runs and the stored or newly made wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper scopedInflaterContext = this.contextWrapper;

    // Passes when no wrapper exists yet or the existing wrapper resolves to this same activity;
    // attaching to a different activity fails the check.
    boolean isAlive =
            (scopedInflaterContext == null) || (FragmentComponentManager.findActivity(scopedInflaterContext) == activity);

    Preconditions.checkState(isAlive, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    if (!injected) {
      injected = true;
      ((Listener) generatedComponent())
              .onEvent((RecommendedProductsSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater uses a wrapper tied to this fragment, so views inflated through it see
    // that context instead of the plain host one.
    ContextWrapper scopedInflaterContext = FragmentComponentManager.createContextWrapper(layoutInflater, this);
    return layoutInflater.cloneInContext(scopedInflaterContext);
  }

  public final void initContextWrapper() {
    // Built once; the fix flag is read from the same base context at the same moment and never
    // refreshed.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((Listener) generatedComponent())
              .onEvent((RecommendedProductsSheet) this);
    }
  }
}
