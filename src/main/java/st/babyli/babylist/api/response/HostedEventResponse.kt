/*
 * Wraps one hosted event's details, read from the event key of the response.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHostedEventDetails
import com.google.gson.annotations.SerializedName

data class HostedEventResponse(
    @SerializedName("event")
    val event: ApiHostedEventDetails? = null
)
