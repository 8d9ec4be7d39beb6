/*
 * Renders a confirmation State as a list bottom sheet. It fills in the header, the body and
 * warning lines, the optional highlighted text and a fixed delete label on the confirm button.
 * Confirm sends Event.Delete into the state's sink, while dismiss calls the caller-supplied
 * callback.
 */
@file:JvmName("DeleteGiftConfirmationOverlayKt")

package st.babyli.babylist.feature.gifttracker.deletegiftconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import unnamed.AlertDialogData
import unnamed.AppTypography
import unnamed.DataProvider
import unnamed.ListBottomSheet
import unnamed.AppColors as ThemeColors
import st.babyli.babylist.R

private val primaryTextStyle = AppTypography.body.copy(color = ThemeColors.text.primary)

private val defaultTextStyle = AppTypography.body

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DeleteGiftConfirmationContent(
    state: st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.State,
    dataProvider: DataProvider = AlertDialogData.standard(), onDismiss: () -> Unit,
) {
    // The header is passed both as an already resolved string and as its resource id;
    // annotatedBody may be null, as it is for cash fund contributions.
    ListBottomSheet(
        headerText = stringResource(state.headerResId),
        body = state.line1,
        warningText = state.line2,
        headerResId = state.headerResId,
        confirmTextResId = R.string.gift_registry_remove_gift_delete,
        dataProvider = dataProvider,
        onDismiss = onDismiss,
        onConfirm = { state.eventSink(st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Event.Delete) },
        annotatedBody = state.tooltipText,
    )
}
