/*
 * Rebuilds a ParcelableValue from a single string read from a parcel. A null string is passed
 * through to fromString as null rather than rejected. Any ParseFailure goes to
 * ErrorThrower3.rethrow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel localParcel) {
        String readString = localParcel.readString();
        if (readString == null) {
            try {
                return ParcelableValue.fromString(null);
            } catch (ParseFailure e) {
                ErrorThrower3.rethrow(e);
                // null is returned only if rethrow returns normally instead of throwing.
                return null;
            }
        } else {
            try {
                return ParcelableValue.fromString(readString);
            } catch (ParseFailure e) {
                ErrorThrower3.rethrow(e);
                return null;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
