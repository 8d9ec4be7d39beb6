/*
 * Circuit Ui for the communication preferences screen that passes the state and modifier unchanged
 * to CommunicationPreferencesUi.
 */
package st.babyli.babylist.feature.communicationprefs

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class CommunicationPreferencesContent : Ui<State> {
  @Composable
  override fun Content(
    state: State,
    modifier: Modifier,
  ) {
    CommunicationPreferencesUi(modifier, state)
  }
}
