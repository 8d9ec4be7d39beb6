package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * This is a plain class, so compare instances field by field. Amounts are nullable Doubles and can
 * carry binary rounding error.
 */
class ApiCartTotals(
    @z0f("registry_discount") val registryDiscount: Double? = null,
    @z0f("shipping") val shipping: Double? = null,
    @z0f("subtotal") val subtotal: Double? = null,
    @z0f("subtotal_before_sales") val subtotalBeforeSales: Double? = null,
    @z0f("sale_total_amount_off") val saleTotalAmountOff: Double? = null,
    @z0f("tax") val tax: Double? = null,
    @z0f("total") val total: Double? = null,
    @z0f("user_credit") val userCredit: Double? = null,
    @z0f("state") val state: String? = null,
    @z0f("zip") val zip: String? = null
)
