/*
 * Lays out the favor variant of the mark-as-purchased sheet as a header, a name field, a quantity
 * picker and a save button, all read from one State.Favor. Quantity edits leave through a
 * callback, which the wrapper below turns into presenter events.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.VerticalSpacer
import st.babyli.babylist.R

@Composable
internal fun FavorBottomSheetContent(
    state: MarkAsPurchasedOverlayScreen.State.Favor,
    onQuantityChanged: (Int) -> Unit,
) {
    // Scrolls vertically so the whole form stays reachable when the sheet is shorter than its
    // content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth()
    ) {
        MarkAsPurchasedHeader(R.string.mark_as_purchased_favor_overlay_ui_0717, R.string.mark_as_purchased_favor_overlay_ui)
        VerticalSpacer(16.dp)
        MarkAsPurchasedNameField(state, R.string.mark_as_purchased_favor_overlay_ui_098c, false)
        VerticalSpacer(16.dp)
        // Shows state.quantity and reports new values only through onQuantityChanged, keeping no
        // value of its own here.
        MarkAsPurchasedQuantityPicker(
            label = R.string.mark_as_purchased_favor_overlay_ui_label,
            style = AppTypography.label.copy(color = AppColors.text.secondary),
            quantity = state.quantity,
            onValueChange = onQuantityChanged,
        )
        // Follows the picker directly, with no spacer in between.
        SaveMarkAsPurchasedButton(state)
    }
}

@Composable
internal fun MarkAsPurchasedFavorOverlayUi(state: MarkAsPurchasedOverlayScreen.State.Favor) {
    // Each quantity change becomes an OnQuantityChanged for the presenter. The picker's value
    // updates only after the presenter's state does.
    FavorBottomSheetContent(
        state = state,
        onQuantityChanged = {
            state.eventSink(OnQuantityChanged(it))
        }
    )
}
