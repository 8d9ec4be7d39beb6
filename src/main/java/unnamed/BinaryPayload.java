/*
 * Parcelable value pairing the superclass's string with a byte array. It is read from a Parcel in
 * the same order writeToParcel writes it, first the string and then the bytes. Equality and
 * hashing use the array contents, not the array reference.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinaryPayload extends xv8 {
    /**
     * Parcel factory that the Android framework uses to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<BinaryPayload> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BinaryPayload(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BinaryPayload[size];
        }
    };
    public final byte[] data;

    public BinaryPayload(Parcel parcel) {
        // The string must be read before the byte array because writeToParcel writes them in that
        // order, and a mismatch would misread the parcel.
        super(parcel.readString());
        int ignored = shh.a;
        this.data = parcel.createByteArray();
    }

    public BinaryPayload(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(other != null && BinaryPayload.class == other.getClass()) {
            BinaryPayload payload = (BinaryPayload)other;
            // Arrays.equals compares contents, so two payloads with different array objects but
            // the same bytes and the same string are equal.
            if((this.a.equals(payload.a)) && (Arrays.equals(this.data, payload.data))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The content hash of the bytes is added to a value that HashCombiner derives from the
        // string, which keeps hashCode consistent with equals.
        return Arrays.hashCode(this.data) + HashCombiner.a(0x20F, 0x1F, this.a);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.a);
        parcel.writeByteArray(this.data);
    }
}
