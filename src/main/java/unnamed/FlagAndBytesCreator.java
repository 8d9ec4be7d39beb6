/*
 * Parcelable creator that rebuilds an eti from a parcel. It reads a boolean as field 1 and a byte
 * array as field 2, and hands unknown fields to ele.n until the end position from ele.o is
 * reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagAndBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ele.o(parcel);
        boolean z = false;
        byte[] bArr = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id.
            switch ((char) n2) {
                case 1:
                    z = ele.i(n2, parcel);
                    break;
                case 2:
                    bArr = ele.b(n2, parcel);
                    break;
                default:
                    ele.n(n2, parcel);
                    break;
            }
        }
        ele.h(n, parcel);
        // When field 2 is absent, the second argument stays null. Otherwise xsi.q receives the
        // whole array length.
        return new eti(z, bArr != null ? xsi.q(bArr, bArr.length) : null);
    }

    @Override
    public final Object[] newArray(int n) {
        return new eti[n];
    }
}
