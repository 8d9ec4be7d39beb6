/*
 * Holds a product badge's optional title and image URL and makes it Parcelable; Creator reads both
 * strings back in the order writeToParcel writes them.
 */
package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable

data class ProductBadge(
    val title: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<ProductBadge> {
        override fun createFromParcel(source: Parcel): ProductBadge {
            // Both fields are nullable, so null values round-trip without assertions.
            return ProductBadge(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out ProductBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBadge> = Creator()
    }
}
