/*
 * Attributes for a cash fund contribution; the payment method is optional and stays null unless
 * given.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiCashFundPaymentMethod
import com.google.gson.annotations.SerializedName

data class CashFundContributionAttributes(
  @SerializedName("payment_method") val paymentMethod: ApiCashFundPaymentMethod? = null
)
