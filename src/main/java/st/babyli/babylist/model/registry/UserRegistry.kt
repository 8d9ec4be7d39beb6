/*
 * Holds one registry the user belongs to, with their role, item count, title, slug and type, and
 * passes it between Android components as a Parcelable.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class UserRegistry(
        val id: Int,
        val photoUrl: String? = null,
        val role: Role,
        val regItemsCount: Int,
        val title: String,
        val urlSlug: String,
        val registryType: RegistryType = RegistryType.Baby
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order and with the same types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(photoUrl)
        // Enums are stored by name, so renaming a Role or RegistryType constant breaks reading of
        // any parcel written earlier.
        parcel.writeString(role.name)
        parcel.writeInt(regItemsCount)
        parcel.writeString(title)
        parcel.writeString(urlSlug)
        parcel.writeString(registryType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserRegistry> {
        override fun createFromParcel(parcel: Parcel): UserRegistry {
            return UserRegistry(
                    parcel.readInt(),
                    parcel.readString(),
                    Role.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    RegistryType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserRegistry?> {
            return arrayOfNulls(size)
        }
    }
}
