package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen.Event
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen.State
import unnamed.Argument
import unnamed.BLButton
import unnamed.BLTextButton
import unnamed.ContentScaffold
import androidx.compose.ui.Modifier
import unnamed.SizeOptionRow

object ClothingSizeUi {
    /**
     * Holds no state of its own: the highlight comes from state.selectedSize, and taps, Next, Skip
     * and back presses go to eventSink.
     */
    @Composable
    fun render(state: State, modifier: Modifier) {
        // Every Argument.ClothingSize constant is shown in declaration order, two per row, so
        // adding a constant adds a cell.
        val sizes = Argument.ClothingSize.entries
        ContentScaffold(
            content = {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    content = {
                        items(sizes) { size ->
                            SizeOptionRow.render(
                                selectedSize = state.selectedSize,
                                currentSize = size,
                                onClick = {
                                    state.eventSink(Event.OptionTapped(size))
                                }
                            )
                        }
                        // Under the sizes: Skip goes on without a size, Next with the one tapped.
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            ButtonBar(secondaryAction = {
                                BLTextButton(onClick = { state.eventSink(Event.SkipPressed) }, text = stringResource(R.string.skip))
                            }) {
                                BLButton(onClick = { state.eventSink(Event.NextPressed) }, text = stringResource(R.string.next))
                            }
                        }
                    }
                )
            },
            modifier = modifier,
            onBack = {
                state.eventSink(Event.BackPressed)
            })
    }

}
