/*
 * Holds the helper text and field list of an offer's edit form and converts them from the API form
 * model. In a parcel they are stored as the helper text, a field count and then each field in
 * order. Missing data never stops conversion: an absent list becomes empty, a missing name becomes
 * empty and an unknown type becomes Unsupported.
 */
package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.api.model.ApiProductOfferEditFormDetails
import st.babyli.babylist.api.model.ApiProductOfferEditFormField
import timber.log.Timber

data class ProductOfferEditFormDetails(
    val helperText: String?,
    val formFields: List<ProductOfferEditFormField>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(helperText)
        dest.writeInt(formFields.size)
        for (field in formFields) {
            field.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ProductOfferEditFormDetails> {
        /**
         * Reads the count first and then exactly that many field records, so a count of 3 reads
         * three fields; the order must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ProductOfferEditFormDetails {
            val helperText = parcel.readString()
            val size = parcel.readInt()
            val formFields = ArrayList<ProductOfferEditFormField>(size)
            repeat(size) {
                formFields.add(parcelableCreator<ProductOfferEditFormField>().createFromParcel(parcel))
            }
            return ProductOfferEditFormDetails(helperText, formFields)
        }

        override fun newArray(size: Int): Array<ProductOfferEditFormDetails?> = arrayOfNulls(size)
    }
}

fun ApiProductOfferEditFormDetails.toProductOfferEditFormDetails(): ProductOfferEditFormDetails {
    return ProductOfferEditFormDetails(
        helperText,
        formFields?.map { it.toProductOfferEditFormField() } ?: emptyList()
    )
}

fun ApiProductOfferEditFormField.toProductOfferEditFormField(): ProductOfferEditFormField {
    // A missing name or type is logged as an error but not thrown, and the field is still built
    // with the fallbacks below.
    if (name == null) {
        Timber.tag("ApiProductOfferEditFormField.toProductOfferEditFormField")
        Timber.e(IllegalArgumentException("name was null"))
    }
    if (type == null) {
        Timber.tag("ApiProductOfferEditFormField.toProductOfferEditFormField")
        Timber.e(IllegalArgumentException("type was null"))
    }
    // The type string must equal an entry name in lowercase, so "unsupported" selects Unsupported,
    // while a null, unmatched or uppercase type also falls back to Unsupported.
    return ProductOfferEditFormField(
        helperText,
        ProductOfferEditFormField.FormFieldType.entries
            .find { it.name.lowercase() == type } ?: ProductOfferEditFormField.FormFieldType.Unsupported,
        label,
        value,
        name ?: "",
        options?.map { it.toProductOfferEditFormFieldOption() } ?: emptyList()
    )
}

fun ApiProductOfferEditFormField.FormFieldOption.toProductOfferEditFormFieldOption(): ProductOfferEditFormField.FormFieldOption {
    return ProductOfferEditFormField.FormFieldOption(label, value)
}
