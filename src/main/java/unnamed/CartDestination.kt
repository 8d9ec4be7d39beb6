/*
 * A singleton navigation destination that builds an intent for the cart activity and enters with a
 * bottom-to-top slide.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.shop.cart.CartActivity

data object Cart: NavigationDestination {
    override fun createIntent(context: Context): Intent = context.intent<CartActivity>()

    override val enterAnimation: EnterAnimation = EnterAnimation.SlideBottomTop
}
