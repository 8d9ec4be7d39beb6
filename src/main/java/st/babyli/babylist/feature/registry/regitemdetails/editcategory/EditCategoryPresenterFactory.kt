/*
 * Lets Circuit build an EditCategoryPresenter for an EditCategoryScreen by delegating to the
 * injected factory, and declines every other screen.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditCategoryPresenterFactory(
    private val presenterFactory: EditCategoryPresenter.PresenterFactory,
) : Presenter.Factory {
    /**
     * Returning null for other screens leaves them to other presenter factories.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        when (screen) {
            is EditCategoryScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
}
