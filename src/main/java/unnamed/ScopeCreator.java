/*
 * Parcelable.Creator that rebuilds a Scope by reading field headers until it reaches the end
 * position returned by ele.o. Field 1 supplies the int and field 2 the string, and a field that is
 * absent leaves 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = ele.o(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    i = ele.k(header, parcel);
                    break;
                case 2:
                    str = ele.d(header, parcel);
                    break;
                // Unknown field ids are skipped with ele.n, so parcels that carry extra fields can
                // still be read.
                default:
                    ele.n(header, parcel);
                    break;
            }
        }
        ele.h(end, parcel);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
