/*
 * Joins the app-scoped set of Circuit presenter factories. It creates a CreditsPromosPresenter
 * from the navigator when asked for CreditsPromosScreen and returns null for any other screen.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@ContributesIntoSet(AppScope::class)
@Inject
class CreditsPromosPresenterFactory(
  private val presenterFactory: CreditsPromosPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    circuitContext: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      // CreditsPromosScreen is a data object, so it is matched by equality rather than by an
      // is-check.
      CreditsPromosScreen -> presenterFactory.create(navigator)
      else -> null
    }
  }
}
