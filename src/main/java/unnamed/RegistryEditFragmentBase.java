package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import st.babyli.babylist.App;
import st.babyli.babylist.network.responses.ErrorResponse;

/**
 * Fragment base that injects itself as RegistryEditFragment when attached. The fragment is hosted
 * by the menu child screens, which run in the app's Circuit activities (MenuActivity) as well as
 * Hilt's; as the address editor's base (BaseAddressFormFragment) does, its fields are given from the app
 * component (the fields the fragment component's injectRegistryEditFragment gave): the event
 * tracker, image uploader and registry from the app component, the URL helper, and an error
 * reporter built as the app component builds an activity's.
 */
public abstract class RegistryEditFragmentBase extends EventTrackingFragment {

   public boolean injected;

   public RegistryEditFragmentBase() {
      injected = false;
   }

   public final void inject() {
      // onAttach can run again for the same instance, so this flag keeps injection to one time per
      // instance.
      if (!injected) {
         injected = true;
         AppComponent component = App.getAppComponent();
         RegistryEditFragment fragment = (RegistryEditFragment) this;
         FragmentActivity activity = requireActivity();
         fragment.eventTracker = component.eventTracker.get();
         fragment.imageUtils = component.imageUploader.get();
         fragment.registryRepo = component.registryRepo.get();
         fragment.errorPublisher = new ErrorReporter(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND),
                 component.apiClient.get().retrofit().responseBodyConverter(ErrorResponse.class, new java.lang.annotation.Annotation[0]),
                 new StringResolver(activity), LifecycleOwnerKt.getLifecycleScope(activity));
         fragment.urlHelper = DeepLinkParser.INSTANCE;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
   }

   /** Turns the toolbar's save on or off. */
   public final void updateSaveState(boolean enabled) {
      BaseNavFragment.Companion.updateSaveState(this, enabled);
   }
}
