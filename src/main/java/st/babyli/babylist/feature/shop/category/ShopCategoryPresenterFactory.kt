/*
 * Tells Circuit how to build presenters: a ShopCategoryScreen is passed to the assisted
 * ShopCategoryPresenter factory, and any other screen gets null so it is left to other factories.
 */
package st.babyli.babylist.feature.shop.category

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ShopCategoryPresenterFactory @Inject constructor(
    private val factory: ShopCategoryPresenter.Factory
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ) = when (screen) {
        is ShopCategoryScreen -> factory.create(navigator, screen)
        else -> null
    }
}
