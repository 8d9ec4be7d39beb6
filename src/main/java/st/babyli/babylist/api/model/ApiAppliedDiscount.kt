/*
 * Gson model of an applied discount: its code, amount saved, final price and message.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Alternate names let Gson accept snake_case or camelCase keys when reading, while writing uses
 * the snake_case name.
 */
data class ApiAppliedDiscount(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName(value = "code_id", alternate = ["codeId"])
    val codeId: Int? = null,
    @SerializedName(value = "discount_amount", alternate = ["discountAmount"])
    val discountAmount: Double? = null,
    @SerializedName(value = "final_price", alternate = ["finalPrice"])
    val finalPrice: Double? = null,
    @SerializedName("messaging")
    val messaging: String? = null
)
