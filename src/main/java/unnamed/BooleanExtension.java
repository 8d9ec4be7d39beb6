/*
 * Parcelable wrapper around one boolean, compared and hashed by that value and written as a single
 * int field; reading goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanExtension extends ZeroContentsParcelable {

    public static final Parcelable.Creator<BooleanExtension> CREATOR = new BooleanExtensionCreator();

    public final boolean value;

    public BooleanExtension(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanExtension)) {
            return false;
        }
        BooleanExtension booleanExtension = (BooleanExtension) obj;
        return value == booleanExtension.value;
    }

    @Override
    public final int hashCode() {
        // Hashes the single boxed value, so equal instances always produce the same hash.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes field 1 with a 4-byte payload, 1 for true and 0 for false. It sits between
        // beginObjectHeader and finishObjectHeader, which are paired through the returned position
        // j.
        int j = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(value ? 1 : 0);
        ParcelWriter.finishObjectHeader(j, parcel);
    }
}
