/*
 * Adapts the screen state to Circuit's Ui interface by passing state and modifier straight to the
 * CompatibleAssortmentsUi composable function.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

public class CompatibleAssortmentsUi : Ui<CompatibleAssortmentsScreen.State> {
  @Composable
  override fun Content(state: CompatibleAssortmentsScreen.State, modifier: Modifier) {
    CompatibleAssortmentsUi(
      modifier = modifier,
      state = state
    )
  }
}
