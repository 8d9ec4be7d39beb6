/*
 * Joins the app-scoped set of Circuit presenter factories. For an ArrivalDateScreen it creates an
 * ArrivalDatePresenter from the navigator and that screen. Any other screen gets null, so Circuit
 * can ask another factory in the set.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@ContributesIntoSet(AppScope::class)
@Inject
class ArrivalDatePresenterFactory(
  private val presenterFactory: ArrivalDatePresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    circuitContext: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      is ArrivalDateScreen -> presenterFactory.create(navigator, screen)
      else -> null
    }
  }
}
