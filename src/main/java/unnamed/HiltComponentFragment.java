/*
 * Fragment base that builds its dependency component lazily and injects the group-gift fragment
 * once, on its first attach. Its context is exposed through a ScopedInflaterContext wrapper, which
 * is created once in initComponentContext and shared by getContext and both onAttach overloads.
 * Layout inflaters are cloned onto a fresh wrapper, so inflated views see the component-aware
 * context.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltComponentFragment extends androidx.fragment.app.f implements GeneratedComponentManager<Object> {
   public volatile ComponentManager componentManager;
   public final Object componentLock;
   public ScopedInflaterContext componentContext;
   public boolean hasComponentContext;
   public boolean injectedFlag;

   public HiltComponentFragment() {
      this.componentLock = new Object();
      this.hasComponentContext = false;
      this.injectedFlag = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
      // manager, and the second check under the lock makes sure only one manager is ever created.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach this returns null, unless the flag set in initComponentContext allows the
      // wrapper to keep being returned after the base context goes away.
      if (super.getContext() == null && !this.hasComponentContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // The wrapper is built only once, so repeated attaches reuse the first context.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new ScopedInflaterContext(baseContext, this);
         this.hasComponentContext = HiltContextUtil.isGetContextFixEnabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ScopedInflaterContext context = this.componentContext;
      boolean sameContext;
      // A repeat attach is accepted only if the existing wrapper resolves to the same activity,
      // and a mismatch fails the state check with the given message.
      if (context == null || ComponentManager.findActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      CoroutineDispatcherHelper.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // The flag is shared by both onAttach overloads, so injection runs at most once. The cast
      // requires the concrete subclass to be the group-gift fragment.
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         ((GroupGiftFragmentInjector) this.generatedComponent()).injectGroupGiftFragment((st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftFragment) this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         ((GroupGiftFragmentInjector) this.generatedComponent()).injectGroupGiftFragment((st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new ScopedInflaterContext(inflater, this));
   }
}
