package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * The product page of a main (generic) product, opened by its id ("itemId"), with the page's
 * "trackingInfo" (category name and location; without it the page reports from the product
 * page). The catalog activity also passes "autoFocusSearch", which this page does not read.
 */
class ProductSearchFragment : CatalogScreenFragment() {
    /**
     * Must be assigned before the view is composed.
     */
    lateinit var circuit: Circuit

    override fun attachActivity(activity: CatalogActivity) {
        activity.setAppBarContent(
            composeView = activity.composeView,
            screen = AppBarScreen(location = AnalyticsEvents.EventLocation.PDP),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val arguments = requireArguments()
        // An item id of 0 means no item was passed: the page backs out and shows nothing.
        val id = arguments.getInt("itemId").takeIf { it != 0 }
        if (id == null) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return null
        }
        val trackingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("trackingInfo", ProductDetailsScreen.TrackingInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ProductDetailsScreen.TrackingInfo>("trackingInfo")
        } ?: ProductDetailsScreen.TrackingInfo()
        val screen = ProductDetailsScreen(
            itemId = id,
            isGenericId = true,
            sourceTrackingInfo = ProductDetailsScreen.SourceTrackingInfo(trackingInfo.eventLocation),
            openToReviewSubmission = false,
            categoryTitle = trackingInfo.catalogCategoryName,
            categorySlug = null,
        )
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CircuitCompositionLocals(circuit) {
                    CircuitContent(screen)
                }
            }
        }
    }
}
