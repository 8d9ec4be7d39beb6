/*
 * Carries a list of items across a Parcel by wrapping each one in a ParcelableItemWrapper. Writing
 * builds a wrapper array in list order and writes it as one parcelable array. Reading loads that
 * array with this class's loader and unwraps each value into a new ArrayList, so the order is
 * kept.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new Parcelable.Creator<ParcelableItemList>() {
        @Override
        public final ParcelableItemList createFromParcel(Parcel parcel) {
            return new ParcelableItemList(parcel);
        }

        @Override
        public final ParcelableItemList[] newArray(int i) {
            return new ParcelableItemList[i];
        }
    };

    public final List<WrappedItem> items;

    public ParcelableItemList(Parcel parcel) {
        // Each entry must be a ParcelableItemWrapper, as writeToParcel produces, or the cast in
        // the loop fails.
        Parcelable[] readParcelableArray = parcel.readParcelableArray(ParcelableItemList.class.getClassLoader());
        this.items = new ArrayList(readParcelableArray.length);
        for (Parcelable parcelable : readParcelableArray) {
            this.items.add(((ParcelableItemWrapper) parcelable).value);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelableItemWrapper[] wrappers = new ParcelableItemWrapper[this.items.size()];
        for (int index = 0; index < this.items.size(); index++) {
            wrappers[index] = new ParcelableItemWrapper(this.items.get(index));
        }
        parcel.writeParcelableArray(wrappers, i);
    }

    public ParcelableItemList(List<WrappedItem> list) {
        this.items = list;
    }
}
