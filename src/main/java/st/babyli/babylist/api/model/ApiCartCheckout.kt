/*
 * Gson-mapped checkout data pairing the checkout page URL with the cart totals; either may be
 * null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

class ApiCartCheckout(
    @SerializedName("checkout_page_url") val checkoutPageUrl: String? = null,
    @SerializedName("totals") val totals: ApiCartTotals? = null
)
