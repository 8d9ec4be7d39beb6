/*
 * Reads a StatusPart from a parcel by scanning the object's fields up to its end, keeping field 2
 * as the string and skipping all others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int o = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. A repeated field
            // 2 replaces the earlier value, and the string stays null when field 2 is absent.
            if ((char) readInt != 2) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                str = ParcelReader.createString(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(o, parcel);
        return new StatusPart(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusPart[i];
    }
}
