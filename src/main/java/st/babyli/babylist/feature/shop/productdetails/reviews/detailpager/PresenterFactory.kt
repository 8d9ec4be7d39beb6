package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory(private val factory: ReviewDetailPagerPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Any other screen returns null, so this factory creates no presenter for it.
        return when (screen) {
            is ReviewDetailPagerScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
