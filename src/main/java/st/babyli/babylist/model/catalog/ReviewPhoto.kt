/*
 * Holds one photo attached to a product review and lets it travel through an Android Parcel;
 * writeToParcel and createFromParcel must handle the eight fields in the same order, or later
 * reads pick up the wrong values.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.interfaces.ReviewMedia

data class ReviewPhoto(
    override val id: Int,
    override val caption: String?,
    override val createdAt: String,
    val imageType: String,
    val published: Boolean,
    val normalUrl: String,
    override val thumbnailUrl: String?,
    val tags: List<String>
) : ReviewMedia, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(caption)
        dest.writeString(createdAt)
        dest.writeString(imageType)
        // The Boolean goes out as 1 or 0, and createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (published) 1 else 0)
        dest.writeString(normalUrl)
        dest.writeString(thumbnailUrl)
        dest.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<ReviewPhoto> {
        override fun createFromParcel(parcel: Parcel): ReviewPhoto {
            // createdAt, imageType and normalUrl are asserted non-null with !!, so a parcel
            // holding null there throws; caption and thumbnailUrl may come back null.
            return ReviewPhoto(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ReviewPhoto?> {
            return arrayOfNulls(size)
        }
    }

}
