/*
 * Adapts CatalogProductListPresenter.Factory to Circuit's Presenter.Factory. Only a
 * CatalogProductListScreen gets a presenter, built from the screen alone; the navigator and
 * context are not passed on.
 */
package st.babyli.babylist.feature.shop.productlist

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class CatalogPresenterFactoryAdapter(
    private val factory: CatalogProductListPresenter.Factory
): Presenter.Factory{

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // Returning null leaves other screens to other factories.
        if (screen !is CatalogProductListScreen) {
            return null
        }
        return factory.create(screen)
    }

}
