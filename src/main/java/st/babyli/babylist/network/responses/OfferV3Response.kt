/*
 * Holds one store offer with a nullable numeric price and store display details; Gson fills url
 * from the JSON key "url".
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class OfferV3Response (
        val id: Int?,
        val price: Double?,
        val store: String,
        val storeDisplayName: String,
        val storeIconName: String,
        @SerializedName("url") val url: String?
)
