/*
 * Holds a float percentage as a progress value that can travel through a Parcel. Construction
 * seeds a sample tagged with the current snapshot's id and adds a second sample with id 1 when
 * that snapshot is not the root. Parceling writes only the current value and rebuilds a new
 * instance from it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PercentageValue
constructor(percentage: Float) : ProgressValue(), Parcelable {

    init {
        val localReference = SnapshotHolder.currentSnapshot()
        val sample = ProgressSample(localReference.snapshotId(), percentage)
        if (localReference !is RootSnapshot) {
            sample.next = ProgressSample(1L, percentage)
        }
        pairSample = sample
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeFloat(currentValue())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PercentageValue> {
            override fun createFromParcel(parcel: Parcel): PercentageValue {
                return PercentageValue(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<PercentageValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
