/*
 * Holds a pump's image URL and title and turns them into an Android Parcel and back as two
 * strings. writeToParcel writes imageUrl first, and createFromParcel reads in that same order.
 */
package st.babyli.babylist.model.health

import android.os.Parcel
import android.os.Parcelable

data class
HealthInsuranceVerifierPump(
    val imageUrl: String = "",
    val title: String = ""
) :Parcelable {

    class Creator : Parcelable.Creator<HealthInsuranceVerifierPump> {
        override fun createFromParcel(parcel: Parcel): HealthInsuranceVerifierPump {
            return HealthInsuranceVerifierPump(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HealthInsuranceVerifierPump?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthInsuranceVerifierPump> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
