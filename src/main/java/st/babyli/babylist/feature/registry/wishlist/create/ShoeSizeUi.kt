/*
 * Renders the shoe size picker: ShoeSizeUi places the content inside the screen scaffold and maps
 * its navigation click to a Back event. shoeSizeItems fills a lazy grid with one option per size,
 * and every interaction leaves as an event on state.eventSink.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.BlScaffold as ScreenScaffold
import unnamed.ShoeOptionItem
import unnamed.Argument.ShoeSize

@Composable
fun ShoeSizeUi(
    state: ShoeSizeScreen.State,
    modifier: Modifier
) {
    ScreenScaffold(
        title = "",
        modifier = modifier,
        onNavigationClick = { state.eventSink(ShoeSizeScreen.Event.Back) }
    ) { padding ->
        ShoeSizeContent(
            state = state,
            modifier = Modifier.padding(padding)
        )
    }
}

/** Adds one grid cell per size; tapping a cell selects that size. */
fun LazyGridScope.shoeSizeItems(
    sizes: List<ShoeSize>,
    state: ShoeSizeScreen.State
) {
    items(sizes) { size ->
        ShoeOptionItem(
            selectedSize = state.selectedSize,
            size = size
        ) {
            // The presenter stores this size, and the next State marks the matching cell through
            // selectedSize.
            state.eventSink(ShoeSizeScreen.Event.SizeSelected(size))
        }
    }
}
