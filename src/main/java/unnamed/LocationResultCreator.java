/*
 * Rebuilds a LocationResult from a parcel, reading field 1 as a typed list of Location and
 * skipping every other field before the end check.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = ParcelReader.beginHeader(in);
    // The default list LocationResult.b is kept when field 1 is absent; if the field appears
    // twice, the last list wins.
    List<Location> locations = LocationResult.b;
    while ((in.dataPosition() < validate)) {
      int p = in.readInt();
      switch ((char)p) {
      case 1:
        locations = ParcelReader.createTypedList(in, p, Location.CREATOR);
        break;
      default:
        ParcelReader.skipUnknownField(p, in);
        break;
      }
    } 
    ParcelReader.finishHeader(validate, in);
    return new LocationResult(locations);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationResult[size];
  }
}
