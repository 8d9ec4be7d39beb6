package st.babyli.babylist.feature.shop.productdetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import com.slack.circuit.overlay.ContentWithOverlays
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.AnalyticsEvents
import unnamed.BLSnackbarHost
import unnamed.CatalogScreenFragment
import unnamed.SimpleState

class ProductDetailsFragment : CatalogScreenFragment() {
    /**
     * Must be assigned before the view is composed, or reading it inside setContent throws.
     */
    lateinit var circuit: Circuit

    /** The activity's snackbar state, where the page's snackbars (the item added to the registry) show. */
    lateinit var snackbars: SimpleState

    /**
     * The product page app bar tags its events with the PDP location (the app bar always shows the
     * shopping cart).
     */
    override fun attachActivity(activity: CatalogActivity) {
        return activity.setAppBarContent(
            composeView = activity.composeView,
            screen = AppBarScreen(
                location = AnalyticsEvents.EventLocation.PDP,
            )
        )
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected from its activity's component when it attaches, as Hilt's fragment bases do.
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as unnamed.ProductDetailsFragmentInjector)
            .injectProductDetailsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arguments = requireArguments()
        // An item id of 0 means no item was passed
        val id = arguments.getInt("itemId").takeIf { it != 0 }
        // Android 13 and later use the class-typed getParcelable; older releases only have the
        // deprecated untyped overload. A missing config falls back to PDP with false.
        val sourceTrackingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments
                .getParcelable("sourceTrackingInfo", ProductDetailsScreen.SourceTrackingInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ProductDetailsScreen.SourceTrackingInfo>("sourceTrackingInfo")
        } ?: ProductDetailsScreen.SourceTrackingInfo(AnalyticsEvents.EventLocation.PDP, false)
        // Without an item id there is nothing to show, so the page backs out and returns no view.
        if (id == null) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return null
        }
        val isGenericId = arguments.getBoolean("isGenericId")
        val openToReviewSubmission = arguments.getBoolean("openToReviewSubmission")
        val catalogTitle = arguments.getString("catalogCategoryTitle")
        val screen = ProductDetailsScreen(
            itemId = id,
            isGenericId = isGenericId,
            sourceTrackingInfo = sourceTrackingInfo,
            openToReviewSubmission = openToReviewSubmission,
            categoryTitle = catalogTitle,
            categorySlug = arguments.getString("categorySlug"),
        )

        return ComposeView(requireContext()).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, not just until
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CircuitCompositionLocals(circuit) {
                    // The page opens its screens (reviews, gallery, another product) over itself;
                    // popping the page itself leaves it. Its sheets and dialogs need an overlay host.
                    val backStack = rememberSaveableBackStack(screen)
                    val navigator = rememberCircuitNavigator(backStack, onRootPop = { parentFragmentManager.popBackStack() })
                    ContentWithOverlays {
                        Box {
                            NavigableCircuitContent(navigator, backStack)
                            BLSnackbarHost(snackbars.snackbarHostState, Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }
        }
    }
}
