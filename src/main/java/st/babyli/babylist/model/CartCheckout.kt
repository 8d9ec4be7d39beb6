package st.babyli.babylist.model

import P8.b_2

class CartCheckout (
        @b_2("checkout_page_url")
        var checkoutPageUrl: String,
        @b_2("shipping_address")
        var orderAddress: OrderAddress,
        @b_2("totals")
        var totals: CartTotals
)
{
    companion object {
        /**
         * Each call builds a new instance with an empty checkout URL, so callers never share
         * mutable fields.
         */
        fun defaultInstance(): CartCheckout {
            return CartCheckout(
                    checkoutPageUrl = "",
                    orderAddress = OrderAddress.defaultInstance(),
                    totals = CartTotals.defaultInstance()
            )
        }
    }
}
