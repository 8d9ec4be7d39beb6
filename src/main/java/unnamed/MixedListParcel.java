/*
 * Parcelable that holds a string list and a typed list, read and written in the same order: the
 * strings first, then the items.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MixedListParcel implements Parcelable {
	public static final Parcelable.Creator<MixedListParcel> CREATOR;
	public final ArrayList strings;
	public final ArrayList items;

	static {
		// CREATOR is the static field that Android's Parcel machinery looks up to rebuild
		// instances; newArray only allocates an array of the requested size.
		CREATOR = new Parcelable.Creator<MixedListParcel>() {
			@Override
			public final MixedListParcel createFromParcel(Parcel parcel) {
				return new MixedListParcel(parcel);
			}

			@Override
			public final MixedListParcel[] newArray(int size) {
				return new MixedListParcel[size];
			}
		};
	}

	public MixedListParcel(Parcel obj) {
		this.strings = obj.createStringArrayList();
		// Items are read with the CREATOR of class b, so the writer must have written elements of
		// that type with writeTypedList, as writeToParcel does.
		this.items = obj.createTypedArrayList(androidx.fragment.app.b.CREATOR);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest,int flags) {
		dest.writeStringList(this.strings);
		dest.writeTypedList(this.items);
	}
}
