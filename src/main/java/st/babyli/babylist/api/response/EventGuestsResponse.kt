package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiEventGuest
import unnamed.JsonFieldName

/**
 * A body lacking "guests" leaves null here, not an empty list.
 */
data class EventGuestsResponse(

	@field:JsonFieldName("guests")
	val guests: List<ApiEventGuest>? = null
)
