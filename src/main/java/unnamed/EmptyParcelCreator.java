/*
 * Reads past every field of a parcelled object, then returns a new DevicePublicKeyExtension built
 * without any of the data it read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = ParcelReader.beginHeader(in);
    while ((in.dataPosition() < validate)) {
      int p = in.readInt();
      // The char cast keeps the low 16 bits as the field id, so a header int of 0x00020001 selects
      // case 1.
      switch ((char)p) {
      case 1:
        ParcelReader.readUnusedField(p, in);
        break;
      default:
        ParcelReader.skipUnknownField(p, in);
        break;
      }
    } 
    ParcelReader.finishHeader(validate, in);
    return new DevicePublicKeyExtension();
  }

  @Override
  public final Object[] newArray(int size) {
    return new DevicePublicKeyExtension[size];
  }
}
