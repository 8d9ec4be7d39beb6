/*
 * Parcelable offer data, with affiliateUrl and url read from JSON keys named by Gson annotations,
 * plus a helper that turns a price string into a number.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UniversalOfferResponse(
    @SerializedName("affiliate_url") val affiliateUrl: String?,
    val price: String?,
    val store: String,
    val storeName: String,
    @SerializedName("url") val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * this code assumes some format like "$X.X" and returns null if it doesn't match our assumption
         */
        fun getPriceDouble(price: String?): Double? {
            // Returns null for null, empty or whitespace-only input.
            return price?.trim()?.let { str ->
                if (str.isEmpty()) return null

                var sanitizedPrice = str
                // Drops only one leading non-digit character, so "$12.50" gives 12.5, while
                // "$1,200" stays "1,200" and gives null.
                if (!Character.isDigit(str[0])) {
                    sanitizedPrice = str.substring(1)
                }

                sanitizedPrice.toDoubleOrNull()
            }
        }
    }
}
