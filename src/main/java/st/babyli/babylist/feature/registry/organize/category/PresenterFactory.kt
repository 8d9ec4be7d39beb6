package st.babyli.babylist.feature.registry.organize.category

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory(
    private val factory: OrganizeCategoryPresenter.Factory
) : Presenter.Factory {
    /**
     * Only OrganizeCategoryScreen gets a presenter here. Any other screen yields null.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            OrganizeCategoryScreen -> factory.create(navigator)
            else -> null
        }
    }
}
