/*
 * Gson-mapped cash fund payment methods; each constant reads from its lowercase JSON name, and
 * other strings yield null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiCashFundPaymentMethod {
    @SerializedName("venmo")
    Venmo,

    @SerializedName("paypal")
    PayPal,

    @SerializedName("cash")
    Cash,

    @SerializedName("other")
    Other
}
