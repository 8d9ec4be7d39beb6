/*
 * Produces the credits-and-promos menu state from the shared menu-child presenter alone and wraps
 * its output in the screen's State.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import androidx.compose.runtime.Composable
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Inject
import unnamed.MenuChildPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.NudgeEvent
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel

@Inject
class CreditsPromosPresenter(
  @Assisted private val circuitContext: Navigator,
  events: ResultChannel<NudgeEvent>,
) : Presenter<CreditsPromosScreen.State> {

  /**
   * Created once per presenter instance with the navigator and the nudge event channel.
   */
  private val childPresenter = MenuChildPresenter(circuitContext, events)

  @Composable
  override fun present(): CreditsPromosScreen.State {
    // consolidate states
    val menuState = childPresenter.present().copy(isLoading = false)

    return CreditsPromosScreen.State(
      state = menuState,
    )
  }

  /**
   * Only the navigator is assisted; the event channel comes from the graph.
   */
  @AssistedFactory
  interface Factory {
    fun create(circuitContext: Navigator): CreditsPromosPresenter
  }
}
