/*
 * Holds financing settings read through Gson and builds URLs from them for an info page and an
 * eligibility page. The info URL carries the whole object as Base64-encoded JSON after a hash. The
 * eligibility URI carries locale, client id and the price in cents as query parameters.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.Locale
import kotlin.ranges.ClosedFloatingPointRange

data class Klarna(
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("financing_min_price") val financingMinPrice: Double,
    @SerializedName("financing_max_price") val financingMaxPrice: Double,
    @SerializedName("language") val language: String,
    @SerializedName("payment_method_id") val paymentMethodId: Int? = null,
    @SerializedName("tier_hash") val tierHash: String? = null,
    @SerializedName("tier_id") val tierId: Int? = null
) {
    private val encodedParams: String
        get() {
            // Serializes this instance's fields by their SerializedName keys; Gson by default
            // leaves out fields that are null.
            val json = Gson().toJson(this)!!
            val base64 = Base64.encode(json.toByteArray(), 0)!!
            return String(base64, Charset.defaultCharset())
        }

    /**
     * The range includes both ends, so a price equal to either bound is inside it.
     */
    val financingRange: ClosedFloatingPointRange<Double>
        get() = financingMinPrice..financingMaxPrice

    /**
     * For example, language "EN" with country "US" gives "en-US".
     */
    val locale: String
        get() = "${language.lowercase(Locale.getDefault())}-$country"

    val infoUrl: String
        get() = "$INFO_URL#$encodedParams"

    /**
     * The price is in whole currency units and is turned into cents by multiplying by 100 and
     * dropping the fraction, so 12.5 becomes "1250".
     */
    fun prequalifyUri(price: Double): Uri {
        return Uri.parse(PREQUALIFY_BASE_URL)
            .buildUpon()
            .appendQueryParameter("showButtons", "false")
            .appendQueryParameter("showBackground", "false")
            .appendQueryParameter("locale", locale)
            .appendQueryParameter("clientId", clientId)
            .appendQueryParameter("purchaseAmount", (price * 100.0).toInt().toString())
            .build()
    }

    companion object {
        private const val INFO_URL =
            "https://na-assets.klarnaservices.com/learn-more/index.html" +
                "?showButtons=false&showBackground=false"

        private const val PREQUALIFY_BASE_URL = "https://us-library.klarnaservices.com/eligibility/index.html"
    }
}
