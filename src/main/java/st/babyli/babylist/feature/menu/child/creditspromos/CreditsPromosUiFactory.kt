/*
 * Joins the app-scoped set of Circuit UI factories. It returns a new CreditsPromosContent when the
 * screen equals the CreditsPromosScreen object and null otherwise, so another factory can claim
 * it.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

@ContributesIntoSet(AppScope::class)
@Inject
class CreditsPromosUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    circuitContext: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      CreditsPromosScreen -> CreditsPromosContent()
      else -> null
    }
  }
}
