/*
 * Lets an activity's result code and optional result Intent travel through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must keep the same order: the code, then a 0/1 presence flag, then
 * the Intent's own parcel data when present.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** Contains the result of an activity started for result. */
class ActivityResult(val data: Intent?, val source: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        val resultCode = when (source) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> source.toString()
        }
        return "ActivityResult{resultCode=$resultCode, data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(source)
        // The flag lets a null Intent round-trip: reading back 0 gives null and skips the Intent
        // data.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ActivityResult?> {
        /**
         * Named arguments run in the order written here, so source is read before the flag,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ActivityResult(
            source = parcel.readInt(),
            data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
    }
}
