/*
 * Circuit Ui factory that returns a new CatalogContentUi for a CatalogProductListScreen and null
 * for every other screen.
 */
package st.babyli.babylist.feature.shop.productlist

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CatalogUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        if (screen !is CatalogProductListScreen) {
            return null
        }
        return CatalogContentUi()
    }
}
