/*
 * Draws the shipping sheet. ShippingOverlayContent puts a close icon, the title, the bullet rows,
 * a full-width button and the footer inside a modal bottom sheet. The close icon, the button and
 * the sheet's own dismiss request all call the same onDismiss. InfoBullets turns each bullet in
 * the state into a settings row and sends link taps to the state's event sink.
 */
package st.babyli.babylist.feature.shipping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.bold
import unnamed.checkBoxSettingsRow
import unnamed.withColor
import unnamed.VerticalSpacer as spacer
import st.babyli.babylist.R

@Composable
fun InfoBullets(state: ShippingOverlayScreen.State) {
  state.items.forEach { bullet ->
    val link = bullet.link
    checkBoxSettingsRow(
      title = bullet.title,
      details = bullet.subtitle,
      actionText = link?.text,
      onActionClick = link?.let { { state.eventSink(ShippingOverlayScreen.Event.LinkClicked(it.url)) } },
      icon = { Icon(painter = painterResource(bullet.icon), contentDescription = null) },
    )
    // The 8.dp gap follows every row, including the last. With the 8.dp spacer after InfoBullets,
    // that gives 16.dp above the button.
    spacer(8.dp)
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingOverlayContent(
  state: ShippingOverlayScreen.State,
  onDismiss: () -> Unit,
  sheetState: SheetState,
) {
  // A dismiss request from the sheet (scrim tap or back) goes to the same onDismiss as the close
  // icon and button, so each path hides the sheet before the overlay finishes.
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = sheetState,
    containerColor = Color.White,
  ) {
    Column {
      IconButton(onClick = onDismiss) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
      }
      // state.title is a string resource id resolved here. Under the bullets, a full-width button
      // that closes the sheet as the close icon does, then the state's footnote.
      Column(Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp)) {
        Text(stringResource(state.title), style = AppTypography.heading.bold().withColor(AppColors.text.primary))
        spacer(24.dp)
        InfoBullets(state = state)
        spacer(8.dp)
        AppButton(stringResource(R.string.compose_content_lambda2_button_text), onDismiss, Modifier.fillMaxWidth(), ButtonStyle.Secondary, ButtonSize.Large)
        spacer(16.dp)
        // footer is an AnnotatedString built in the presenter, so any styling it carries is kept.
        Text(state.footer, style = AppTypography.caption.withColor(AppColors.text.secondary))
        spacer(40.dp)
      }
    }
  }
}
