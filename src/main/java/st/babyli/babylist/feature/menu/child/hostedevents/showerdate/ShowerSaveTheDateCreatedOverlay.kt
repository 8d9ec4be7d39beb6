package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import unnamed.AppColors
import unnamed.ButtonFrame
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.DialogUtil
import unnamed.OverlayContent
import unnamed.ResultCallback6
import unnamed.ShowerDateLauncher

data object ShowerSaveTheDateCreatedOverlay : ResultCallback6<ShowerSaveTheDateCreatedOverlay.OverlayAction> {
  @Composable
  override fun Content(action: ConsumerAdapter<OverlayAction>) {
    val sheetState = ButtonFrame.rememberSheetState(
      initialValue = ButtonFrame.HostEnterScreenSize.Hidden
    )

    val scope = rememberCoroutineScope()

    OverlayContent(
      lambda = remember(scope, sheetState, action) {
        ShowerDateLauncher(action, scope, sheetState)
      },
      parameter = sheetState,
      function = AppColors.sheetColor,
      componentSavedStateRegistry = DialogUtil(action, scope, sheetState)
    )
  }

  /**
   * These are the three choices; ShowerDateOverlayHandler treats a null result the same as
   * Dismiss.
   */
  sealed interface OverlayAction {
    data object Dismiss : OverlayAction
    data object CreateInvite : OverlayAction
    data object SkipForNow : OverlayAction
  }
}
