/*
 * Holds one collaborator's identity, role and optional state, and flattens it into an Android
 * Parcel and back; the Creator must read fields in exactly the order writeToParcel writes them.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class Collaborator(
    val userId: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val role: Role,
    val state: CollaboratorState? = null
) : Parcelable {
    /**
     * Trimming removes the joining space when one name is empty, so a blank last name gives just
     * the first name.
     */
    val fullName: String
        get() = "$firstName $lastName".trim()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(role.name)
        // A 1 or 0 flag goes before the nested state so the reader knows whether to parse a state
        // or return null.
        dest.apply {
            state?.also {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Collaborator> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Collaborator(
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                Role.valueOf(readString()!!),
                if (readInt() == 0) null else CollaboratorState.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Collaborator?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Collaborator> = Creator()
    }
}
