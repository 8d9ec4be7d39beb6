package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base for a bottom sheet. It builds its component lazily and injects as
 * RecommendedProductsSheet once on the first attach.
 */
public abstract class HiltInjectedFragment extends BaseBottomSheetFragment implements ComponentManagerHolder {
  public ScopedInflaterContext contextWrapper;
  public volatile ComponentManager componentManager;
  public boolean disableGetContextFix = false;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. componentManager is volatile, so the second check under
    // componentLock ensures only one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.component();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the get-context fix is disabled. If it is disabled, the
    // wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ScopedInflaterContext scopedInflaterContext = this.contextWrapper;

    // The first attach has no wrapper and passes. A reattach to a different activity fails the
    // check.
    boolean isAlive =
            (scopedInflaterContext == null) || (ComponentManager.findActivity(scopedInflaterContext) == activity);

    CoroutineDispatcherHelper.checkState(isAlive, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    // injected stops the two onAttach overloads from injecting twice.
    if (!injected) {
      injected = true;
      ((HiltInjectedFragment_GeneratedInjector) generatedComponent())
              .onEvent((RecommendedProductsSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    ScopedInflaterContext scopedInflaterContext = new ScopedInflaterContext(layoutInflater, this);
    // Inflated views get a context wrapper tied to this fragment.
    return layoutInflater.cloneInContext(scopedInflaterContext);
  }

  public final void initContextWrapper() {
    // The wrapper and flag are fixed by the first call. Later calls keep them.
    if (this.contextWrapper == null) {
      this.contextWrapper = new ScopedInflaterContext(super.getContext(), this);
      this.disableGetContextFix = HiltContextUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HiltInjectedFragment_GeneratedInjector) generatedComponent())
              .onEvent((RecommendedProductsSheet) this);
    }
  }
}
