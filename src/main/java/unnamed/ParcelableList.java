/*
 * A Parcelable wrapper around a non-null list that is compared as a set. Two wrappers are equal
 * when each contains all items of the other, ignoring order and duplicates. The hash is computed
 * from a HashSet of the items so it agrees with that equality.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ParcelableList extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelableListCreator2();

    public ParcelableList(ArrayList arrayList) {
        Checks.checkNotNull(arrayList);
        this.items = arrayList;
    }

    public final List items;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableList)) {
            return false;
        }
        ParcelableList other = (ParcelableList) obj;
        List list = this.items;
        List list2 = other.items;
        // For example, [a, a, b] equals [b, a] because both containsAll checks pass.
        return list.containsAll(list2) && list2.containsAll(list);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Items are written as field 1 inside one section. The handle returned by beginSection
        // must be passed to endSection to close that section.
        int j = ParcelWriter.beginSection(20293, parcel);
        ParcelWriter.writeList(parcel, this.items, 1);
        ParcelWriter.endSection(j, parcel);
    }
}
