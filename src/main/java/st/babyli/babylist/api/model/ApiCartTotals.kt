/*
 * Gson-mapped cart money totals held as nullable Doubles, plus state and zip strings; any field
 * missing from the JSON stays null. Nothing here computes the amounts or checks that they add up
 * to total.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

class ApiCartTotals(
    @SerializedName("registry_discount") val registryDiscount: Double? = null,
    @SerializedName("shipping") val shipping: Double? = null,
    @SerializedName("subtotal") val subtotal: Double? = null,
    @SerializedName("subtotal_before_sales") val subtotalBeforeSales: Double? = null,
    @SerializedName("sale_total_amount_off") val saleTotalAmountOff: Double? = null,
    @SerializedName("tax") val tax: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("user_credit") val userCredit: Double? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip") val zip: String? = null
)
