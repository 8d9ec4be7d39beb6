/*
 * Shows the bundled-shipping preference screen as a ComposeView inside an inflated layout. It
 * drives that screen from ShippingPreferencesViewModel state and turns UI events into view-model
 * actions. LifecycleListener callbacks reset the choice on open and work out whether there are
 * unsaved changes by comparing the state with the registry's enrollment. They also save the
 * current choice when navigating up. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated does nothing while it is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.viewModels
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings
import st.babyli.babylist.utility.EventTracker
import unnamed.ShippingPreferencesViewModel.ShippingChoiceAction.ResetChoice
import unnamed.ShippingPreferencesViewModel.ShippingChoiceAction.ResetSnackbar
import unnamed.ShippingPreferencesViewModel.ShippingChoiceAction.SaveUserChoice
import unnamed.ShippingPreferencesViewModel.ShippingChoiceAction.UserChoiceChanged

class BundledShippingFragment :
    BaseHiltFragment(),
    LifecycleListener {

    val viewModel: ShippingPreferencesViewModel by viewModels()
    var binding: BundledShippingFragmentViewBinding? = null

    override fun onPrepare() {}

    /**
     * Each opening starts from a reset choice, so edits left unsaved from an earlier visit are not
     * shown.
     */
    override fun onOpen() {
        viewModel.dispatch(ResetChoice)
    }

    /**
     * Marks the screen as having unsaved changes when the choice in the state differs from the
     * registry's stored enrollment. A missing registry or settings leaves originalState null,
     * which goes through orFalse before the compare. For example, a state of true against a stored
     * false calls updateSaveState(true).
     */
    override fun onReset() {
        val currentState = viewModel.state.value
            .bundledShippingEnrolled
        val registry: Registry? = viewModel.registryRepository.getRegistry2()
        val settings: BundledShippingSettings? = registry?.bundledShippingSettings
        val originalState: Boolean? = settings?.isEnrolled()

        updateSaveState(currentState != originalState.orFalse())
    }

    /**
     * Dispatches a false choice before onNavigateUp saves whatever the state then holds.
     */
    override fun onClose() {
        viewModel.dispatch(UserChoiceChanged(false))
        onNavigateUp()
    }

    /**
     * Saves the state's current choice and then clears the save state, so the screen no longer
     * reports pending changes.
     */
    override fun onNavigateUp() {
        TextInputHelper.hideKeyboard(requireActivity())
        viewModel.dispatch(
            SaveUserChoice(
                viewModel.state.value
                    .bundledShippingEnrolled
            )
        )
        updateSaveState(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root must be a LinearLayout holding a ComposeView with id compose_view, because the
        // binding is built from both.
        val view = inflater.inflate(R.layout.bundled_shipping_fragment_view, container, false)
        val composeView = ViewBindingUtils.findChildViewById(view, R.id.compose_view) as ComposeView?
        if (composeView != null) {
            val layout = view as LinearLayout
            binding = BundledShippingFragmentViewBinding(layout, composeView)
            return layout
        }
        // When the ComposeView is absent, ThrowHelper reports it by the view's resource name.
        ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no view references after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            val tracker = EventTracker.Provider2.getInstance()
            val location = EventLocation.SETTINGS_MINUS_SHIPPING_CONSOLIDATION
            EventTracker.runTracking { tracker.trackScreenView(location) }
            val composeView = (it.composeView as ComposeView).apply {
                // Ties disposal of the composition to the view tree's lifecycle rather than the
                // fragment's, matching the binding's lifetime.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            composeView.setContent {
                // Exposes the view's lifecycle owner to the composition; collectAsState then
                // recomposes the UI on every state emission.
                CompositionLocalProvider(LocalLifecycleOwner provides viewLifecycleOwner) {
                    val state by viewModel.state.collectAsState()
                    BundledShippingPreferencesFullscreenUi(
                        state = state,
                        onBundledChange = { choice ->
                            // Opting out while enrolled opens the opt-out sheet (GuestDetailsHandler);
                            // the choice is dispatched either way and the save state refreshed.
                            if (state.bundledShippingEnrolled && !choice) {
                                // This sheet is shown only when switching from enrolled to not
                                // enrolled; other changes just dispatch the choice and call
                                // onReset.
                                FeatureFlagsSheet().show(parentFragmentManager, "bundled shipping opt out")
                            }
                            viewModel.dispatch(UserChoiceChanged(choice))
                            onReset()
                        },
                        onAction = { goTo(ArrivalDateScreen(AnalyticsEvents.EventLocation.SETTINGS)) },
                        onSubmit = { viewModel.dispatch(SaveUserChoice(true)) },
                        onDismiss = { viewModel.dispatch(ResetSnackbar) },
                    )
                }
            }
        }
    }
}
