/*
 * Holds one store offer, with its price kept as text and a flag for whether it can be edited.
 */
package st.babyli.babylist.network.responses

data class OfferResponse (
        val id: Int?,
        val price: String,
        val originalUrl: String?,
        val displayUrl: String?,
        val store: String,
        val isEditable: Boolean
)
