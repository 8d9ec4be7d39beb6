package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ProductOfferEditFormDetails(
    val helperText: String?,
    val formFields: List<ProductOfferEditFormField>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(helperText)
        // The count comes before the fields so the reader knows how many to read. An empty list
        // writes only 0.
        dest.writeInt(formFields.size)
        for (field in formFields) {
            field.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ProductOfferEditFormDetails> {
        override fun createFromParcel(parcel: Parcel): ProductOfferEditFormDetails {
            val helperText = parcel.readString()
            // Reads exactly the number of fields that were written, in their written order.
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
