package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.viewModels
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings
import st.babyli.babylist.utility.EventTracker
import unnamed.ShippingPreferencesViewModel.Event.ResetChoice
import unnamed.ShippingPreferencesViewModel.Event.SaveUserChoice
import unnamed.ShippingPreferencesViewModel.Event.UserChoiceChanged

class BundledShippingFragment :
    BaseHiltFragment(),
    LifecycleListener {

    val viewModel: ShippingPreferencesViewModel by viewModels()
    var binding: vh9? = null

    override fun onPrepare() {}

    override fun onOpen() {
        viewModel.dispatch(ResetChoice)
    }

    override fun onReset() {
        val currentState = (kt9.a(viewModel.state).a.value as ShippingPreferencesViewModel.UiState)
            .bundledShippingEnrolled
        val registry: Registry? = viewModel.registryRepository.y()
        val settings: BundledShippingSettings? = registry?.bundledShippingSettings
        val originalState: Boolean? = settings?.isEnrolled

        updateSaveState(currentState != jo3.d(originalState))
    }

    override fun onClose() {
        viewModel.dispatch(UserChoiceChanged(false))
        onNavigateUp()
    }

    override fun onNavigateUp() {
        jf1.x(p(), false, null, 6)
        viewModel.dispatch(
            SaveUserChoice(
                (kt9.a(viewModel.state).a.value as ShippingPreferencesViewModel.UiState)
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
        val view = inflater.inflate(2131624073, container, false)
        val composeView = xch.b(view, 2131427482) as ComposeView?
        if (composeView != null) {
            val layout = view as LinearLayout
            binding = vh9(layout, composeView)
            return layout
        }
        hsb.a("Missing required view with ID: " + view.resources.getResourceName(2131427482))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            val tracker = EventTracker.Provider2.getInstance()
            val location = EventLocation.SETTINGS_MINUS_SHIPPING_CONSOLIDATION
            EventTracker.runTracking { tracker.trackScreenView(location) }
            val composeView = (it.b as ComposeView).apply {
                setViewCompositionStrategy(lnh.a.a)
            }
            composeView.setContent {
                CompositionLocalProvider(LocalLifecycleOwner provides viewLifecycleOwner) {
                    BundledShippingPage(
                        viewModel = viewModel,
                        onNavigateUp = ::onNavigateUp,
                        onClose = ::onClose,
                        setAppbarHeight = ::setAppbarHeight,
                        isNested = false,
                    )
                }
            }
        }
    }
}
