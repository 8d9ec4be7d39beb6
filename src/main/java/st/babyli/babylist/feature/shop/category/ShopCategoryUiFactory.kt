package st.babyli.babylist.feature.shop.category

import unnamed.a8h
import unnamed.f13
import unnamed.qre

/**
 * Returns a new ShopCategoryUi for a ShopCategoryScreen and null for any other screen.
 */
class ShopCategoryUiFactory : a8h.a {
    override fun a(
        screen: qre,
        context: f13
    ) = if (screen is ShopCategoryScreen) {
        ShopCategoryUi()
    } else {
        null
    }
}
