package st.babyli.babylist.feature.shop.productdetails.assortments

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

public class CompatibleAssortmentsUi : Ui<CompatibleAssortmentsScreen.State> {
  @Composable
  override fun Content(state: CompatibleAssortmentsScreen.State, modifier: Modifier2) {
    // Resolves to a function with modifier and state parameters, not this class's no-argument
    // constructor.
    CompatibleAssortmentsUi(
      modifier = modifier,
      state = state
    )
  }
}
