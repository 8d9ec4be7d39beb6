/*
 * Rebuilds a ByteArrayBundle from a parcel by reading tagged fields up to the object's end offset,
 * keeping up to five byte arrays selected by field ids 2 to 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop below, so reading never runs into data that
        // follows this object.
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] bArr = null;
        byte[] bArr2 = bArr;
        byte[] bArr3 = bArr2;
        byte[] bArr4 = bArr3;
        byte[] bArr5 = bArr4;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int carry the field id; a header whose low half is 4
            // fills the third array. A repeated id overwrites the earlier array, and an id that
            // never appears leaves its array null.
            switch ('\uffff' & readInt) {
                case 2:
                    bArr = ParcelReader.createByteArray(readInt, parcel);
                    break;
                case 3:
                    bArr2 = ParcelReader.createByteArray(readInt, parcel);
                    break;
                case 4:
                    bArr3 = ParcelReader.createByteArray(readInt, parcel);
                    break;
                case 5:
                    bArr4 = ParcelReader.createByteArray(readInt, parcel);
                    break;
                case 6:
                    bArr5 = ParcelReader.createByteArray(readInt, parcel);
                    break;
                default:
                    // Fields with other ids are passed over so the loop still advances past data
                    // it does not keep.
                    ParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        // Checks the position reached against the end offset before the result is built.
        ParcelReader.ensureAtEnd(end, parcel);
        return new ByteArrayBundle(bArr, bArr2, bArr3, bArr4, bArr5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayBundle[i];
    }
}
