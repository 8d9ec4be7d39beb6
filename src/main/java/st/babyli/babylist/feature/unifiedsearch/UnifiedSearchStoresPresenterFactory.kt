/*
 * Plugs the unified search stores presenter into Circuit. It returns a presenter only for
 * UnifiedSearchStoresScreen and null for other screens, so that Circuit can ask its other
 * factories. The navigator and context are not passed on.
 */
package st.babyli.babylist.feature.unifiedsearch

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class UnifiedSearchStoresPresenterFactory @Inject constructor(
    private val factory: UnifiedSearchStoresPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        if (screen is UnifiedSearchStoresScreen) {
            return factory.create(screen)
        }

        return null
    }
}
