/*
 * Defines a Circuit overlay whose result type is OverlayAction. Content draws a Material 3 modal
 * bottom sheet with a title, a subtitle and two full-width buttons, and whoever shows the overlay
 * receives the value passed to finish. Each button runs SaveTheDateLambda in a coroutine so the
 * sheet is hidden before the result goes back.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay

/**
 * The sheet shown once a shower's date is saved: create the invite now, or skip it for now. Each
 * choice hides the sheet first and then finishes with it; dismissing the sheet finishes with
 * Dismiss.
 */
data object ShowerSaveTheDateCreatedOverlay : Overlay<ShowerSaveTheDateCreatedOverlay.OverlayAction> {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(action: ConsumerAdapter<OverlayAction>) {
    // skipPartiallyExpanded opens the sheet at full height with no half-open stop. This same state
    // object goes to SaveTheDateLambda so a button can hide the sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // hide() suspends and cannot run inside onClick itself. This scope belongs to the composition,
    // so its coroutines are cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // A swipe down or a tap outside the sheet finishes with Dismiss directly, without calling hide
    // first.
    ModalBottomSheet(
      onDismissRequest = { action.finish(OverlayAction.Dismiss) },
      sheetState = sheetState,
      containerColor = Color.White,
    ) {
      Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
        Text(text = stringResource(R.string.shower_save_the_date_overlay_title), style = AppTypography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.shower_save_the_date_overlay_subtitle), style = AppTypography.body)
        Spacer(modifier = Modifier.height(24.dp))
        // The primary button finishes with CreateInvite. In ShowerDateOverlayHandler that opens
        // the create/edit event screen.
        AppButton(
          text = stringResource(R.string.shower_save_the_date_overlay_primary_cta),
          onClick = { scope.launch { SaveTheDateLambda(sheetState, action, OverlayAction.CreateInvite)() } },
          modifier = Modifier.fillMaxWidth(),
          size = ButtonSize.Large,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The tertiary-styled button finishes with SkipForNow, which leads to a snackbar in the
        // handler.
        AppButton(
          text = stringResource(R.string.shower_save_the_date_overlay_secondary_cta),
          onClick = { scope.launch { SaveTheDateLambda(sheetState, action, OverlayAction.SkipForNow)() } },
          modifier = Modifier.fillMaxWidth(),
          style = ButtonStyle.Tertiary,
          size = ButtonSize.Large,
        )
      }
    }
  }

  /**
   * These are the only results the sheet produces. ShowerDateOverlayHandler also treats a null
   * result like Dismiss.
   */
  sealed interface OverlayAction {
    data object Dismiss : OverlayAction
    data object CreateInvite : OverlayAction
    data object SkipForNow : OverlayAction
  }
}
