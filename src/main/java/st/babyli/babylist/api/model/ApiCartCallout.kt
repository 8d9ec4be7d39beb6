/*
 * Gson-mapped cart callout with a title, a callout kind and a list of body entries, each null when
 * absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCartCallout(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: CalloutType? = null,
    @SerializedName("body") val body: List<ApiCartCalloutEntry>? = null
) {
    /**
     * Only the two listed JSON strings map to constants; Gson turns any other string into a null
     * type.
     */
    enum class CalloutType {
        @SerializedName("threshold_discount")
        ThresholdDiscount,
        @SerializedName("earned_discount")
        EarnedDiscount
    }
}
