/*
 * Lists the wishlist kinds and makes each one Parcelable by writing its constant name.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

enum class WishlistType : Parcelable {
    Holiday,
    Birthday,
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading rebuilds the constant with valueOf, which throws if the stored name is null or
     * unknown.
     */
    companion object CREATOR : Parcelable.Creator<WishlistType> {
        override fun createFromParcel(parcel: Parcel): WishlistType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WishlistType?> {
            return arrayOfNulls(size)
        }
    }
}
