/*
 * Carries an optional full-size image URL and an optional thumbnail URL through an Android Parcel;
 * each is written as a Serializable, and the secondary constructor builds a thumbnail-only value
 * with a null url.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

data class ImageURL(val url: URL? = null, val thumbnailURL: URL? = null) : Parcelable {
    constructor(thumbnailURL: URL) : this(null, thumbnailURL)

    companion object CREATOR : Parcelable.Creator<ImageURL> {
        override fun createFromParcel(parcel: Parcel): ImageURL {
            // The reads must follow the order that writeToParcel uses: url first, then
            // thumbnailURL.
            return ImageURL(parcel.readSerializable() as URL?, parcel.readSerializable() as URL?)
        }

        override fun newArray(size: Int): Array<ImageURL?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(url)
        out.writeSerializable(thumbnailURL)
    }
}
