/*
 * Holds the message and cta text decoded for an offer's edit-on-view prompt.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductOfferEditOnViewDetails(
	@SerializedName("message") val message: String? = null,
	@SerializedName("cta") val cta: String? = null
)
