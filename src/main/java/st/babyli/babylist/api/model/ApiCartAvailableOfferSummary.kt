/*
 * Gson-mapped offer summary for a cart; type and code stay null when absent from the JSON.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCartAvailableOfferSummary(
    @SerializedName("type") val type: String? = null,
    @SerializedName("code") val code: String? = null
)
