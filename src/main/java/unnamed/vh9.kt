package unnamed

import android.view.View
import android.widget.LinearLayout

/**
 * The view binding of the shipping preferences fragment's layout (bundled_shipping_fragment_view):
 * its root [a] and its compose view [b].
 */
class vh9(
    @JvmField val a: LinearLayout,
    @JvmField val b: View,
)
