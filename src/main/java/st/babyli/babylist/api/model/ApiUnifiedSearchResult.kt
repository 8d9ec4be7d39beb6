/*
 * Describes one entry of a unified search response as mapped from JSON by Gson; every field is
 * nullable and defaults to null, so a missing key leaves that property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiUnifiedSearchResult(
    @SerializedName("query") val query: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("tracking_event") val trackingEvent: ApiTrackingEvent? = null,
    @SerializedName("cta") val cta: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("search_preview_ids") val searchPreviewIds: Map<String, String>? = null,
    @SerializedName("stores") val stores: List<ApiStore>? = null,
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("koddi_tracking") val koddiTracking: ApiKoddiTracking? = null
) {
    /**
     * Gson picks a constant by matching its SerializedName string, so a type string that matches
     * none of these leaves type null rather than failing the parse.
     */
    enum class Type {
        @SerializedName("section_heading") SECTION_HEADING,
        @SerializedName("heading") HEADING,
        @SerializedName("ad_banner") AD_BANNER,
        @SerializedName("inline_text_link") INLINE_TEXT_LINK,
        @SerializedName("suggested_result_text") SUGGESTED_RESULT_TEXT,
        @SerializedName("text") TEXT,
        @SerializedName("type_ahead_suggestion") TYPE_AHEAD_SUGGESTION,
        @SerializedName("search_other_stores") SEARCH_OTHER_STORES;
    }
}
