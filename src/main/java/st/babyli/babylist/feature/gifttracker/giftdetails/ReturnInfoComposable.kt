/*
 * Lays out the return-info sheet's content inside the caller's column and turns its two button
 * taps into events on the state's eventSink. The composable keeps no state of its own, so what
 * each button leads to, and whether the sheet closes, is up to whoever handles those events.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.ButtonStyle

/**
 * The body of the return-info sheet: title, the giver's return text, the giver's email under a
 * support title, then the email button (asks for return instructions) and the second button
 * (the chat event).
 */
@Composable
fun ColumnScope.ReturnInfoComposable(info: ReturnInfoBottomSheetScreen.State) {
    // One modifier is shared by every text and button so they all span the width with the same
    // 16dp side inset; the spacers build their own because they need no inset.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    Spacer(Modifier.height(8.dp))
    Text(stringResource(R.string.return_sheet_title), modifier, style = AppTypography.heading)
    Spacer(Modifier.height(24.dp))
    Text(info.bodyText, modifier, style = AppTypography.body)
    Spacer(Modifier.height(24.dp))
    // The support title uses the secondary text colour so it reads as a label for the email shown
    // under it.
    Text(stringResource(R.string.return_sheet_support_title), modifier, style = AppTypography.bodyBold, color = AppColors.text.secondary)
    Spacer(Modifier.height(4.dp))
    Text(info.email, modifier, style = AppTypography.body)
    Spacer(Modifier.height(24.dp))
    // The tap only sends OnClickRequestInstructions to the state's sink; nothing here closes the
    // sheet.
    BLTextButton(
        text = stringResource(R.string.return_sheet_email_button),
        onClick = { info.eventSink(ReturnInfoBottomSheetScreen.Event.OnClickRequestInstructions) },
        modifier = modifier,
    )
    Spacer(Modifier.height(12.dp))
    // The secondary style keeps this button less prominent than the email button above it.
    BLTextButton(
        text = stringResource(R.string.gifttracker_cancel),
        onClick = { info.eventSink(ReturnInfoBottomSheetScreen.Event.OnClickChat) },
        modifier = modifier,
        style = ButtonStyle.Secondary,
    )
    // The trailing spacer keeps the last button clear of the sheet's bottom edge.
    Spacer(Modifier.height(24.dp))
}
