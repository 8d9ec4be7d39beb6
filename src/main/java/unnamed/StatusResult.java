/*
 * Parcelable wrapper around a Play services Status that exposes it through StatusHolder. It writes
 * the status as field 1 using the safe-parcel writer and provides a creator for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ZeroContentsParcelable implements StatusHolder {
    public static final Parcelable.Creator<StatusResult> CREATOR;
    public final Status status;

    static {
        new StatusResult(Status.e);
        // The CREATOR must be static and non-null for Android to rebuild this class from a Parcel.
        CREATOR = new StatusResultCreator();
    }

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override // unnamed.StatusHolder
    public final Status getStatus() {
        return this.status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The end call closes the header returned by begin; every field write must sit between the
        // two calls.
        int header = ParcelWriter.begin(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, i);
        ParcelWriter.end(header, parcel);
    }
}
