/*
 * Parcelable value holding two byte containers. Two pairs are equal when both fields match through
 * ObjectUtils.equal, and the hash combines both fields through Arrays.hashCode, which accepts null
 * elements. writeToParcel writes a header, the first field's bytes as field 1 and the second's as
 * field 2, writing null for a missing field, and then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new ParcelablePairCreator();

    public final ImmutableBytes first;
    public final ImmutableBytes second;

    public ParcelablePair(LiteralByteString first, LiteralByteString second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isPair = obj instanceof ParcelablePair;
        if (!isPair) return false;
        ParcelablePair pair = (ParcelablePair) obj;

        if (!ObjectUtils.equal(this.first, pair.first)) return false;
        else return ObjectUtils.equal(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        ImmutableBytes r1 = this.first;
        ImmutableBytes r2 = this.second;

        Object[] array = new Object[]{r1, r2};
        return Arrays.hashCode(array);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // The position returned by beginHeader must be passed to endHeader after all fields are
        // written.
        int headerPosition = ParcelWriter.beginHeader(20293, dest);
        ImmutableBytes f = this.first;
        ParcelWriter.writeBytes(dest, 1, f == null ? null : f.toByteArray());

        ImmutableBytes s = this.second;
        ParcelWriter.writeBytes(dest, 2, (s != null ? s.toByteArray() : null));

        ParcelWriter.endHeader(headerPosition, dest);
    }
}
