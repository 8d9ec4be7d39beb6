/*
 * Wraps a single event guest parsed by Gson, or null when absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiEventGuest

data class EventGuestResponse(@SerializedName("guest") val guest: ApiEventGuest? = null)
