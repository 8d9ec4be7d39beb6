package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int resultCode = 0;
        int requestCode = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    resultCode = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0002':
                    requestCode = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0003':
                    bundle = ParcelReader.createBundle(header, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new SessionResult(resultCode, requestCode, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionResult[i];
    }
}
