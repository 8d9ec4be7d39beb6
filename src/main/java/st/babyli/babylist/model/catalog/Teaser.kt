/*
 * Holds an optional image URL and text, both null by default, and passes them through a Parcel as
 * two strings.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class Teaser(
        val imageUrl: String? = null,
        val text: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Teaser> = object : Parcelable.Creator<Teaser> {
            // Reads imageUrl then text, the order writeToParcel uses; null strings come back as
            // null.
            override fun createFromParcel(source: Parcel): Teaser = Teaser(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<Teaser?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(imageUrl)
            writeString(text)
        }
    }
}
