package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 1) {
                ParcelReader.skipField(readInt, parcel);
            } else {
                arrayList = ParcelReader.readTypedList(parcel, readInt, ParcelableEntry.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ParcelableList(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableList[i];
    }
}
