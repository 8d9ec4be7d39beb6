package st.babyli.babylist.api.model

import S9.b_2

/**
 * Transfer home item; title, teaser and CTA text may each be null.
 */
data class ApiHomeTransfer(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("title") val title: String? = null,
    @b_2("teaser") val teaser: String? = null,
    @b_2("cta_text") val ctaText: String? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
