/*
 * Wraps a non-null Bundle and writes it to a Parcel as field 1 inside an object header;
 * BundleCreator, held in CREATOR, is the matching Parcelable.Creator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ZeroContentsParcelable {
  public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleCreator();
  public final Bundle extras;

  public BundleParcelable(Bundle extras) {
    extras.getClass();
    this.extras = extras;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.getClass();
    int start = ParcelWriter.beginObjectHeader(20293, dest);
    ParcelWriter.writeBundle(dest, 1, this.extras);
    ParcelWriter.finishObjectHeader(start, dest);
  }
}
