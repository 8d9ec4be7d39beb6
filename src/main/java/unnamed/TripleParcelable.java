/*
 * An immutable parcelable triple of an int version code and two shorts, with equality over all
 * three fields. writeToParcel frames each field with iq5.l using ids 1 to 3 and size 4, between
 * the calls to iq5.j and iq5.k.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TripleParcelable extends h3 {
    public final int versionCode;

    public final short major;

    public final short minor;

    public static final Parcelable.Creator<TripleParcelable> CREATOR = new hhi();

    public TripleParcelable(int versionCode, short major, short minor) {
        this.versionCode = versionCode;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj instanceof TripleParcelable) {
            TripleParcelable tripleParcelable = (TripleParcelable) obj;
            result =
                    versionCode == tripleParcelable.versionCode
                            && major == tripleParcelable.major
                            && minor == tripleParcelable.minor;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always share a hash
        // code.
        return Arrays.hashCode(new Object[] {versionCode, major, minor});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = iq5.j(20293, parcel);
        iq5.l(parcel, 1, 4);
        parcel.writeInt(versionCode);
        iq5.l(parcel, 2, 4);
        // Each short is widened and written as a full int.
        parcel.writeInt(major);
        iq5.l(parcel, 3, 4);
        parcel.writeInt(minor);
        iq5.k(j, parcel);
    }
}
