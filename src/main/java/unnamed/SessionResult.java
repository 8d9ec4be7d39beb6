/*
 * Parcelable result carrying a result code, a request code and a Bundle, written as numbered
 * fields through ParcelWriter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionResult extends ZeroContentsParcelable {
    public static final Parcelable.Creator<SessionResult> CREATOR = new ParcelableStateCreator();
    public final int resultCode;
    public final int requestCode;
    public final Bundle data;

    public SessionResult(int i, int i2, Bundle bundle) {
        this.resultCode = i;
        this.requestCode = i2;
        this.data = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the position returned by beginObject to complete the object, so the
        // two calls must bracket every field write. Each int gets a header with its field number
        // and 4, its byte size.
        int k = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel,1,4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeHeader(parcel,2,4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeBundle(parcel,3,this.data);
        ParcelWriter.finishObject(k, parcel);
    }
}
