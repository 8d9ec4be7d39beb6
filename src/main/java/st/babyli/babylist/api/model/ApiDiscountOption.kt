package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * One discount offered on a price (the API form of model.Discount): its display text and name.
 */
data class ApiDiscountOption(
    @SerializedName("text") val text: String? = null,
    @SerializedName("name") val name: String? = null,
)
