package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** The view binding of layout fragment_recommended_products, with the views RecommendedProductsSheet reads. */
class RecommendedProductsBinding(
    val rootView: LinearLayout,
    val closeButton: ImageView,
    val composeView: ComposeView,
    val recyclerView: RecyclerView,
)
