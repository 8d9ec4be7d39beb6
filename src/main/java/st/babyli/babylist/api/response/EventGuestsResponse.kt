/*
 * Gson fills guests from the JSON "guests" array, and an absent key leaves it null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiEventGuest
import com.google.gson.annotations.SerializedName

data class EventGuestsResponse(

	@field:SerializedName("guests")
	val guests: List<ApiEventGuest>? = null
)
