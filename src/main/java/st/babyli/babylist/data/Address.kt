/*
 * Holds a shipping address as eight plain strings, along with server validation state, and moves
 * it between the network layer, the UI, parcels and a private preferences cache. An instance can
 * be built from an endpoint payload, which also fills per-field errors and an optional recommended
 * address. It can also be built from a plain response, from a parcel, or from the cache. The same
 * eight fields are written back out by toJSON, writeToParcel and cacheValues. The error map filled
 * by parseFieldErrors drives both errorsAsString and the red, bold highlighting in
 * toFormattedString(true).
 */
package st.babyli.babylist.data

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.JsonUtils
import st.babyli.babylist.network.endpoints.AddressEndpoint
import st.babyli.babylist.network.responses.AddressResponse

open class Address : Parcelable {
    var name = ""
    var line1 = ""
    var line2 = ""
    var city = ""
    var state = ""
    var country = ""
    var zip = ""
    var phone = ""
    /**
     * Maps a server field key such as "address1", "city" or "base" to its messages; only the
     * endpoint constructor fills it, and it is neither parceled nor cached.
     */
    var fieldErrors = mutableMapOf<String, List<String>>()
    /**
     * Set only when the endpoint payload carries a suggestion.
     */
    var recommendedAddress: RecommendedAddress? = null
    /**
     * These flags are not written to parcels, to the cache or to toJSON.
     */
    var needsConfirmation = false
    var userConfirmed = false
    var avsConfirmed = false

    /**
     * Spans start at the length before the append, so only the newly added text turns red and bold
     * and earlier text keeps its style.
     */
    private fun appendStringWithError(errorString: SpannableStringBuilder, text: String) {
        val red = ColorHelper.getColor(R.color.babylist_error_red)
        val originalLength = errorString.length

        errorString.append(text)
        errorString.setSpan(ForegroundColorSpan(red), originalLength, originalLength + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        errorString.setSpan(StyleSpan(Typeface.BOLD), originalLength, originalLength + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each key of the server error object overwrites any earlier list for that key. A key whose
     * value is not an array yields an empty list, and each element goes through optString, so a
     * number becomes its text.
     */
    private fun parseFieldErrors(jsonObj: JSONObject?) {
        if (jsonObj != null) {
            val fields = jsonObj.keys()
            if (fields != null) {
                while (fields.hasNext()) {
                    val field = fields.next() as String
                    var errors = jsonObj.optJSONArray(field)

                    if (errors == null) {
                        errors = JSONArray()
                    }

                    val fieldErrors = mutableListOf<String>()

                    for (e in 0 until errors.length()) {
                        val errorString = errors.optString(e)
                        fieldErrors.add(errorString)
                    }

                    this.fieldErrors[field] = fieldErrors
                }
            }
        }
    }

    @Synchronized
    fun cacheValues() {
        Log.i(TAG, "Updating Address Cache")

        val context = BabyListApplication.getInstance()

        val sharedPreferences = context.getSharedPreferences(ADDRESS_PREFERENCES_KEY, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putString(context.getString(R.string.address_pref_name), this.name)
        editor.putString(context.getString(R.string.address_pref_line1), this.line1)
        editor.putString(context.getString(R.string.address_pref_line2), this.line2)
        editor.putString(context.getString(R.string.address_pref_city), this.city)
        editor.putString(context.getString(R.string.address_pref_state), this.state)
        editor.putString(context.getString(R.string.address_pref_zip), this.zip)
        editor.putString(context.getString(R.string.address_pref_country), this.country)
        editor.putString(context.getString(R.string.address_pref_phone), this.phone)

        editor.apply()
    }

    /**
     * Only the "base" messages are used; the LinkedHashSet drops repeats but keeps first-seen
     * order, so ["A", "B", "A"] becomes "A B". With no base entry the result is an empty string.
     */
    fun errorsAsString(): String {
        val allErrorMessages = LinkedHashSet<String>()

        val baseErrors = this.fieldErrors["base"]

        if (baseErrors != null) {
            for (baseError in baseErrors) {
                allErrorMessages.add(baseError)
            }
        }

        return StringBuilder().append(allErrorMessages.joinToString(" ")).toString()
    }

    /**
     * Name, line2 and country are not required; an address with only line1, city, state and zip
     * filled counts as complete.
     */
    fun isComplete(): Boolean {
        return listOf(this.line1, this.city, this.state, this.zip).none { it.isNullOrBlank() }
    }

    fun isInUSA(): Boolean {
        return !isNotInUSA()
    }

    /**
     * The match is exact and case-sensitive, so an empty country or "united states" counts as
     * outside the USA.
     */
    fun isNotInUSA(): Boolean {
        return !this.country.contentEquals("United States")
    }

    /**
     * Unlike isComplete, this also requires a name and a zip of at least five characters, so a
     * four-character zip fails.
     */
    fun isValidUSAddress(): Boolean {
        return listOf(this.name, this.line1, this.city, this.state, this.zip).none { it?.isBlank()!! } && this.zip.length >= 5
    }

    /**
     * Plain-text form without error styling; it is empty when the address is incomplete.
     */
    open fun toFormattedString(): String {
        return toFormattedString(false).toString()
    }

    /**
     * Puts name, line1 and line2 on their own lines, then "city, state zip", then country on a new
     * line, skipping blank parts. With showErrors, each part whose fieldErrors key (address1,
     * address2, city, state, zip, country) has at least one message is appended red and bold. The
     * name is never highlighted and is checked with isEmpty, so a name made of spaces still gets
     * its own line.
     */
    open fun toFormattedString(showErrors: Boolean): SpannableStringBuilder {
        // An incomplete address renders as an empty builder rather than a partial one.
        if (isComplete()) {
            val addressString = SpannableStringBuilder()

            if (!TextUtils.isEmpty(this.name)) {
                addressString.append(this.name)
                addressString.append("\n")
            }

            if (!this.line1.isNullOrBlank()) {
                if (showErrors) {
                    val addressErrors = this.fieldErrors["address1"]

                    if (addressErrors != null && addressErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.line1)
                    } else {
                        addressString.append(this.line1)
                    }
                } else {
                    addressString.append(this.line1)
                }
                addressString.append("\n")
            }

            if (!this.line2.isNullOrBlank()) {
                if (showErrors) {
                    val addressErrors = this.fieldErrors["address2"]

                    if (addressErrors != null && addressErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.line2)
                    } else {
                        addressString.append(this.line2)
                    }
                } else {
                    addressString.append(this.line2)
                }
                addressString.append("\n")
            }
            if (!this.city.isNullOrBlank()) {
                if (showErrors) {
                    val cityErrors = this.fieldErrors["city"]

                    if (cityErrors != null && cityErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.city)
                    } else {
                        addressString.append(this.city)
                    }
                } else {
                    addressString.append(this.city)
                }
                addressString.append(", ")
            }
            if (!this.state.isNullOrBlank()) {
                if (showErrors) {
                    val stateErrors = this.fieldErrors["state"]

                    if (stateErrors != null && stateErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.state)
                    } else {
                        addressString.append(this.state)
                    }
                } else {
                    addressString.append(this.state)
                }
                addressString.append(" ")
            }
            if (!this.zip.isNullOrBlank()) {
                if (showErrors) {
                    val zipErrors = this.fieldErrors["zip"]

                    if (zipErrors != null && zipErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.zip)
                    } else {
                        addressString.append(this.zip)
                    }
                } else {
                    addressString.append(this.zip)
                }
            }
            // The newline is added before the country, so no trailing newline is left when country
            // is blank.
            if (!this.country.isNullOrBlank()) {
                addressString.append("\n")

                if (showErrors) {
                    val countryErrors = this.fieldErrors["country"]

                    if (countryErrors != null && countryErrors.isNotEmpty()) {
                        appendStringWithError(addressString, this.country)
                    } else {
                        addressString.append(this.country)
                    }
                } else {
                    addressString.append(this.country)
                }
            }
            return addressString
        } else {
            return SpannableStringBuilder.valueOf("")
        }
    }

    /**
     * Keys use the server names, including address1 and address2 for line1 and line2, which are
     * the same keys toFormattedString looks up in fieldErrors.
     */
    open fun toJSON(): HashMap<String, Any> {
        val json = HashMap<String, Any>()
        json["name"] = this.name
        json["address1"] = this.line1
        json["address2"] = this.line2
        json["city"] = this.city
        json["state"] = this.state
        json["zip"] = this.zip
        json["phone"] = this.phone
        json["country"] = this.country
        // The default registry's ID is read at call time; it is not stored on this address.
        json["registry_id"] = Registry.defaultRegistry().registryID

        return json
    }

    /* ****************************************************
    Parcelable Methods
     ******************************************************/
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reading order in the private Parcel constructor; only the
        // eight strings are written, so errors, the recommendation and the flags are lost across a
        // parcel.
        dest.writeString(this.name)
        dest.writeString(this.line1)
        dest.writeString(this.line2)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.zip)
        dest.writeString(this.country)
        dest.writeString(this.phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val ADDRESS_PREFERENCES_KEY = "st.babyli.address.key"

        private const val TAG = "ADDRESS"

        /**
         * Clears the whole preferences file, not just the keys that cacheValues writes.
         */
        fun clearCachedValues() {
            Log.i(TAG, "Clearing Address cache")

            val context = BabyListApplication.getInstance()

            val sharedPreferences = context.getSharedPreferences(ADDRESS_PREFERENCES_KEY, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.clear()

            editor.apply()
        }

        /**
         * Reads the same resource keys that cacheValues writes. Any missing key, as after
         * clearCachedValues, gives an empty string, so an empty cache yields an address for which
         * isComplete is false.
         */
        fun restoreValuesFromCache(): Address {
            val context = BabyListApplication.getInstance()
            val sharedPreferences = context.getSharedPreferences(ADDRESS_PREFERENCES_KEY, Context.MODE_PRIVATE)
            val address = Address()
            address.name = sharedPreferences.getString(context.getString(R.string.address_pref_name), "") ?: ""
            address.line1 = sharedPreferences.getString(context.getString(R.string.address_pref_line1), "") ?: ""
            address.line2 = sharedPreferences.getString(context.getString(R.string.address_pref_line2), "") ?: ""
            address.city = sharedPreferences.getString(context.getString(R.string.address_pref_city), "") ?: ""
            address.state = sharedPreferences.getString(context.getString(R.string.address_pref_state), "") ?: ""
            address.zip = sharedPreferences.getString(context.getString(R.string.address_pref_zip), "") ?: ""
            address.country = sharedPreferences.getString(context.getString(R.string.address_pref_country), "") ?: ""
            address.phone = sharedPreferences.getString(context.getString(R.string.address_pref_phone), "") ?: ""

            return address
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                return Address(source)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor()

    /**
     * Reads in the same order that writeToParcel writes; a null string becomes empty so the fields
     * stay non-null.
     */
    private constructor(inParcel: Parcel) {
        this.name = inParcel.readString() ?: ""
        this.line1 = inParcel.readString() ?: ""
        this.line2 = inParcel.readString() ?: ""
        this.city = inParcel.readString() ?: ""
        this.state = inParcel.readString() ?: ""
        this.zip = inParcel.readString() ?: ""
        this.country = inParcel.readString() ?: ""
        this.phone = inParcel.readString() ?: ""
    }

    /**
     * Null payload fields become empty strings. Field errors are converted to a JSONObject before
     * parsing, and a recommended address is wrapped only when one is present.
     */
    constructor(endpoint: AddressEndpoint) {
        val address = endpoint.address
        this.name = address.name ?: ""
        this.line1 = address.address1 ?: ""
        this.line2 = address.address2 ?: ""
        this.city = address.city ?: ""
        this.state = address.state ?: ""
        this.zip = address.zip ?: ""
        this.country = address.country ?: ""
        this.phone = address.phone ?: ""

        endpoint.fieldErrors?.let {
            parseFieldErrors(JsonUtils.toJSONObject(it))
        }

        endpoint.recommendedAddress?.let {
            recommendedAddress = RecommendedAddress(it)
        }
    }

    /**
     * Fills the same eight fields as the endpoint constructor, but errors and the recommendation
     * stay at their defaults.
     */
    constructor(response: AddressResponse) {
        this.name = response.name ?: ""
        this.line1 = response.address1 ?: ""
        this.line2 = response.address2 ?: ""
        this.city = response.city ?: ""
        this.state = response.state ?: ""
        this.zip = response.zip ?: ""
        this.country = response.country ?: ""
        this.phone = response.phone ?: ""
    }
}
