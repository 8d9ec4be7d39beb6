/*
 * Hilt base for the address confirmation fragment. It creates the fragment's component manager
 * lazily, wraps the fragment's context and layout inflater in that component's context, and
 * injects the fragment once on attach. Each onAttach runs initPeer before inject, so the wrapped
 * context exists before injection, and getContext also calls initPeer on demand. When the host is
 * not itself a generated component manager, the same fields are filled from the app-wide component
 * instead.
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

import st.babyli.babylist.App;

public abstract class AddressConfirmationFragmentBase extends EventTrackingFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public boolean disableGetContext;
   public boolean injected;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public AddressConfirmationFragmentBase() {
      this.disableGetContext = false;
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
      // check stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while the fragment has no base context, unless the get-context fix is
      // disabled. In that case it keeps returning the component context.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initPeer();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      // The injected flag makes inject run only once, since both onAttach overloads call it.
      if (!this.injected) {
         this.injected = true;
         if (getHost() instanceof GeneratedComponentManager) {
            ((AddressConfirmationFragmentInjector) this.generatedComponent()).injectAddressConfirmationFragment((AddressConfirmationFragment) this);
         } else {
            // A Circuit activity (ScreenActivity, e.g. the menu's) is injected from the app's
            // component, not Hilt's: the fragment takes the same members from it (the address
            // repository as the activity component's addressHandler() builds it).
            AddressConfirmationFragment fragment = (AddressConfirmationFragment) this;
            AppComponent app = App.getAppComponent();
            fragment.eventTracker = app.eventTracker.get();
            fragment.registryRepo = app.registryRepo.get();
            fragment.listener = new AddressCorrector(app.apiClient.get().create(AddressService.class), app.registryRepo.get(), app.apiClient.get());
         }
      }

   }

   public final void initPeer() {
      // Only the first call does any work: later calls keep the first wrapper and the fix flag
      // read alongside it.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // A wrapper left from an earlier attach must belong to this same activity, so a fragment
      // reattached to a different activity fails the check below.
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initPeer();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initPeer();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a context that wraps its own, so views inflated through it can
      // reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
