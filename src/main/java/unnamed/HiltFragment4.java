/*
 * Base fragment that wires up dependency injection. It builds its component lazily, hands out a
 * component-aware context wrapper, and injects itself once on the first attach. Both onAttach
 * overloads create the wrapper before injecting, and the injected flag stops later attaches from
 * injecting again. Injection casts this to GroupGiftFragment2, so only that subclass can be
 * injected.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment4 extends BaseNavFragment implements GeneratedComponentManager<Object> {
  public ScopedInflaterContext componentContextWrapper;

  public final Object componentManagerLock;

  public boolean disableGetContext = false;

  public boolean injected = false;

  public volatile ComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the second check inside the lock mean racing threads create only one
    // ComponentManager, and later calls skip the lock.
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized (lock) {
        if (this.componentManager == null)
          this.componentManager = new ComponentManager(this); 
      } 
    } 
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless disableGetContext is set. Otherwise the wrapper is created
    // on demand and returned in place of the platform context.
    if (super.getContext() == null && !this.disableGetContext)
      return null; 
    initContextWrapper();
    return this.componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
    return ViewModelFactoryProvider.createFactory(this, result);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ScopedInflaterContext wrapper = this.componentContextWrapper;
    boolean bl = false;
    // Attaching passes when no wrapper exists yet or the existing wrapper still wraps this same
    // activity. A different activity fails the state check with the message below.
    if (wrapper == null) {
      bl = true;
    } else {
      Context unwrapped = ComponentManager.unwrapContext(wrapper);
      if (unwrapped == activity)
        bl = true; 
    } 
    CoroutineDispatcherHelper.checkState(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      FragmentInjector injector = (FragmentInjector)generatedComponent();
      injector.inject((GroupGiftFragment2)this);
    } 
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater request gets a fresh clone whose context is wrapped with this fragment.
    return result.cloneInContext(new ScopedInflaterContext(result, this));
  }

  public final void initContextWrapper() {
    if (this.componentContextWrapper == null) {
      Context context = super.getContext();
      this.componentContextWrapper = new ScopedInflaterContext(context, this);
      // disableGetContext is read only once, from the platform context present when the wrapper is
      // first created.
      boolean hiltContextUtil = HiltContextUtil.isDisabled(super.getContext());
      this.disableGetContext = hiltContextUtil;
    } 
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      FragmentInjector injector = (FragmentInjector)generatedComponent();
      injector.inject((GroupGiftFragment2)this);
    } 
  }

  public HiltFragment4() {
    this.componentManagerLock = new Object();
  }
}
