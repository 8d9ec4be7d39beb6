package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import unnamed.z0f

/**
 * Transfer items in the home feed.
 *
 */
data class ApiHomeTransfer(
  @z0f("id") override val id: String? = null,
  @z0f("type") override val type: ApiHomeItemType? = null,
  @z0f("title") val title: String? = null,
  @z0f("teaser") val teaser: String? = null,
  @z0f("cta_text") val ctaText: String? = null,
  @z0f("tracking") override val tracking: ApiFeedTracking? = null
): ApiHomeItem
