/*
 * Maps a Circuit screen to its presenter: only a ReviewDetailPagerScreen gets one, built by the
 * injected ReviewDetailPagerPresenter.Factory from the navigator and screen.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(private val factory: ReviewDetailPagerPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit ask its other factories.
        return when (screen) {
            is ReviewDetailPagerScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
