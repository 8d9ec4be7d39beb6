package st.babyli.babylist.feature.shop.category

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class ShopCategoryPresenterFactory @Inject constructor(
    private val factory: ShopCategoryPresenter.Factory
) : Presenter.Factory {

    /**
     * Builds a presenter only for a ShopCategoryScreen and returns null for any other screen type.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ) = when (screen) {
        is ShopCategoryScreen -> factory.create(navigator, screen)
        else -> null
    }
}
