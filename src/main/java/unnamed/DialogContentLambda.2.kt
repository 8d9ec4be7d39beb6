/*
 * Composable body that lays out the dialog's buttons in a flow row with 8 and 12 spacing values.
 * It wraps the given content and overlay into a remembered buttons lambda. When the composer says
 * the group need not run, it skips the group instead.
 */
package unnamed

import com.slack.circuit.overlay.Overlay

class DialogContentLambda(
  val content: (UiComposer, Int) -> Unit,
  val trailing: Overlay
) : (UiComposer, Int) -> Unit {
  override fun invoke(composer: UiComposer, changed: Int) {
    // Bit 0 of changed is passed as the first argument, and a check that the low two bits are not
    // 2 is passed as the second.
    if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
      if (ComposeTrace.isTracing()) {
        ComposeTrace.beginTrace(
          "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous> (AlertDialog.kt:268)",
          1367541877, changed, -1
        )
      }
      val paddingValues = AlertDialogLayout.paddingValues
      AlertDialogLayout.buttonsFlowRow(
        8f, 12f,
        ComposableLambdas.remember(-459506658, ButtonsContent(content, trailing), composer),
        composer, 438
      )
      if (ComposeTrace.isTracing()) {
        ComposeTrace.endTrace()
      }
    } else {
      composer.skipGroup()
    }
  }
}
