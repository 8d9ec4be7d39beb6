/*
 * Rebuilds a TrackGroup2 from a Bundle that holds a formats list and an id, and offers a helper
 * for writing lists to a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParcelableListCreator implements ListenerHost.Appender, Bundleable.Creator {
    /**
     * The element count is written before the iterator is returned, so the caller writes the
     * elements afterwards and a reader can size its list first.
     */
    public static Iterator writeSizeAndIterator(List list, Parcel parcel) {
        int size = list.size();
        parcel.writeInt(size);
        return list.iterator();
    }

    @Override // unnamed.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        ImmutableListBase listA;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup2.FIELD_FORMATS);
        if (parcelableArrayList == null) {
            // A missing formats entry yields a group with no formats instead of failing.
            ListFactory.Empty empty = ListFactory.EMPTY;
            listA = ImmutableArrayList.EMPTY;
        } else {
            listA = BundleUtils.fromBundleList(ExtractorOutput.CREATOR, parcelableArrayList);
        }
        return new TrackGroup2(bundle.getString(TrackGroup2.FIELD_ID, ""), (ExtractorOutput[]) listA.toArray(new ExtractorOutput[0]));
    }

    @Override // unnamed.ListenerHost.Appender
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }
}
