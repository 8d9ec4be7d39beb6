/*
 * Lists the three collaborator states and parcels each one by its constant name, which the Creator
 * turns back into a constant with valueOf.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

enum class CollaboratorState : Parcelable {
    Pending, Active, Inactive;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal lets constants be reordered; valueOf throws on
        // an unknown name.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CollaboratorState> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CollaboratorState.valueOf(readString()!!)
        }

        override fun newArray(size: Int): Array<CollaboratorState?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CollaboratorState> = Creator()
    }
}
