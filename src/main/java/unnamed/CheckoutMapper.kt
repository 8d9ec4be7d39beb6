/*
 * Turns an API checkout into the app's Checkout in one pass, copying the page link and flattening
 * the nested totals into top-level fields.
 */
package unnamed

import st.babyli.babylist.api.model.ApiCartCheckout
import st.babyli.babylist.model.checkout.Checkout

/**
 * Maps the checkout the API returns to the app's Checkout; missing totals read as 0.0.
 */
object CheckoutMapper {
    fun toCheckout(api: ApiCartCheckout): Checkout {
        // When totals is null, the safe calls give every amount a zero value and leave state and
        // zip null. checkoutPageUrl is copied as given.
        val totals = api.totals
        return Checkout(
            checkoutPageUrl = api.checkoutPageUrl,
            registryDiscount = totals?.registryDiscount.orZero(),
            shipping = totals?.shipping.orZero(),
            subtotal = totals?.subtotal.orZero(),
            subtotalBeforeSales = totals?.subtotalBeforeSales.orZero(),
            saleTotalAmountOff = totals?.saleTotalAmountOff.orZero(),
            tax = totals?.tax.orZero(),
            total = totals?.total.orZero(),
            userCredit = totals?.userCredit.orZero(),
            state = totals?.state,
            zip = totals?.zip,
        )
    }
}
