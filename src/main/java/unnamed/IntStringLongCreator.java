/*
 * Reads an IntStringLong from a parcel laid out as tagged fields. The object header gives the end
 * position, and field headers are read and dispatched by field id until that end is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStringLongCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        long longValue = 0L;
        String stringValue = null;
        // Field 1 is the string, field 2 the long and field 3 the int. Any other id is skipped,
        // and a field that never appears keeps its default of 0, 0L or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            char fieldId = (char) header;
            if (fieldId == 1) {
                stringValue = ParcelReader.createString(header, parcel);
            } else if (fieldId == 2) {
                longValue = ParcelReader.readLongData(header, parcel);
            } else if (fieldId != 3) {
                ParcelReader.skipData(header, parcel);
            } else {
                intValue = ParcelReader.readIntData(header, parcel);
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor takes int, string, long, which differs from the field-id order.
        return new IntStringLong(intValue, stringValue, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntStringLong[size];
    }
}
