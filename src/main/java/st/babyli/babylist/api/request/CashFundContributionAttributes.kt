package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiCashFundPaymentMethod
import unnamed.z0f

/**
 * paymentMethod stays null unless the caller supplies one.
 */
data class CashFundContributionAttributes(
  @z0f("payment_method") val paymentMethod: ApiCashFundPaymentMethod? = null
)
