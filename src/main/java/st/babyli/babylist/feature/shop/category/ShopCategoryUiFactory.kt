/*
 * Returns a new ShopCategoryUi for each ShopCategoryScreen and null for any other screen, leaving
 * those to other UI factories.
 */
package st.babyli.babylist.feature.shop.category

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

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
