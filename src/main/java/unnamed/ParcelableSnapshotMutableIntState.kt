package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Snapshot-backed integer state that can be written to and restored from a [Parcel].
 *
 * @param i The initial integer value.
 */
class ParcelableSnapshotMutableIntState(i: Int) : bqf(), Parcelable {
    init {
        val snapshot = tpf.j()
        val record = bqf.a(i, snapshot.g())
        if (snapshot !is y18) {
            // When the snapshot is not a y18, a second record with id 1 holding the same value is
            // linked behind the first.
            record.b = bqf.a(i, 1L)
        }
        b = record
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the current integer value into the [Parcel].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the current value is written, so a restored instance starts from that value alone.
        parcel.writeInt(W())
    }

    companion object {
        /**
         * Re-creates a [ParcelableSnapshotMutableIntState] from the integer stored in a [Parcel].
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableSnapshotMutableIntState> {
            override fun createFromParcel(parcel: Parcel): ParcelableSnapshotMutableIntState {
                // Reads exactly the one int written by writeToParcel; the two must stay in step.
                return ParcelableSnapshotMutableIntState(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ParcelableSnapshotMutableIntState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
