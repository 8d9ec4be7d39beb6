/*
 * Rebuilds a CompactRecord from a parcel holding a sequence of tagged fields: readHeader gives the
 * position where the fields end, the low 16 bits of each field header pick the field, and unknown
 * ids are skipped, so parcels with extra fields still read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompactParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        int i = 0;
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        j2 = ParcelReader.readLong(readInt, parcel);
                    }
                } else {
                    i = ParcelReader.readInteger(readInt, parcel);
                }
            } else {
                j = ParcelReader.readLong(readInt, parcel);
            }
        }
        ParcelReader.finishHeader(readHeader, parcel);
        // Fields absent from the parcel stay 0. Ids map as 1 to j, 2 to i and 3 to j2, and the
        // constructor takes i first, e.g. only id 2 holding 5 yields CompactRecord(5, 0, 0).
        return new CompactRecord(i, j, j2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CompactRecord[i];
    }
}
