/*
 * Rebuilds a WorkRequestSpec from a Parcel written as a run of tagged fields. createFromParcel
 * reads each field header and dispatches on its id. Every value read, or its default when the
 * field is absent, goes to the constructor. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class ParcelableWorkRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // N is used as the end position of this object's fields; the loop below stops once the
        // parcel's data position reaches it.
        int N = ParcelUtil.beginHeader(in);
        WorkSource workSource = new WorkSource();
        // These defaults stand for fields missing from the parcel: both long values
        // Long.MAX_VALUE, priority 102, a new empty WorkSource, and a null tag and identity.
        long intervalMillis = Long.MAX_VALUE;
        int hiddenFromAppOps = 0;
        long durationMillis = Long.MAX_VALUE;
        String tag = null;
        boolean disableBatching = false;
        int priority = 102;
        int lowPowerLevel = 0;
        AppIdentity appIdentity = null;
        while (in.dataPosition() < N) {
            int fieldHeader = in.readInt();
            // Casting to char keeps the low 16 bits as the field id. For example, a header of
            // 0x00080006 selects case 6.
            switch ((char) fieldHeader) {
                case 1:
                    intervalMillis = ParcelUtil.readLong(fieldHeader, in);
                    break;
                case 2:
                    hiddenFromAppOps = ParcelUtil.readInt(fieldHeader, in);
                    break;
                case 3:
                    priority = ParcelUtil.readInt(fieldHeader, in);
                    break;
                case 4:
                    durationMillis = ParcelUtil.readLong(fieldHeader, in);
                    break;
                case 5:
                    disableBatching = ParcelUtil.readBoolean(fieldHeader, in);
                    break;
                case 6:
                    workSource = ParcelUtil.readParcelable(in, fieldHeader, WorkSource.CREATOR);
                    break;
                case 7:
                    lowPowerLevel = ParcelUtil.readInt(fieldHeader, in);
                    break;
                case 8:
                    tag = ParcelUtil.readString(fieldHeader, in);
                    break;
                case 9:
                    appIdentity = ParcelUtil.readParcelable(in, fieldHeader, AppIdentity.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still parses.
                    ParcelUtil.skipUnknownField(fieldHeader, in);
                    break;
            }
        }
        ParcelUtil.finishHeader(N, in);
        return new WorkRequestSpec(intervalMillis, hiddenFromAppOps, priority, durationMillis, disableBatching, lowPowerLevel, tag, workSource, appIdentity);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WorkRequestSpec[i];
    }
}
