package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.BlScaffold as ScreenScaffold
import unnamed.ShoeOptionItem
import unnamed.ShoeSize

@Composable
fun ShoeSizeUi(
    state: ShoeSizeScreen.State,
    modifier: Modifier
) {
    // The scaffold's navigation action sends Back, which the presenter turns into a navigator pop.
    ScreenScaffold(
        modifier = modifier,
        onNavAction = { state.eventSink(ShoeSizeScreen.Event.Back) }
    ) { contentModifier ->
        ShoeSizeContent(
            state = state,
            modifier = contentModifier
        )
    }
}

/** Adds one grid cell per size; tapping a cell selects that size. */
fun LazyGridScope.shoeSizeItems(
    sizes: List<ShoeSize.Option>,
    state: ShoeSizeScreen.State
) {
    items(sizes) { size ->
        ShoeOptionItem(
            selectedSize = state.selectedSize,
            size = size
        ) {
            // This only sends the event. The highlight moves once the presenter stores the size
            // and recomposes.
            state.eventSink(ShoeSizeScreen.Event.SizeSelected(size))
        }
    }
}
