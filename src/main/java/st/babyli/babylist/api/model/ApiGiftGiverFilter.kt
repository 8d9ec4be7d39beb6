/*
 * Gson model for a gift-giver filter option: its type and a count, both nullable and null when the
 * JSON omits them.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGiftGiverFilter(
    @SerializedName("type")
    val type: ApiGiftGiverFilterType? = null,
    @SerializedName("count")
    val count: Int? = null
) {
    enum class ApiGiftGiverFilterType(val value: String) {
        /**
         * Gson maps each constant through these annotations, not through the value property.
         */
        @SerializedName("all")
        ALL("all"),

        @SerializedName("thanked")
        THANKED("thanked"),

        @SerializedName("not_thanked")
        NOT_THANKED("not_thanked")
    }
}
