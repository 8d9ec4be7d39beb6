/*
 * Parcelable wrapping a single PendingIntent, written as field 1 of a framed object. Reading it
 * back goes through the DeprecatedPendingIntentParcelableCreator held in CREATOR.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class DeprecatedPendingIntentParcelable extends ZeroContentsParcelable {
    public static final Parcelable.Creator<DeprecatedPendingIntentParcelable> CREATOR = new DeprecatedPendingIntentParcelableCreator();
    public final PendingIntent pendingIntent;

    public DeprecatedPendingIntentParcelable(PendingIntent pendingIntent) {
        lqc.h(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value from beginObjectHeader must be handed to finishObjectHeader after the
        // fields are written, to close the object it began.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
