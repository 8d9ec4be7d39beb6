/*
 * Carries a non-null PendingIntent across a Parcel. Writing opens an object header, writes the
 * intent as field 1 and closes the header.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends ZeroContentsParcelable {
    /**
     * Reading goes through PendingIntentCreator, which must match the field layout that
     * writeToParcel produces.
     */
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new PendingIntentCreator();

    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        super();
        // A null intent throws here, so pendingIntent is never null.
        pendingIntent.getClass();
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // The returned start position is needed by finishObjectHeader to close the header after
        // the field is written.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
