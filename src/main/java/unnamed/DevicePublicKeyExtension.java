/*
 * Parcelable marker with no state that stands for a false devicePublicKey flag. Every instance
 * equals every other, hashes the same, prints devicePublicKey=false and writes field 1 as 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ZeroContentsParcelable {

    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new EmptyParcelCreator();

    public DevicePublicKeyExtension() {}

    @Override
    public final boolean equals(Object obj) {
        // Any instance of this class is equal to any other, as there is no field to compare.
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {false});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=" + false + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // Always writes 0, matching the false used by hashCode and toString.
        parcel.writeInt(0);
        ParcelWriter.finishObjectHeader(j, parcel);
    }
}
