package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/**
 * The views of the catalog activity's layout (R.layout.activity_catalog) that the activity binds.
 */
class CatalogBinding(
    private val rootView: LinearLayout,
    val bannerContainer: ComposeView,
    val appBarView: ComposeView,
    val navBarContainer: ComposeView,
    val fragmentContainer: FrameLayout,
    val composeView: ComposeView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
