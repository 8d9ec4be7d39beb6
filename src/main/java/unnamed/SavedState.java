/*
 * Parcelable state that writes an extras Bundle, an item array, a version int and a location into
 * one header-framed parcel object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ZeroContentsParcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public Bundle extras;
    public NameVersionKey[] items;
    public int version;
    public SavedLocation location;

    public SavedState() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishObjectHeader to frame everything written
        // in between.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 1, extras);
        ParcelWriter.writeTypedArray(parcel, 2, items, flags);
        int version = this.version;
        // The int needs an explicit field header with id 3 and size 4 before its raw value.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 4, location, flags);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    /**
     * The int argument is ignored; the object is built with default field values.
     */
    public SavedState(int ignored) {
    }
}
