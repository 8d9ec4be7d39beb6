/*
 * Rebuilds a BinaryEntry from a parcel by walking tagged fields up to the end position given by
 * the header, so fields may come in any order and unknown ones are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinaryEntryCreator implements Parcelable.Creator<BinaryEntry>
{
		 
	@Override
		public final BinaryEntry createFromParcel(Parcel paramParcel) {
		int i1 = ParcelReader.readHeader(paramParcel);
		int i = 0;
		EntryPayload object= null;
		while (paramParcel.dataPosition() < i1) {
			int i2 = paramParcel.readInt();
			// Only the low 16 bits of each field header pick the case; a missing field 1 leaves 0
			// and a missing field 2 leaves null.
			switch ((char) i2) {
				default:
					ParcelReader.skipUnknownField(i2, paramParcel);
					break;
				case 1:
					i = ParcelReader.readInt(i2, paramParcel);
					break;
				case 2:
					object= ParcelReader.readParcelable(paramParcel,i2,EntryPayload.CREATOR);
					break;
			}
		}
		ParcelReader.finishHeader(i1, paramParcel);
		return new BinaryEntry(i, object);
		}
	 
	 
	  @Override
		public final BinaryEntry[] newArray(int paramInt) {
		return new BinaryEntry[paramInt];
		}
	 
}
