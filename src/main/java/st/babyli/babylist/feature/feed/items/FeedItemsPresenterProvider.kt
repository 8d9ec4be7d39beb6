/*
 * Lets Circuit get a FeedItemsPresenter for a FeedItemsScreen through the assisted factory. For
 * any other screen it returns null, leaving that screen to other factories.
 */
package st.babyli.babylist.feature.feed.items

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class FeedItemsPresenterProvider(private val presenterFactory: FeedItemsPresenter.Factory) :
  Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      is FeedItemsScreen -> presenterFactory.create(screen)
      else -> null
    }
  }
}
