/*
 * Base fragment that lets Dagger Hilt inject the group gift fragment and hands out a context and
 * an inflater wrapped around it. The component manager is created lazily under a lock, and the
 * context wrapper is created on first use around the base context. Injection happens once, on
 * whichever onAttach overload runs first.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import st.babyli.babylist.model.interfaces.GroupGiftBaseFragment;

public abstract class HiltGroupGiftFragment extends GroupGiftBaseFragment implements GeneratedComponentManager<Object> {
   public volatile ComponentManager componentManager;
   public boolean contextWrapperReady = false;
   public ScopedInflaterContext contextWrapper;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the volatile field lets the unlocked read see a fully built
      // manager, and the second check under the lock keeps two threads from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context and no wrapper ready, it returns null instead of wrapping a null
      // context.
      if (super.getContext() == null && !this.contextWrapperReady) {
         return null;
      } else {
         ensureContextWrapper();
         return (Context)this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ScopedInflaterContext((Context)super.getContext(), this);
         // Runs only while the wrapper is null and records whether the base context is a Hilt
         // context.
         this.contextWrapperReady = HiltContextUtil.isHiltContext(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ScopedInflaterContext wrapper = this.contextWrapper;
      // A fragment already wrapping one activity must not be attached to another; the check fails
      // with the given message.
      CoroutineDispatcherHelper.checkState(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      if (!this.injected) {
         // The flag is set before injection and shared by both onAttach overloads, so injection
         // happens at most once. The cast requires the concrete instance to be a
         // GroupGiftFragment.
         this.injected = true;
         ((GroupGiftFragmentComponent)this.generatedComponent()).injectGroupGiftFragment((GroupGiftFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new ScopedInflaterContext(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((GroupGiftFragmentComponent)this.generatedComponent()).injectGroupGiftFragment((GroupGiftFragment)this);
      }

   }
}
