package st.babyli.babylist.feature.registry.similaritems

import unnamed.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class SimilarItemsPresenterFactory(private val factory: RegItemSimilarItemsDetailsPresenter.Factory) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Null for other screens lets Circuit try the next registered factory; only the
        // similar-items screen gets this presenter.
        return when (screen) {
            is RegItemSimilarItemsDetailsScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
