/*
 * Renders the insert-cards screen by switching on its state: a centered loading dialog while
 * loading, nothing when empty, and for the new-order or orders states either a fullscreen UI or
 * bare inline content.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen.State
import unnamed.LoadingDialog

@Composable
fun InsertCardsUi(
    modifier: Modifier = Modifier,
    state: State,
) {
    when (state) {
        State.Loading -> Loading()
        // Empty emits no composable at all, leaving this slot blank.
        State.Empty -> Unit
        is State.NewOrder -> {
            // Only the fullscreen variants receive the modifier; the inline content composables
            // get just the nested state.
            if (state.isFullscreen) InsertCardsNewOrderUi(modifier, state.newOrderState)
            else InsertCardsNewOrderContent(state.newOrderState)
        }

        is State.Orders -> {
            if (state.isFullscreen) InsertCardsOrdersUi(modifier, state.ordersState)
            else InsertCardsOrdersContent(state.ordersState)
        }
    }
}

@Composable
fun Loading() {
    // Filling all available space is what lets the dialog sit centered in the parent.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingDialog()
    }
}
