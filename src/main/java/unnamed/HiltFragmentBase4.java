package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base that hands out its context wrapped in ScopedInflaterContext and injects itself as
 * RegistryEditFragment when attached.
 */
public abstract class HiltFragmentBase4 extends EventTrackingFragment {

   public ScopedInflaterContext contextWrapper;
   public boolean contextWrapperFromActivity;
   public boolean injected;

   public HiltFragmentBase4() {
      contextWrapperFromActivity = false;
      injected = false;
   }

   @Override
   public final void inject() {
      // Both onAttach overloads call inject(), so this flag keeps injection to one time per
      // instance.
      if (!injected) {
         injected = true;
         ((RegistryEditFragmentComponent) generatedComponent()).injectRegistryEditFragment((RegistryEditFragment)this);
      }
   }

   public final void ensureContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = new ScopedInflaterContext((Context)super.getContext(), this);
         contextWrapperFromActivity = HiltContextUtil.isHiltContext(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before attach this returns null, unless the wrapper was already built from a Hilt context.
      if (super.getContext() == null && !contextWrapperFromActivity) {
         return null;
      } else {
         ensureContextWrapper();
         return (Context)contextWrapper;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ScopedInflaterContext wrapper = this.contextWrapper;
      // A repeat attach must come from the same activity that the existing wrapper unwraps to,
      // otherwise checkState fails.
      CoroutineDispatcherHelper.checkState(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater see a fragment-scoped wrapper rather than the bare
      // context.
      return inflater.cloneInContext(new ScopedInflaterContext(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }
}
