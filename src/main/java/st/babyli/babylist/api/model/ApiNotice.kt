/*
 * Gson model for a notice with text, call-to-action text, link, step counts, a sponsor, display
 * contexts and nested attributes.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor that Gson uses, so keys
 * missing from the JSON leave fields null.
 */
data class ApiNotice(
        @SerializedName("id") val id: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("cta_text") val ctaText: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("completed") val completed: Boolean? = null,
        @SerializedName("icon_type") val iconType: String? = null,
        @SerializedName("total_steps") val totalSteps: Int? = null,
        @SerializedName("steps_completed") val stepsCompleted: Int? = null,
        @SerializedName("display_contexts") val displayContexts: List<ApiNoticeDisplayContext>? = null,
        @SerializedName("sponsor") val sponsor: String? = null,
        @SerializedName("notice_attributes") val noticeAttributes: ApiNoticeAttributes? = null
)
