/*
 * Supplies Circuit with a Ui for BulkTransferSuccessScreen and null for any other screen. That Ui
 * adapts Circuit's Content call to BulkTransferSuccessUi.
 */
package st.babyli.babylist.feature.home.chooseadventure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class BulkTransferSuccessUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
    when (screen) {
      BulkTransferSuccessScreen -> BulkTransferSuccessContentUi()
      else -> null
    }
}

/**
 * Reverses the argument order, because BulkTransferSuccessUi takes the modifier first.
 */
class BulkTransferSuccessContentUi : Ui<BulkTransferSuccessScreen.State> {
  @Composable
  override fun Content(state: BulkTransferSuccessScreen.State, modifier: Modifier) {
    BulkTransferSuccessUi(modifier, state)
  }
}
