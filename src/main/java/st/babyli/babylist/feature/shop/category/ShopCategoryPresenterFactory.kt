package st.babyli.babylist.feature.shop.category

import javax.inject.Inject
import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class ShopCategoryPresenterFactory @Inject constructor(
    private val factory: ShopCategoryPresenter.Factory
) : ntc.a {

    /**
     * Builds a presenter only for a ShopCategoryScreen and returns null for any other screen type.
     */
    override fun a(
        screen: qre,
        navigator: lib,
        context: f13
    ) = when (screen) {
        is ShopCategoryScreen -> factory.create(navigator, screen)
        else -> null
    }
}
