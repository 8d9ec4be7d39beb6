package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy().
 */
class ApiCartCheckout(
    @z0f("checkout_page_url") val checkoutPageUrl: String? = null,
    @z0f("totals") val totals: ApiCartTotals? = null
)
