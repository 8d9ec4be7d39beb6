package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            if ((char) header != '\u0001') {
                ParcelReader.skipField(header, parcel);
                continue;
            }
            pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
        }
        ParcelReader.checkEnd(end, parcel);
        return new PendingIntentParcelable(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PendingIntentParcelable[i];
    }
}
