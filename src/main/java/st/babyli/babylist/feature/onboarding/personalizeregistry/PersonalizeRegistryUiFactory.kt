/*
 * Maps PersonalizeRegistryScreen to an anonymous Circuit Ui that draws screenUi with the
 * presenter's state and the modifier it is given.
 */
package st.babyli.babylist.feature.onboarding.personalizeregistry

import com.slack.circuit.runtime.CircuitContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class PersonalizeRegistryUiFactory : Ui.Factory {
  /**
   * Other screens yield null, so Circuit can look for their Ui in other factories.
   */
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
    when (screen) {
      is PersonalizeRegistryScreen -> object : Ui<PersonalizeRegistryScreen.PersonalizeRegistryState> {
        @Composable
        override fun Content(state: PersonalizeRegistryScreen.PersonalizeRegistryState, modifier: Modifier) {
          screenUi(modifier = modifier, state = state)
        }
      }
      else -> null
    }
}
