/*
 * Parcelable creator that reads one string from the parcel and turns it into a p8d through p8d.b.
 * If that throws p8d.a, the exception is handed to wn.d and null is returned instead of a p8d.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntResolver implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            if (false) {
                throw (p8d.a) null;
            }
            return p8d.b(readString);
        } catch (p8d.a e) {
            wn.d(e);
            return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array is typed p8d[] to match the objects createFromParcel builds.
        return new p8d[i];
    }
}
