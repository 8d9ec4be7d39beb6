/*
 * Gives Circuit a ReviewDetailPagerUiFactory for a ReviewDetailPagerScreen and null for any other
 * screen, which tells Circuit this factory does not handle it.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class ReviewDetailPagerPresenterFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is ReviewDetailPagerScreen -> ReviewDetailPagerUiFactory()
            else -> null
        }
    }
}
