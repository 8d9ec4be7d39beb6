/*
 * Maps a Circuit screen to its UI: `ProductDetailsScreen` gets a new `ProductDetailsContent`, and
 * any other screen gets null so Circuit can try other factories.
 */
package st.babyli.babylist.feature.shop.productdetails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ProductDetailsPresenterFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when(screen) {
        is ProductDetailsScreen -> ProductDetailsContent()
        else -> null
    }
}
