package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Nothing here ties stepsCompleted to totalSteps. Either may be null, or one may exceed the other,
 * so callers must check both before using them.
 */
data class ApiNotice(
        @z0f("id") val id: String? = null,
        @z0f("text") val text: String? = null,
        @z0f("cta_text") val ctaText: String? = null,
        @z0f("url") val url: String? = null,
        @z0f("completed") val completed: Boolean? = null,
        @z0f("icon_type") val iconType: String? = null,
        @z0f("total_steps") val totalSteps: Int? = null,
        @z0f("steps_completed") val stepsCompleted: Int? = null,
        @z0f("display_contexts") val displayContexts: List<ApiNoticeDisplayContext>? = null,
        @z0f("sponsor") val sponsor: String? = null,
        @z0f("notice_attributes") val noticeAttributes: ApiNoticeAttributes? = null
)
