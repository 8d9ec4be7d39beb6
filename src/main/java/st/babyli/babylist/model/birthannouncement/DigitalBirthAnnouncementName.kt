/*
 * Makes a first name and an optional middle name passable as a Parcel. It is written and read
 * inside the announcement's parcel with no size marker of its own, so the reader relies on exactly
 * two string reads.
 */
package st.babyli.babylist.model.birthannouncement

import android.os.Parcel
import android.os.Parcelable

data class DigitalBirthAnnouncementName(
        val firstName: String,
        val middleName: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DigitalBirthAnnouncementName> = Creator()
    }

    class Creator : Parcelable.Creator<DigitalBirthAnnouncementName> {
        override fun newArray(size: Int): Array<DigitalBirthAnnouncementName?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): DigitalBirthAnnouncementName = DigitalBirthAnnouncementName(
                firstName = parcel.readString()!!,
                middleName = parcel.readString()
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or the two names would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(middleName)
    }
}
