package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = 0;
        ParcelPayload leastSignificantbyte2 = null;
        int leastSignificant6Bits = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < leastSignificant6Bits) {
            int i2 = parcel.readInt();
            switch ((char) i2) {
                case '\u0001':
                     leastSignificantbyte2 = ParcelReader.createParcelable(parcel, i2, ParcelPayload.CREATOR);
                     break;
                case '\u0002':
                     str = ParcelReader.createString(i2, parcel);
                     break;
                case '\u0003':
                     i1 = ParcelReader.readInt(i2, parcel);
                     break;
                default:
                    ParcelReader.skipUnknownField(i2, parcel);
            }
        }
        ParcelReader.ensureAtEnd(leastSignificant6Bits, parcel);
        return new ParcelRecord(leastSignificantbyte2, str, i1);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
