/*
 * Fragment base that ties itself to a Hilt component. It lazily builds a FragmentComponentManager,
 * wraps the fragment context once, and injects the fragment on its first attach. getContext and
 * the layout inflater both hand out wrapped contexts. Injection casts the component to
 * LoginFragmentInjector and this object to LoginFragment, so a subclass must be a LoginFragment.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   public boolean contextInjected = false;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field is read without the lock, then checked again
      // inside it, so only one manager is created.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only before attach, when there is no base context and contextInjected is
      // still false.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Does its work only once; later calls find componentContext already set.
    */
   public final void initContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // contextInjected stores the flag result for the base context, and getContext checks it.
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // If the stored wrapper resolves to a different activity, the fragment was attached
      // elsewhere and checkState throws.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // The injected flag stops a second injection, since both onAttach overloads can run for one
      // attach.
      if (!this.injected) {
         this.injected = true;
         ((LoginFragmentInjector)this.generatedComponent()).injectLoginFragment((LoginFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a wrapped context so that the views it inflates can reach the
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((LoginFragmentInjector)this.generatedComponent()).injectLoginFragment((LoginFragment)this);
      }

   }
}
