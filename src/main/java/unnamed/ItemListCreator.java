package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);
		ArrayList list = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Field 1 holds the item list; all other fields are skipped
			if ((char) header != '\u0001') {
				ParcelReader.skipField(header, parcel);
				continue;
			}
			list = ParcelReader.createTypedList(parcel, header, ParcelableItem.CREATOR);
		}
		ParcelReader.ensureEnd(end, parcel);
		return new ParcelableItemList(list);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParcelableItemList[size];
	}
}
