/*
 * Makes a birth announcement, including its list of names, passable between Android components as
 * a Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order. A Parcel holds no field names, so any change to one method must be
 * made to the other.
 */
package st.babyli.babylist.model.birthannouncement

import android.os.Parcel
import android.os.Parcelable

data class DigitalBirthAnnouncement(
        val id: Int,
        val state: String,
        val arrivalDate: String?,
        val backgroundOption: String?,
        val imageUrl: String?,
        val composedUrl: String?,
        val note: String?,
        val names: List<DigitalBirthAnnouncementName>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DigitalBirthAnnouncement> = Creator()
    }

    class Creator : Parcelable.Creator<DigitalBirthAnnouncement> {
        override fun newArray(size: Int): Array<DigitalBirthAnnouncement?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): DigitalBirthAnnouncement = DigitalBirthAnnouncement(
                id = parcel.readInt(),
                state = parcel.readString()!!,
                arrivalDate = parcel.readString(),
                backgroundOption = parcel.readString(),
                imageUrl = parcel.readString(),
                composedUrl = parcel.readString(),
                note = parcel.readString(),
                // Names are stored as a count followed by each entry's own parcel data.
                names = run {
                    val size = parcel.readInt()
                    // The count sets the initial capacity, and a count of 0 gives an empty list
                    // with no entry reads.
                    val list = ArrayList<DigitalBirthAnnouncementName>(size)
                    repeat(size) {
                        list.add(DigitalBirthAnnouncementName.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(state)
        parcel.writeString(arrivalDate)
        parcel.writeString(backgroundOption)
        parcel.writeString(imageUrl)
        parcel.writeString(composedUrl)
        parcel.writeString(note)
        // The count goes first so the reader knows how many name entries follow, for example 2
        // followed by two name records.
        parcel.writeInt(names.size)
        for (name in names) {
            name.writeToParcel(parcel, flags)
        }
    }
}
