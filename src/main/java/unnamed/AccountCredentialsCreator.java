/*
 * Rebuilds an lm1.c from a Parcel by reading tagged fields up to the end position that ele.o
 * returns. newArray supplies arrays of lm1.c sized for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountCredentialsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ele.o(parcel);
        String text = null;
        byte[] bytes = null;
        boolean flag = false;
        // The (char) cast keeps the low 16 bits of each header as the field id: 1 fills flag, 2
        // fills bytes, 3 fills text, and any other id goes to ele.n. A field that never appears
        // keeps its default of false or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            if (field == 1) {
                flag = ele.i(header, parcel);
            } else if (field == 2) {
                bytes = ele.b(header, parcel);
            } else if (field != 3) {
                ele.n(header, parcel);
            } else {
                text = ele.d(header, parcel);
            }
        }
        ele.h(end, parcel);
        return new lm1.c(flag, bytes, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new lm1.c[size];
    }
}
