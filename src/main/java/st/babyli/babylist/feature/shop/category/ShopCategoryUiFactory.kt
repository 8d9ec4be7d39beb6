package st.babyli.babylist.feature.shop.category

import com.slack.circuit.runtime.ui.Ui
import unnamed.CircuitContext
import unnamed.Screen

/**
 * Returns a new ShopCategoryUi for a ShopCategoryScreen and null for any other screen.
 */
class ShopCategoryUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ) = if (screen is ShopCategoryScreen) {
        ShopCategoryUi()
    } else {
        null
    }
}
