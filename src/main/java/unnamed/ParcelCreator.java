/*
 * Parcelable creator that rebuilds an IdentityResultParcel from a parcel of tagged fields. It
 * reads the header to find where the object ends, then reads field headers until that position.
 * Each field is dispatched by id to one string, one binder or one of four booleans, and unknown
 * ids are skipped. Fields absent from the parcel keep null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = ParcelReader.readHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the field header as the id; for example,
            // header 0x00040001 gives id 1.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    z2 = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 3:
                    z3 = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 4:
                    iBinder = ParcelReader.readBinder(readInt, parcel);
                    break;
                case 5:
                    z4 = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case 6:
                    z = ParcelReader.readBoolean(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        // Called after the loop to compare the reader's position with the end taken from the
        // header.
        ParcelReader.checkEnd(o, parcel);
        // Constructor order differs from id order: ids 2, 3, 4, 5 and 6 fill z2, z3, iBinder, z4
        // and z.
        return new IdentityResultParcel(str, z2, z3, iBinder, z4, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdentityResultParcel[i];
    }
}
