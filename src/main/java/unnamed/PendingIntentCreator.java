/*
 * Rebuilds a PendingIntentParcel from a parcel by reading fields up to the end position returned
 * by readHeader. Field 1 is read through PendingIntent.CREATOR, and every other field is skipped.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Stays null if field 1 never appears, and a repeated field 1 overwrites the earlier
        // value.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        ParcelReader.finishHeader(readHeader, parcel);
        return new PendingIntentParcel(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PendingIntentParcel[size];
    }
}
