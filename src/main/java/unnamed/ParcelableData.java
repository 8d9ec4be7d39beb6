/*
 * Parcelable with no fields; writing produces only an empty object header, and reading goes
 * through ParcelableDataCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelableDataCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Begin and finish must pair through the returned offset.
        int beginOffset = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.finishObjectHeader(beginOffset, parcel);
    }
}
