/*
 * Holds one state's id, enabled flag, name and list of insurances, and flattens the whole tree
 * into an Android Parcel. Each insurance goes through the insurance class's own writeToParcel and
 * CREATOR, not a generic list method. The order is id, enabled, name, count, then the entries back
 * to back, and the reader follows it exactly.
 */
package st.babyli.babylist.model.health

import android.os.Parcel
import android.os.Parcelable

data class
HealthInsuranceVerifierState(
    val id: Int = 0,
    val enabled: Boolean = false,
    val stateName: String = "",
    val insurances: List<HealthInsuranceVerifierInsurance> = listOf()
) :Parcelable {

    class Creator : Parcelable.Creator<HealthInsuranceVerifierState> {
        override fun createFromParcel(parcel: Parcel): HealthInsuranceVerifierState {
            val id = parcel.readInt()
            val enabled = parcel.readInt() != 0
            val stateName = parcel.readString()
            val count = parcel.readInt()
            // The list is sized with count up front; for a count of 3, the loop reads three
            // insurance records in a row.
            val insurances = ArrayList<HealthInsuranceVerifierInsurance>(count)
            var i = 0
            while (i != count) {
                insurances.add(HealthInsuranceVerifierInsurance.CREATOR.createFromParcel(parcel))
                i++
            }
            return HealthInsuranceVerifierState(id, enabled, stateName!!, insurances)
        }

        override fun newArray(size: Int): Array<HealthInsuranceVerifierState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthInsuranceVerifierState> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(stateName)
        // Insurances are written as a count followed by each entry, without null markers
        parcel.writeInt(insurances.size)
        for (insurance in insurances) {
            insurance.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
