package unnamed

import android.view.View
import android.widget.LinearLayout

/**
 * The view binding of the shipping preferences fragment's layout (bundled_shipping_fragment_view):
 * its root [root] and its compose view [composeView].
 */
class BundledShippingFragmentViewBinding(
    @JvmField val root: LinearLayout,
    @JvmField val composeView: View,
)
