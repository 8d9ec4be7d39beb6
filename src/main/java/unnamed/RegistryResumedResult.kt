/*
 * Parcelable singleton pop result: one int is written, read back and discarded, and the same
 * object is always returned.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.screen.PopResult

data object RegistryResumedResult : PopResult, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads exactly this one int, so both sides must stay in step.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RegistryResumedResult> =
        object : Parcelable.Creator<RegistryResumedResult> {
            override fun createFromParcel(source: Parcel): RegistryResumedResult {
                source.readInt()
                return RegistryResumedResult
            }

            // The array holds nulls and has the requested size.
            override fun newArray(size: Int): Array<RegistryResumedResult?> {
                return arrayOfNulls(size)
            }
        }
}
