/*
 * Gson wrapper for the nested properties object inside a tracking_event JSON value.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentTrackingEvent(
    @SerializedName("properties") val properties: ApiPromotionalContentTrackingProperties? = null,
)
