/*
 * Renders one share option as a grid cell: it looks up the option at the given index and passes
 * ShareButton a lambda that sends that option's onClickEvent to the state's eventSink.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import unnamed.ShareButton

internal class GridItemContent(
    private val options: List<ShareEventScreen.ShareOption>,
    private val state: ShareEventScreen.State,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val option = options[index]
        ShareButton(
            option.shareButtonType,
        ) {
            state.eventSink(option.onClickEvent)
        }
    }
}
