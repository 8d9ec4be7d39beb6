package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both text and tooltip may be null, so check each before showing the callout.
 */
data class ApiCallout(
  @z0f("text")
  val text: String? = null,
  @z0f("tooltip")
  val tooltip: Tooltip? = null
) {
  data class Tooltip(
    @z0f("title")
    val title: String? = null,
    @z0f("body")
    val body: String? = null,
    @z0f("eventType")
    val eventType: String? = null
  )
}
