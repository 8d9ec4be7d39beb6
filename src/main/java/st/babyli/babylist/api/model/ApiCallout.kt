/*
 * Models callout text with an optional nested tooltip, both read by Gson from JSON.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCallout(
  @SerializedName("text")
  val text: String? = null,
  @SerializedName("tooltip")
  val tooltip: Tooltip? = null
) {
  /**
   * Tooltip JSON keys match the property names exactly, including the camelCase eventType key.
   */
  data class Tooltip(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("eventType")
    val eventType: String? = null
  )
}
