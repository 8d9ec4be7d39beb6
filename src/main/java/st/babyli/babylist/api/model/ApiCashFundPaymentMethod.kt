package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Reordering these constants changes their ordinals and the order of entries.
 */
enum class ApiCashFundPaymentMethod {
    @z0f("venmo")
    Venmo,

    @z0f("paypal")
    PayPal,

    @z0f("cash")
    Cash,

    @z0f("other")
    Other
}
