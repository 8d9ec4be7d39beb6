/*
 * Rebuilds a BundleParcelable by scanning the object's fields up to its end offset, keeping field
 * 1 as the Bundle and skipping every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int o = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id. A repeated
            // field 1 overwrites the earlier bundle, and if field 1 is absent the wrapper receives
            // null.
            if ((char) readInt != 1) {
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                bundle = ParcelReader.createBundle(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(o, parcel);
        return new BundleParcelable(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleParcelable[i];
    }
}
