/*
 * Holds one insurance entry (id, company name, enabled and promoted flags) and flattens it into an
 * Android Parcel and back. writeToParcel and the Creator handle the same four fields in the same
 * order, and each read must match its write slot.
 */
package st.babyli.babylist.model.health

import android.os.Parcel
import android.os.Parcelable

data class
HealthInsuranceVerifierInsurance(
    val id: Int = 0,
    val company: String = "",
    val enabled: Boolean = false,
    val promoted: Boolean = false
) :Parcelable {

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeInt(id)
        parcel.writeString(company)
        // Booleans travel as ints, 1 for true and 0 for false; the Creator reads any nonzero value
        // as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (promoted) 1 else 0)
    }

    override fun describeContents() : Int = 0

    class Creator : Parcelable.Creator<HealthInsuranceVerifierInsurance> {
        override fun newArray(size : Int): Array<HealthInsuranceVerifierInsurance?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): HealthInsuranceVerifierInsurance = HealthInsuranceVerifierInsurance(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthInsuranceVerifierInsurance> = Creator()
    }
}
