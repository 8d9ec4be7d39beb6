/*
 * Rebuilds a ListenerRegistration from a parcel by reading tagged fields until the end position of
 * the object header. Each field's id picks the value it fills: 1 is the version, 2 the request, 3
 * to 6 the binders and the pending intent, and 8 the tag, while unknown ids are skipped. Fields
 * absent from the parcel stay null, and version defaults to 1.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ListenerRegistrationParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String tag = null;
        ListenerRequest request = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        PendingIntent pendingIntent = null;
        IBinder thirdBinder = null;
        int version = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, and those bits select the
            // field. For example, a header whose low 16 bits are 5 fills secondBinder.
            char c = (char) header;
            if (c == 1) {
                version = ParcelReader.readInt(header, parcel);
            } else if (c == 2) {
                request = ParcelReader.createParcelable(parcel, header, ListenerRequest.CREATOR);
            } else if (c == 3) {
                firstBinder = ParcelReader.readIBinder(header, parcel);
            } else if (c == 4) {
                pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (c == 5) {
                secondBinder = ParcelReader.readIBinder(header, parcel);
            } else if (c == 6) {
                thirdBinder = ParcelReader.readIBinder(header, parcel);
            } else if (c != '\b') {
                // Skipping unknown ids lets parcels that carry extra fields still be read. A
                // repeated id overwrites the earlier value.
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                tag = ParcelReader.createString(header, parcel);
            }
        }
        // ensureAtEnd checks the parcel position against the end returned by validateObjectHeader
        // once the loop stops.
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor's order differs from the field ids: secondBinder comes before
        // pendingIntent.
        return new ListenerRegistration(version, request, firstBinder, secondBinder, pendingIntent, thirdBinder, tag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ListenerRegistration[i];
    }
}
