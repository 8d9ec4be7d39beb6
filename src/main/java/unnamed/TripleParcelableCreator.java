/*
 * Reads a TripleParcelable from a framed parcel. It walks fields until the end position returned
 * by validateHeader, keeping field 1 as an int and fields 2 and 3 as shorts. Unknown fields are
 * skipped, and any field that is missing stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleParcelableCreator implements Parcelable.Creator {

  @Override
  public Object[] newArray(int size) {
    return new TripleParcelable[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    int tmp = ParcelReader.validateHeader(parcel);
    int tmp2 = 0;
    short va = (short) 0;
    short vb = 0;

    while (parcel.dataPosition() < tmp) {
      int k = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id; for example, 0x00040002
      // selects field 2.
      char field = (char) k;

      if (field == 1) {
        tmp2 = ParcelReader.readInt(k, parcel);
      } else if (field == 2) {
        ParcelReader.checkSize(parcel, k, 4);
        int m = parcel.readInt();
        // The int read here is narrowed to short, so values outside the short range wrap around.
        va = (short) m;
      } else if (field == 3) {
        ParcelReader.checkSize(parcel, k, 4);
        int n = parcel.readInt();
        vb = (short) n;
      } else {
        ParcelReader.skipField(k, parcel);
      }
    }

    ParcelReader.ensureAtEnd(tmp, parcel);

    short v2 = va;
    short v3 = vb;
    TripleParcelable ajh = new TripleParcelable(tmp2, v2, v3);
    return ajh;
  }
}
