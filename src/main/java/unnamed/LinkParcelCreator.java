/*
 * Parcelable creator that rebuilds a PendingIntentParcel from a sized block of numbered fields. It
 * keeps the PendingIntent field and skips all other fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class LinkParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            // The char cast keeps the header's low 16 bits as the field id. If field 1 appears
            // twice, the later one wins.
            int readInt = parcel.readInt();
            // field 1 holds the pending intent, anything else is skipped
            if (((char) readInt) != 1) {
                ParcelReader.skipField(readInt, parcel);
            } else {
                pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // With no field 1, the result wraps a null PendingIntent.
        ParcelReader.checkEnd(end, parcel);
        return new PendingIntentParcel(pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PendingIntentParcel[size];
    }
}
