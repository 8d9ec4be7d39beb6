/*
 * Holds a parcelable postal address whose strings default to empty and whose flags default to
 * false, and renders it as a multi-line mailing label.
 */
package st.babyli.babylist.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import timber.log.Timber

@Parcelize
data class RecommendedAddress(
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val country: String = "",
    val userConfirmed: Boolean = false,
    val avsConfirmed: Boolean = false,
    val name: String = "",
    val needsConfirmation: Boolean = false,
    val phone: String = "",
    val state: String = "",
    val zip: String = "",
    val zipPlus4Code: String = ""
) : Parcelable {

    /**
     * Skips blank fields, so for name "A", address1 "1 Main", city "Town", state "CA", zip "12345"
     * and zipPlus4Code "6789" the result is "A\n1 Main\nTown, CA 12345-6789".
     */
    fun toFormattedString(): String {
        val sb = StringBuilder()
        if (name.isNotBlank()) {
            sb.append(name).append("\n")
        }
        if (address1.isNotBlank()) {
            sb.append(address1).append("\n")
        }
        if (address2.isNotBlank()) {
            sb.append("$address2\n")
        }
        if (city.isNotBlank()) {
            sb.append("$city, ")
        }
        if (state.isNotBlank()) {
            sb.append("$state ")
        }
        if (zip.isNotBlank()) {
            sb.append(zip)
        }
        // The dash is added whether or not zip is blank, so a lone zipPlus4Code yields "-6789".
        if (zipPlus4Code.isNotBlank()) {
            sb.append("-$zipPlus4Code")
        }

        // Only logs when every field is blank; the empty string is still returned.
        if (sb.isEmpty()) {
            Timber.tag("REC_ADDRESS")
            Timber.d("No string available?")
        }

        return sb.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

}
