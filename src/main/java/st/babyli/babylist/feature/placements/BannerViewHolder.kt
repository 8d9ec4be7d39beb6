/*
 * Keeps a Compose-backed banner row for a RecyclerView, together with its presenter, a
 * PlacementFactory and an enabled flag.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.PlacementFactory

class BannerViewHolder(
    val composeView: ComposeView,
    val presenter: BannerAdPresenter,
    val stateHolder: PlacementFactory,
    val isEnabled: Boolean
) : RecyclerView.ViewHolder(composeView.rootView) {
    init {
        // This disposes the composition when the view is detached from its window, which ends any
        // effects it was running.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }
}
