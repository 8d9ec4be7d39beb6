package st.babyli.babylist.api.model

import unnamed.z0f

data class ApiCartCallout(
    @z0f("title") val title: String? = null,
    @z0f("type") val type: CalloutType? = null,
    @z0f("body") val body: List<ApiCartCalloutEntry>? = null
) {
    /**
     * Callers must handle a null type, not only these two values.
     */
    enum class CalloutType {
        @z0f("threshold_discount")
        ThresholdDiscount,
        @z0f("earned_discount")
        EarnedDiscount
    }
}
