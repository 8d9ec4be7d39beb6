/*
 * Rebuilds a MediaPart from a parcel by scanning fields up to the end position that readHeader
 * reports. Field 1 is read as a boolean, and every other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of each field header. If field 1 never appears,
            // the flag stays false.
            if ((char) readInt != 1) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                flag = ParcelReader.readBoolean(readInt, parcel);
            }
        }
        ParcelReader.finishHeader(readHeader, parcel);
        return new MediaPart(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaPart[size];
    }
}
