/*
 * Joins the app-scoped set of Circuit UI factories. It returns a new ArrivalDateContent for any
 * ArrivalDateScreen and null for other screens, so another factory can claim them.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

@ContributesIntoSet(AppScope::class)
@Inject
class ArrivalDateUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    circuitContext: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is ArrivalDateScreen -> ArrivalDateContent()
      else -> null
    }
  }
}
