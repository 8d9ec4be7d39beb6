package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All eleven fields are nullable and default to null, so a reader of any one field must handle
 * null whatever the type value.
 */
data class ApiUnifiedSearchResult(
    @z0f("query") val query: String? = null,
    @z0f("title") val title: String? = null,
    @z0f("type") val type: Type? = null,
    @z0f("url") val url: String? = null,
    @z0f("tracking_event") val trackingEvent: ApiTrackingEvent? = null,
    @z0f("cta") val cta: String? = null,
    @z0f("text") val text: String? = null,
    @z0f("search_preview_ids") val searchPreviewIds: Map<String, String>? = null,
    @z0f("stores") val stores: List<ApiStore>? = null,
    @z0f("product_id") val productId: Int? = null,
    @z0f("koddi_tracking") val koddiTracking: ApiKoddiTracking? = null
) {
    /**
     * Each constant carries its own z0f string, separate from the constant name, so renaming one
     * does not change the other.
     */
    enum class Type {
        @z0f("section_heading") SECTION_HEADING,
        @z0f("heading") HEADING,
        @z0f("ad_banner") AD_BANNER,
        @z0f("inline_text_link") INLINE_TEXT_LINK,
        @z0f("suggested_result_text") SUGGESTED_RESULT_TEXT,
        @z0f("text") TEXT,
        @z0f("type_ahead_suggestion") TYPE_AHEAD_SUGGESTION,
        @z0f("search_other_stores") SEARCH_OTHER_STORES;
    }
}
