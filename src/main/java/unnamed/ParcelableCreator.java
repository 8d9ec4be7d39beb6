/*
 * Rebuilds a TrackingInfo from a Parcel written as tagged fields, looping until the position given
 * by the header is reached. Fields may come in any order, unknown field numbers are skipped, and
 * absent fields keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<TrackingInfo> {
    @Override // android.os.Parcelable.Creator
    public final TrackingInfo createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop reads until it
        // is reached.
        int end = ParcelReader.readHeader(parcel);
        // Field 9 defaults to -1 when absent; every other numeric field defaults to 0 and each
        // string to null.
        int i = -1;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        String str = null;
        String str2 = null;
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < end) {
            int i6 = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the header as the field number, so a
            // header of 0x00040006 selects field 6.
            switch ((char) i6) {
                case 1:
                    i1 = ParcelReader.readInt(i6, parcel);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(i6, parcel);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(i6, parcel);
                    break;
                case 4:
                    j = ParcelReader.readLong(i6, parcel);
                    break;
                case 5:
                    j2 = ParcelReader.readLong(i6, parcel);
                    break;
                case 6:
                    str = ParcelReader.readString(i6, parcel);
                    break;
                case 7:
                    str2 = ParcelReader.readString(i6, parcel);
                    break;
                case '\b':
                    i4 = ParcelReader.readInt(i6, parcel);
                    break;
                case '\t':
                    i = ParcelReader.readInt(i6, parcel);
                    break;
                default:
                    ParcelReader.skipField(i6, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Arguments follow field numbers 1 to 9 in order.
        return new TrackingInfo(i1, i2, i3, j, j2, str, str2, i4, i);
    }

    @Override // android.os.Parcelable.Creator
    public final TrackingInfo[] newArray(int i) {
        return new TrackingInfo[i];
    }
}
