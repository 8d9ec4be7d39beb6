/*
 * Carries an interrupt request, a string id and an int stopReason, through an Android Parcel.
 * writeToParcel writes id then stopReason, and CREATOR reads them back in that same order. equals,
 * hashCode and toString all use both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class ParcelableInterruptRequest(val id: String, val stopReason: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, or id and stopReason would be read from
     * the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(stopReason)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ParcelableInterruptRequest &&
                this.id == other.id &&
                this.stopReason == other.stopReason
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stopReason.hashCode()
        return result
    }

    override fun toString(): String =
        "ParcelableInterruptRequest(id=$id, stopReason=$stopReason)"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInterruptRequest> =
            object : Parcelable.Creator<ParcelableInterruptRequest> {
                // requireNonNull throws NullPointerException if the parcel yields a null string
                // for id.
                override fun createFromParcel(source: Parcel): ParcelableInterruptRequest =
                    ParcelableInterruptRequest(
                        Objects.requireNonNull(source.readString()),
                        source.readInt(),
                    )

                override fun newArray(size: Int): Array<ParcelableInterruptRequest?> =
                    arrayOfNulls(size)
            }
    }
}
