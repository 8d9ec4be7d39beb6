/*
 * Adapts the Circuit Ui interface for SeeAllNoticesScreen by passing the screen state and modifier
 * straight to the SeeAllNoticesUi composable.
 */
package st.babyli.babylist.feature.notices

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class SeeAllNoticesContentUi : Ui<SeeAllNoticesScreen.State> {
  @Composable
  override fun Content(
    state: SeeAllNoticesScreen.State,
    modifier: Modifier,
  ) {
    SeeAllNoticesUi(
      modifier = modifier,
      state = state,
    )
  }
}
