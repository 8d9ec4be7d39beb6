/*
 * Parcelable message with an optional call to action, convertible to and from its API counterpart.
 */
package st.babyli.babylist.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import st.babyli.babylist.api.model.ApiProductOfferEditOnViewDetails

@Parcelize
data class ProductOfferEditOnViewDetails(
    val cta: String?,
    val message: String
) : Parcelable

fun ProductOfferEditOnViewDetails.toApiProductOfferEditOnViewDetails(): ApiProductOfferEditOnViewDetails {
    // Arguments go by position, message first, then cta.
    return ApiProductOfferEditOnViewDetails(message, cta)
}

fun ApiProductOfferEditOnViewDetails.toProductOfferEditOnViewDetails(): ProductOfferEditOnViewDetails {
    // A null API message becomes an empty string because message here is non-null.
    return ProductOfferEditOnViewDetails(cta, message ?: "")
}
