/*
 * Gson fills eventDesigns from the JSON key hosted_event_designs, because the property name
 * differs from that key.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEventDesign
import com.google.gson.annotations.SerializedName

data class HostedEventDesignsResponse(
    @SerializedName("hosted_event_designs")
    val eventDesigns: List<ApiHostedEventDesign>? = null
)
