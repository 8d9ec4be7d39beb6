/*
 * Maps a Circuit screen to its presenter: only RegItemSimilarItemsDetailsScreen matches, and the
 * injected factory builds the presenter from the navigator and that screen.
 */
package st.babyli.babylist.feature.registry.similaritems

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class SimilarItemsPresenterFactory(private val factory: RegItemSimilarItemsDetailsPresenter.Factory) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit try its other registered presenter
        // factories.
        return when (screen) {
            is RegItemSimilarItemsDetailsScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
