/*
 * Request body for a named event with free-form properties, a timezone context, a timestamp string
 * and an optional anonymousId.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class BaeEventRequest(
    @SerializedName("event") val event: String,
    @SerializedName("properties") val properties: Map<String, Any?>,
    @SerializedName("context") val context: Context,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("anonymousId") val anonymousId: String? = null
) {
    /**
     * Nesting the timezone here makes it serialize as context.timezone.
     */
    data class Context(@SerializedName("timezone") val timezone: String)
}
