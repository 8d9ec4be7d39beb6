package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * inject() casts this to AddressConfirmationFragment, so any other subclass fails with
 * ClassCastException on attach.
 */
public abstract class HiltFragment3 extends EventTrackingFragment {
   public ScopedInflaterContext componentContext;
   public boolean disableGetContext;
   public boolean injected;

   public HiltFragment3() {
      this.disableGetContext = false;
      this.injected = false;
   }

   @Override
   public final Context getContext() {
      // Returns null only while there is no base context and disableGetContext is false. Otherwise
      // it returns the wrapped context.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initPeer();
         return this.componentContext;
      }
   }

   @Override
   public final void inject() {
      // Both onAttach overloads call this; the flag keeps injection to a single run.
      if (!this.injected) {
         this.injected = true;
         ((FragmentComponent) this.generatedComponent()).injectFragment((AddressConfirmationFragment) this);
      }

   }

   public final void initPeer() {
      // The wrapper is created once and reused on later attaches, which is why onAttach compares
      // its activity.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new ScopedInflaterContext(baseContext, this);
         this.disableGetContext = HiltContextUtil.isGetContextFixEnabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ScopedInflaterContext context = this.componentContext;
      boolean sameContext;
      // A later attach to a different activity than the wrapper's fails the state check.
      if (context == null || ComponentManager.findActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      CoroutineDispatcherHelper.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      return inflater.cloneInContext(new ScopedInflaterContext(inflater, this));
   }
}
