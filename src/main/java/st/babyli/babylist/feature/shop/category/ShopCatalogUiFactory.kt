/*
 * Maps a ShopCatalogScreen to a Ui that draws ShopCatalogState through ShopCatalogUi; for every
 * other screen it returns null, which leaves that screen to other registered factories.
 */
package st.babyli.babylist.feature.shop.category

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.ShopCatalogState

class ShopCatalogUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is ShopCatalogScreen -> ui<ShopCatalogState> { state, modifier -> ShopCatalogUi(state, modifier) }
        else -> null
    }
}
