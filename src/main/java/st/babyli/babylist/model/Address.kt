/*
 * Holds a postal address that can be parcelled between Android components and rendered as display
 * text. The SpannableStringBuilder overload of toFormattedString renders only complete addresses.
 * When showErrors is set, it uses appendStringWithError to make each field that has a reported
 * error bold and coloured. The String overload calls it with errors off and flattens the result,
 * while errorsAsString joins the general messages of an AddressFieldErrors into one line.
 */
package st.babyli.babylist.model

import android.annotation.SuppressLint
import android.graphics.Typeface.BOLD
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import st.babyli.babylist.App
import st.babyli.babylist.R

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Address(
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
    val zip: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize does not write it, and the data-class equals,
     * hashCode, copy and toString leave it out.
     */
    var fieldErrors: Map<String, List<String>>? = null

    /**
     * Exact string match: a blank country or "USA" also counts as not in the USA.
     */
    val isNotInUSA: Boolean
        get() = country != "United States"

    /**
     * Only address1, city, state and zip must be non-blank; name, address2, phone and country may
     * be empty.
     */
    val isComplete: Boolean
        get() = listOf(address1, city, state, zip).all {
            it.isNotBlank()
        }

    // Appends the text in the error color and bold.
    private fun SpannableStringBuilder.appendStringWithError(string: String) {
        val errorColor = App.appContext().getColor(R.color.email_body)
        // The start offset is taken before appending so that the spans cover only the new text.
        val oldLength = length

        append(string)

        // The exclusive end keeps text appended later, such as the separator, from picking up the
        // colour or bold.
        setSpan(ForegroundColorSpan(errorColor), oldLength, oldLength + string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(StyleSpan(BOLD), oldLength, oldLength + string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun toFormattedString(
        showErrors: Boolean,
        fieldErrors: AddressFieldErrors,
        showName: Boolean = true,
        showCountry: Boolean = true,
        separator: String = "\n"
    ): SpannableStringBuilder {
        // An incomplete address renders as an empty builder rather than a partial one.
        if (!isComplete)
            return SpannableStringBuilder.valueOf("")

        // Example with a blank name and default arguments: address1 1 Main St, city Springfield,
        // state IL, zip 62701 and country United States give three lines: 1 Main St, then
        // Springfield, IL 62701, then United States.
        return with(SpannableStringBuilder()) {
            if (!TextUtils.isEmpty(name) && showName) {
                append(name)
                append(separator)
            }
            if (address1.isNotBlank()) {
                if (showErrors && !fieldErrors.address1.isNullOrEmpty())
                    appendStringWithError(address1)
                else
                    append(address1)

                append(separator)
            }
            if (address2.isNotBlank()) {
                if (showErrors && !fieldErrors.address2.isNullOrEmpty())
                    appendStringWithError(address2)
                else
                    append(address2)

                append(separator)
            }
            if (city.isNotBlank()) {
                if (showErrors && !fieldErrors.city.isNullOrEmpty())
                    appendStringWithError(city)
                else
                    append(city)

                append(", ")
            }
            if (state.isNotBlank()) {
                if (showErrors && !fieldErrors.state.isNullOrEmpty())
                    appendStringWithError(state)
                else
                    append(state)

                append(" ")
            }
            if (zip.isNotBlank()) {
                if (showErrors && !fieldErrors.zip.isNullOrEmpty())
                    appendStringWithError(zip)
                else
                    append(zip)
            }
            // Country puts the separator before itself, unlike the other fields, so no trailing
            // separator is left when country is omitted.
            if (country.isNotBlank() && showCountry) {
                append(separator)

                if (showErrors && !fieldErrors.country.isNullOrEmpty())
                    appendStringWithError(country)
                else
                    append(country)
            }

            this
        }
    }

    /**
     * Because showErrors is false, no field is styled, whatever the error object holds.
     */
    fun toFormattedString(
        showName: Boolean = true,
        showCountry: Boolean = true,
        separator: String = "\n"
    ): String {
        return toFormattedString(
            showErrors = false, fieldErrors = AddressFieldErrors(),
            showName = showName, showCountry = showCountry,
            separator = separator).toString()
    }

    fun errorsAsString(fieldErrors: AddressFieldErrors): String =
        buildString {
            // Only base messages are read; the set drops repeats while keeping order, so ["Bad",
            // "Bad"] becomes "Bad", and a null base gives an empty string.
            fieldErrors.also { fields ->
                mutableSetOf<String>().also { allMessages ->
                    fields.base?.let { allMessages.addAll(it) }
                }.joinToString(" ").also { append(it) }
            }
        }
}
