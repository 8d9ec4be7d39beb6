/*
 * Gson model of one content row; type parses into ApiPromotionalContentType, while
 * interactionTarget stays raw text.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentRow(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: ApiPromotionalContentType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("interaction_target") val interactionTarget: String? = null,
)
