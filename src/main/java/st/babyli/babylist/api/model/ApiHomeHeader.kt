package st.babyli.babylist.api.model

import S9.b_2

/**
 * Every field is nullable with a null default. The day, week and month counts can each be missing,
 * so callers must treat null as unknown, not as zero.
 */
data class ApiHomeHeader(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("is_having_multiple_babies") val isHavingMultipleBabies: Boolean? = null,
    @b_2("days_to_go") val daysToGo: Int? = null,
    @b_2("weeks_since_arrival_date") val weeksSinceArrivalDate: Int? = null,
    @b_2("months_since_arrival_date") val monthsSinceArrivalDate: Int? = null,
    @b_2("framed_image_url") val framedImageUrl: String? = null,
    @b_2("frame_color") val frameColor: String? = null,
    @b_2("illustration_image_url") val illustrationImageUrl: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("teaser") val teaser: String? = null,
    @b_2("cta_text") val ctaText: String? = null,
    @b_2("cta_link") val ctaLink: String? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
