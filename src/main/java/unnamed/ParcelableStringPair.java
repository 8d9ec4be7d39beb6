package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends BaseStringPair {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableStringPair(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ParcelableStringPair[i];
        }
    };

    public ParcelableStringPair(Parcel parcel) {
        super(parcel);
    }

    public ParcelableStringPair(String str, String str2) {
        super(str, str2);
    }
}
