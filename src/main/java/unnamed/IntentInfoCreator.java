/*
 * Rebuilds an IntentInfo from a Parcel by reading tagged fields up to the object's end position,
 * then passing them to the constructor. Fields may arrive in any order. Ids 1 to 6 fill an int,
 * two binders, a PendingIntent and two strings, and any other id is skipped. A field absent from
 * the parcel keeps its default of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        PendingIntent pendingIntent = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Example: a header of 524293 has low 16 bits equal to 5, so its value is read into
            // str.
            int readHeader = parcel.readInt();
            // the field id is held in the low 16 bits of the header
            int fieldId = 65535 & readHeader;
            if (fieldId == 1) {
                i = ParcelReader.readIntField(readHeader, parcel);
            } else if (fieldId == 2) {
                iBinder = ParcelReader.readBinder(readHeader, parcel);
            } else if (fieldId == 3) {
                iBinder2 = ParcelReader.readBinder(readHeader, parcel);
            } else if (fieldId == 4) {
                pendingIntent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
            } else if (fieldId == 5) {
                str = ParcelReader.readString(readHeader, parcel);
            } else if (fieldId != 6) {
                ParcelReader.skipUnknownField(readHeader, parcel);
            } else {
                str2 = ParcelReader.readString(readHeader, parcel);
            }
        }
        // Uses the end position that validateObjectHeader returned before the loop.
        ParcelReader.finishHeader(validateObjectHeader, parcel);
        return new IntentInfo(i, iBinder, iBinder2, pendingIntent, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentInfo[i];
    }
}
